/*
 * Handles clicks on an item of the push center list: kind 0 deletes the push, and any other kind
 * opens it. Both paths change the adapter's pushes list, notify the adapter and then save the
 * list, so the stored pushes match what is shown. Opening marks the push read and routes its
 * scheme either to an in-app web dialog or to the scheme handler, then may fetch an in-app
 * message.
 */
package app.webui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.iaa.IaaResponseHandler
import app.social.AppDataUtils
import app.social.IaaActionHandler
import com.drasaren.news.classes.Push
import com.drasaren.news.classes.SchemeHandler
import com.drasaren.news.ui.dialogs.fragments.PushCenterAdapter
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment
import com.onesignal.OneSignal
import network.ServerTask

class PushItemClickListener(
    private val adapter: PushCenterAdapter,
    private val push: Push,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The size is taken before removal; for 5 items and position 1, the range refresh
                // covers the 3 items after the removed one, whose positions shift down by one.
                val itemCount: Int = adapter.pushes.size
                adapter.pushes.remove(push)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, itemCount - 1 - position)
                adapter.emptyView.setVisibility(if (adapter.pushes.isEmpty()) View.VISIBLE else View.GONE)
                adapter.savePushes()
                // The posted system notification for this push is removed as well.
                OneSignal.removeNotification(push.androidNotificationId)
            }

            else -> {
                val context: Context = adapter.context
                AppDataUtils.logEvent(context, "openPush", push.logParams)
                push.read = true
                adapter.notifyItemChanged(position)
                adapter.savePushes()
                if (push.scheme.startsWith("mbnews://")) {
                    var scheme: String = push.scheme
                    if (scheme.startsWith("mbnews://navigate")) {
                        val pageParam: String? =
                            AppDataUtils.getDecodedQueryParam(Uri.parse(scheme), "page")
                        // Only a navigate link whose page parameter is pushCenter opens the web
                        // dialog directly.
                        if (pageParam != null && (pageParam.isNotEmpty()) && pageParam == "pushCenter") {
                            var nimg: String? = push.title
                            // The title falls back to the body, and when either is present it is
                            // appended to the scheme as a title parameter.
                            if ((nimg.isNullOrEmpty())) {
                                nimg = push.body
                            }
                            var uri: Uri
                            uri = if ((!nimg.isNullOrEmpty())) {
                                Uri.parse(AppDataUtils.appendTitleParam(push.scheme, nimg))
                            } else {
                                Uri.parse(scheme)
                            }
                            Log.d("kim_de", "[PushCenterAdapter]new uri:$uri")
                            val webLink: String? =
                                AppDataUtils.getDecodedQueryParam(uri, "link")
                            WebDialogFragment.pendingSource = "push"
                            val fragment: WebDialogFragment = WebDialogFragment.newInstance(
                                nimg,
                                Uri.encode(webLink, ":/![].,%?&=")
                            )
                            fragment.headerHidden = true
                            fragment.show(
                                (context as FragmentActivity).getSupportFragmentManager(),
                                "InAppWeb"
                            )
                            // Returning here skips both the scheme handler and the in-app message
                            // fetch below.
                            return
                        }
                    }
                    // All other mbnews links go to the scheme handler; open links get the push
                    // title appended the same way as above.
                    var title: String? = scheme
                    if (scheme.startsWith("mbnews://open")) {
                        var nimg: String? = push.title
                        if ((nimg.isNullOrEmpty())) {
                            nimg = push.body
                        }
                        if ((!nimg.isNullOrEmpty())) {
                            title = AppDataUtils.appendTitleParam(push.scheme, nimg)
                        }
                    }
                    SchemeHandler.handleScheme(context, title)
                }
                val iaaId: Int = push.extra.iaaId
                if (iaaId != -1) {
                    ServerTask(IaaResponseHandler(context as Activity, IaaActionHandler(context, 0)))
                        .fetchIaaWithId(context, iaaId, "https://acps-api.vendor.example/prod/client/getiaa/")
                }
            }
        }
    }
}
