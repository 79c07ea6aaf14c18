/*
 * Runs one of several single-argument callbacks, casting the stored target and the input to
 * whatever the chosen branch expects. The branches resume a coroutine, fill a login screen from a
 * list of accounts and request a lookup of the chosen account, pass on a notification-permission
 * result, detach a cache editor under its store's lock, flag a store's write errors, or format a
 * collection element or a substring. If the target or input does not fit the tag's branch, a
 * ClassCastException is thrown.
 */
package app.channel.state

import android.view.View
import app.cache.CacheEditor
import app.cache.CacheStore
import app.social.AppDataUtils
import news.ui.AppContextHolder
import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.sso.mbid.model.AccountData
import com.drasaren.news.ui.mbid.MbIdInAppLoginFragment
import com.drasaren.news.ui.onboarding.MbIdCrossAppLoginFragment
import com.drasaren.news.ui.onboarding.NotificationPermissionFragment
import com.drasaren.news.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import com.drasaren.news.protocal.request.MbNewsRequest

// The tag selects which of several single-argument callbacks this instance runs.
class PermissionCheckCallback(@JvmField val target: Any?, @JvmField val tag: Int) : (Any?) -> Any {
    /**
     * Tags 0 to 5 return Unit, while tag 6 and every other tag return a String.
     */
    override fun invoke(input: Any?): Any {
        when (tag) {
            0 -> {
                (target as CancellableContinuation<Unit>).resume(Unit)
                return Unit
            }
            1 -> {
                val list = input as List<AccountData>
                (target as MbIdInAppLoginFragment).apply {
                    // The loading spinner gives way to the content whether or not any account came
                    // back.
                    binding.loadingView.visibility = View.GONE
                    binding.contentView.visibility = View.VISIBLE
                    // Only the first account is shown. On an empty list, accountData keeps its
                    // earlier value, and the lookup below uses that value.
                    if (list.isNotEmpty()) {
                        accountData = list[0]
                        binding.emailText.text = list[0].email
                        binding.userNameText.text = "@${list[0].accountUserData.userName}"
                        binding.accountView.visibility = View.VISIBLE
                        binding.confirmingEmailText.text = resources.getString(
                            R.string.mbid_cofirming_email,
                            list[0].email
                        )
                    }
                    accountData?.let {
                        ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
                            MbNewsRequest.MBID_USER_LOOKUP,
                            it
                        )
                    }
                }
                return Unit
            }
            2 -> {
                val list = input as List<AccountData>
                (target as MbIdCrossAppLoginFragment).apply {
                    binding.loadingView.visibility = View.GONE
                    // Unlike tag 1, this branch leaves contentView untouched and only hides the
                    // loader.
                    if (list.isNotEmpty()) {
                        accountData = list[0]
                        binding.emailText.text = list[0].email
                        binding.userNameText.text = "@${list[0].accountUserData.userName}"
                        binding.accountView.visibility = View.VISIBLE
                        binding.confirmingEmailText.text = resources.getString(
                            R.string.mbid_cofirming_email,
                            list[0].email
                        )
                    }
                    // If accountData is still null, the screen moves on through listener.onNext,
                    // and no lookup or logging happens.
                    accountData?.let {
                        ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
                            MbNewsRequest.MBID_USER_LOOKUP,
                            it
                        )
                        AppDataUtils.logLoginShow(context, OnboardingActivity.fromSource, "input", it.email, MbNewsApplication.analyticFastPast)
                    } ?: listener?.onNext()
                }
                return Unit
            }
            3 -> {
                val isGranted = input as Boolean
                (target as NotificationPermissionFragment).handlePermissionResult(isGranted)
                return Unit
            }
            4 -> {
                // A write failed: detach the editor while holding the store's lock
                synchronized((target as CacheEditor).store as CacheStore) {
                    (target as CacheEditor).detach()
                }
                return Unit
            }
            5 -> {
                (target as CacheStore).hasWriteErrors = true
                return Unit
            }
            6 -> {
                // A collection that contains itself prints a placeholder here instead of recursing
                // forever. A null input prints as "null".
                return if (input === (target as AbstractCollection<*>)) "(this Collection)" else input.toString()
            }
            else -> {
                // Any tag other than 0 to 6 lands here. The range is inclusive, so 1..3 on
                // "kotlin" yields "otl".
                val it = input as IntRange
                return (target as CharSequence).substring(it)
            }
        }
    }
}
