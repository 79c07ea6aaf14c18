package listeners

import android.view.View
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.GetMbVerifyCodeRequest
import com.drasaren.news.ui.onboarding.MbIdCrossAppLoginFragment
import com.drasaren.news.ui.onboarding.OnboardingActivity
import news.ui.AppContextHolder
import app.social.AppDataUtils
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Mode 0 logs in with the account shown on the cross-app page; mode 1 skips it.
 */
class OnboardingClickListener(val fragment: MbIdCrossAppLoginFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Skips the one-tap login: the next page is the email page (or, with none, the page after)
            1 -> {
                if (fragment.binding.loginEmailLoadingPb.visibility != View.VISIBLE) {
                    AppDataUtils.logLoginReaction(
                        fragment.context,
                        OnboardingActivity.fromSource,
                        "input",
                        fragment.accountData?.email ?: "",
                        "skip",
                        MbNewsApplication.analyticFastPast
                    )
                    fragment.listener?.onNext()
                }
            }

            // Logs in with the shown account, by its token or by a code sent to its e-mail
            else -> {
                val accountData = fragment.accountData
                if (fragment.binding.loginEmailLoadingPb.visibility != View.VISIBLE && accountData != null) {
                    // The spinner stays until the TextState or VerificationSuccessEvent answer
                    fragment.binding.loginEmailLoadingPb.visibility = View.VISIBLE
                    fragment.binding.loginActionIv.visibility = View.GONE
                    val prefs = AppContextHolder.prefs.sharedPreferences
                    prefs.edit().putString("sp-key-email", accountData.email)
                        .putString("sp-key-user-handle", accountData.accountUserData.userName).apply()
                    AppContextHolder.prefs.store.f.email = accountData.email
                    val clientProxy = ClientProxy.instance(AppContextHolder.prefs.context)
                    if (accountData.authToken.isNotEmpty()) {
                        clientProxy.sendRequest(MbNewsRequest.MBID_FAST_LOGIN, accountData)
                    } else {
                        clientProxy.sendRequest(MbNewsRequest.GET_VERIFICATION_CODE, GetMbVerifyCodeRequest(accountData.email))
                    }
                    AppDataUtils.logLoginReaction(
                        fragment.context,
                        OnboardingActivity.fromSource,
                        "input",
                        accountData.email,
                        if (accountData.authToken.isNotEmpty()) "login" else "send",
                        MbNewsApplication.analyticFastPast
                    )
                }
            }
        }
    }
}
