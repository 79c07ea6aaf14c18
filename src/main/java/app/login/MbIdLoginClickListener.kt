/*
 * Handles taps on the in-app login screen, with mode choosing what the tap does. Both actions are
 * ignored while the fragment's loading view is visible, so that view also acts as a busy flag
 * against repeated taps. The login action hides the content, shows the loading view and sends one
 * request through ClientProxy. No response is handled here, so the screen stays in its loading
 * state until other code restores it.
 */
package app.login

import android.util.Log
import android.view.View
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.GetMbVerifyCodeRequest
import com.drasaren.news.ui.mbid.MbIdInAppLoginFragment
import com.drasaren.news.ui.onboarding.OnboardingActivity
import news.ui.AppContextHolder
import app.social.AppDataUtils
import app.social.NewsPreferences
import com.drasaren.news.protocal.request.MbNewsRequest

class MbIdLoginClickListener(val fragment: MbIdInAppLoginFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Moves on to the next page unless a login is already in progress
            0 -> {
                if (fragment.binding.loadingView.getVisibility() != View.VISIBLE) {
                    val mbIdNavigationListener = fragment.listener
                    // The listener is nullable; with none set the tap does nothing.
                    mbIdNavigationListener?.onNavigate(1)
                }
            }

            // Logs in with the selected account, by token or by a verification code sent to its e-mail
            else -> {
                if (fragment.binding.loadingView.getVisibility() != View.VISIBLE) {
                    val accountData = fragment.accountData
                    // Needs a selected account with a non-empty id; otherwise nothing changes and
                    // the loading view stays hidden.
                    if (accountData != null && accountData.accountUserData.mbId.length > 0) {
                        // Shown before any request is sent, so later taps are stopped by the
                        // visibility check above.
                        fragment.binding.loadingView.setVisibility(View.VISIBLE)
                        fragment.binding.contentLayout.setVisibility(View.GONE)
                        fragment.retry = true
                        // A non-empty auth token picks fast login with the whole account; an empty
                        // token falls through to the verification-code path.
                        if (accountData.authToken.length > 0) {
                            // AppContextHolder.prefs must be set before a tap, because it is
                            // dereferenced with !!.
                            val clientProxy = ClientProxy.instance(AppContextHolder.prefs!!.context)
                            clientProxy!!.sendRequest(MbNewsRequest.MBID_FAST_LOGIN, accountData)
                        } else {
                            Log.v("MbIdCrossAppLogin", "selectAccountData fast pass flow 2")
                            val accountEmail = accountData.email
                            val newsPreferences = NewsPreferences.DEFAULT_NEWS_SOURCES
                            // Email and user handle go to shared preferences under fixed keys,
                            // each with its own edit and asynchronous apply.
                            AppContextHolder.prefs!!.sharedPreferences.edit().putString(
                                "sp-key-email",
                                accountEmail
                            ).apply()
                            AppContextHolder.prefs!!.sharedPreferences.edit().putString(
                                "sp-key-user-handle",
                                accountData.accountUserData.userName
                            ).apply()
                            // The email is also written to the in-memory store, so readers of it
                            // need not wait for the preference write.
                            AppContextHolder.prefs!!.store.f.email = accountEmail
                            // This request carries only the email, not the rest of the account.
                            ClientProxy.instance(AppContextHolder.prefs!!.context).sendRequest(
                                MbNewsRequest.GET_VERIFICATION_CODE,
                                GetMbVerifyCodeRequest(accountEmail)
                            )
                            // Only the code path logs here; the fast-login path logs nothing in
                            // this method.
                            AppDataUtils.logLoginReaction(
                                fragment.context,
                                OnboardingActivity.fromSource,
                                "input",
                                accountEmail,
                                "send",
                                MbNewsApplication.analyticFastPast
                            )
                        }
                    }
                }
            }
        }
    }
}
