/*
 * Dispatches a view click to one of several small UI actions chosen by kind, casting target and
 * payload to whatever types that branch expects. The actions are opening an in-app web dialog or
 * the store page, copying a coupon code, saving a zip code, expanding comment text, following a
 * scheme link, closing an HTML ad, and showing the push center dialog with a delayed follow-up
 * runnable. The casts only run when the view is tapped. A listener built with a kind and objects
 * that do not match therefore throws ClassCastException on the tap, not when it is created.
 */
package app.listeners

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.util4.JsEventSender
import com.drasaren.android.news_tw.R
import com.drasaren.news.classes.SchemeHandler
import com.drasaren.news.databinding.CommentItemBinding
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.model.CommentReplyVectorItem
import com.drasaren.news.protocal.model.CommentVectorItem
import com.drasaren.news.protocal.model.DividerVectorItem
import com.drasaren.news.protocal.model.MediaVectorItem
import com.drasaren.news.protocal.request.UpdateUserMetadataRequest
import com.drasaren.news.ui.dialogs.CouponDialog
import com.drasaren.news.ui.dialogs.NotificationDialog
import com.drasaren.news.ui.dialogs.ZipCodeDialog
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import com.drasaren.news.ui.main.HomeFragment
import com.drasaren.news.ui.main.HomeLoadRunnable
import com.drasaren.news.ui.main.SettingsFragment
import com.drasaren.news.ui.main.SettingsDelayedRunnable
import com.drasaren.news.ui.main.VectorFragment
import com.drasaren.news.ui.main.TabBadgeUpdater
import com.mixerboxlabs.commonlib.iaa.html.FocusableWebView
import events.ShowDialogEvent
import events.ZipCodeChangedEvent
import app.social.ExternalLinkOpener
import htmlad.HtmlAdPresenter
import kotlin.jvm.internal.Ref
import news.ui.AppContextHolder
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * kind picks the branch in onClick, and any value outside 0 to 10 falls through to the final
 * branch, which expects a VectorFragment.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {

        val data = payload
        val owner = target

        when (kind) {
            0 -> {
                val info = data as MediaVectorItem
                val dialog = owner as CouponDialog

                val webDialogPopup = WebDialogFragment.newInstance(
                    info.getMainTitle(),
                    info.getRef(),
                ).apply {
                    isCancelable = true
                }

                // The coupon dialog's context2 must be a FragmentActivity, because its support
                // fragment manager hosts the popup under the tag InAppWeb.
                webDialogPopup.show((dialog.context2 as FragmentActivity).supportFragmentManager, "InAppWeb")


            }
            1 -> {
                val dialog = owner as CouponDialog
                val info = data as MediaVectorItem.CouponInfoRow

                val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("coupon code", info.code)
                // Only the row's code is copied as clip text; the "coupon code" label is just the
                // clip's description.
                clipboard.setPrimaryClip(clip)
                ExternalLinkOpener.showToast(dialog.context, dialog.context.getString(R.string.message_copy_coupon_code))
            }
            2 -> {
                val controller = owner as Ref.BooleanRef
                val dialog = data as NotificationDialog
                // The flag is cleared before dismiss() because a DismissHandler of kind 0 holding
                // the same BooleanRef reads it inside onDismiss and hands it to its callback, so
                // setting it afterwards would report the old value.
                controller.element = false
                dialog.dismiss()
            }
            3 -> {
                val dialog = owner as ZipCodeDialog
                val newZipCode = (data as EditText).text.toString()

                with(AppContextHolder.prefs) {
                    // only store and sync the zip code when it changed
                    if (newZipCode != store.c.zipCode) {
                        // The in-memory store changes first, so any later read of store.c.zipCode
                        // in this process already returns the new value. The apply() below writes
                        // the preference asynchronously.
                        store.c.zipCode = newZipCode

                        sharedPreferences.edit()
                            .putString("sp-key-zip-code", newZipCode)
                            .apply()

                        ClientProxy.instance(context as Context).sendRequest(
                            MbNewsRequest.UPDATE_USER_METADATA,
                            UpdateUserMetadataRequest()
                        )

                        org.greenrobot.eventbus.EventBus.getDefault().post(ZipCodeChangedEvent())
                    }
                }

                // The dialog is cancelled in every case, whether or not the zip code changed.
                dialog.cancel()
            }
            4 -> {
                val binding = owner as CommentItemBinding
                val comment = (data as CommentReplyVectorItem)

                with(binding.contentText) {
                    // Raising maxLines to 1000 lifts the shorter limit of the collapsed row, and
                    // the full content is set again. Branch 5 does the same for a top-level
                    // comment instead of a reply.
                    maxLines = 1000
                    text = comment.content
                }
            }
            5 -> {

                val binding = owner as CommentItemBinding
                val comment = (data as CommentVectorItem)

                with(binding.contentText) {
                    maxLines = 1000
                    text = comment.content
                }
            }
            6 -> {

                val scheme = (data as DividerVectorItem.More).scheme

                // The target must be a Context, and the scheme comes from the divider's More
                // entry.
                SchemeHandler.handleScheme(owner as Context, scheme)
            }
            7 -> {
                val webView = owner as FocusableWebView
                val listener = data as HtmlAdPresenter

                // Loading about:blank replaces the ad page in the web view before the presenter is
                // closed.
                webView.loadUrl("about:blank")
                listener.close()
            }
            8 -> {
                // This branch is used by the forced-update dialog in RemoteConfigHandler, which
                // passes the activity and the configured app id as the string.
                JsEventSender.openPlayStore(owner as Activity, data as String)
            }
            9 -> {
                val fragment = owner as HomeFragment

                val dialog = PushCenterDialogFragment()
                // The dialog is shown by posting an EventBus event, not directly. The runnable,
                // built with the argument 1, is then posted on the payload View to run 500 ms
                // later. Branch 10 and the final branch repeat this for the settings fragment and
                // a VectorFragment, each with its own runnable type.
                org.greenrobot.eventbus.EventBus.getDefault().post(ShowDialogEvent(dialog))
                (data as View).postDelayed(HomeLoadRunnable(fragment, 1), 500)
            }
            10 -> {
                val fragment = owner as SettingsFragment

                val dialog = PushCenterDialogFragment()
                org.greenrobot.eventbus.EventBus.getDefault().post(ShowDialogEvent(dialog))
                (data as View).postDelayed(SettingsDelayedRunnable(fragment, 1), 500)
            }
            else -> {
                val fragment = owner as VectorFragment


                val dialog = PushCenterDialogFragment()
                org.greenrobot.eventbus.EventBus.getDefault().post(ShowDialogEvent(dialog))
                (data as View).postDelayed(TabBadgeUpdater(fragment, 1), 500)
            }
        }
    }
}
