/*
 * Runs one of many small posted jobs selected by kind, casting source and extra to whatever that
 * branch needs, so a wrong pairing fails with ClassCastException. The branches cover feed paging,
 * job completion, keyboard focus, comment scrolling, push notification building, JavaScript calls
 * into a web page, task completion, logout cleanup and bottom tab setup. The two secondary
 * constructors fix kind 8 with the trigger name "openApp", and kind 26 with the menu list as
 * source and the activity as extra, which reaches the final else branch. State is shared only
 * through the objects passed in and static holders such as PushNotifier and MbNewsApplication.
 */
package app.news.feed

import android.app.Activity
import android.app.PendingIntent
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.RemoteViews
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.profileinstaller.ProfileInstaller
import com.applovin.exoplayer2.l.w
import com.google.android.datatransport.runtime.t_2
import com.google.android.datatransport.runtime.u_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.hm
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.components.o_2
import com.google.firebase.components.q_2
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k_2
import com.google.firebase.messaging.m_2
import com.google.gson.Gson
import com.drasaren.android.news_tw.R
import com.drasaren.news.MainActivity
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.classes.Push
import com.drasaren.news.data.model.TabOrderType
import com.drasaren.news.data.model.internal.TabMenuItem
import com.drasaren.news.protocal.Client
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.LaunchSyncRequest
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.classes.MbNewsBaseFragment
import com.drasaren.news.ui.classes.VectorBaseFragment
import com.drasaren.news.ui.main.HomeFragment
import com.drasaren.news.ui.main.SettingsClickListener
import com.drasaren.news.ui.main.SettingsFragment
import com.drasaren.news.ui.main.VectorFragment
import com.drasaren.news.ui.main.magazine.MagazineFragment
import com.drasaren.news.ui.social.CommentFragment
import account.AccountInfo
import app.events.LogoutEvent
import app.reporting.EventTransporter
import app.social.AppDataUtils
import app.social.PushImageTarget
import app.social.PushNotifier
import com.google.android.datatransport.Priority
import app.util4.JsEventSender
import com.squareup.picasso.Picasso
import installtime.WebEventDispatcher
import kotlin.jvm.internal.Ref
import news.ui.AppContextHolder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * Runs one of many small posted tasks; [kind] selects the handler, [source] and [extra]
 * are the two objects it works on.
 */
class ShowKeyboardRunnable(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val extra: Any?
) : Runnable {
    /**
     * Running this calls countByTrigger("openApp") on the page through kind 8.
     */
    constructor(source: WebEventDispatcher) : this(8, source, "openApp")
    /**
     * The order is swapped: the menu list becomes source and the activity becomes extra, matching
     * the casts in the else branch.
     */
    constructor(activity: MainActivity, menuList: ArrayList<TabMenuItem>) : this(26, menuList, activity)

    /**
     * Used by kind 20. The null test and the add run under one lock on the set object, so another
     * thread taking the same lock cannot change b between the check and the add.
     */
    private fun addProvider() {
        val lazySet = source as o_2<Any?>
        val provider = extra as Provider<Any?>
        synchronized(lazySet) {
            // keep the provider until the set is built, then add its value directly
            if (lazySet.b == null) {
                lazySet.a.add(provider)
            } else {
                lazySet.b.add(provider.get())
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val items = source as List<Any>
                val fragment = extra as VectorBaseFragment
                // An empty result neither adds items nor advances page, so page keeps its value;
                // the loading flags are reset in both cases.
                if (items.size > 0) {
                    fragment.mAdapter.addItems(fragment.page, items)
                    fragment.page++
                }
                fragment.loading = false
                fragment.swipeRefreshLayout?.isRefreshing = false
            }

            1 -> {
                val service = source as JobInfoSchedulerService
                val params = extra as JobParameters
                // Passing false tells the scheduler the job does not need to be rescheduled.
                service.jobFinished(params, false)
            }

            2 -> {
                val editText = source as EditText
                // Focus is requested before the input method is asked to show the keyboard for
                // this view; flag 0 asks for no special behavior.
                editText.requestFocus()
                val context = extra as Context
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(editText, 0)
            }

            3 -> {
                val commentFragment = extra as CommentFragment
                val position = source as Int?
                if (position != null) {
                    commentFragment.recyclerView?.smoothScrollToPosition(position)
                }
            }

            4 -> {
                val fragment = source as CommentFragment
                val commentPos = extra as Ref.ObjectRef<Int>
                // The position is read from the Ref holder's element when the task runs, so a
                // value stored after posting is the one used.
                fragment.recyclerView?.smoothScrollToPosition(commentPos.element)
            }

            5 -> {
                val context = source as Context
                val pushIntent = Intent(context, MainActivity::class.java)
                // NEW_TASK lets the activity start from a non-activity context, and
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking
                // another.
                pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                val data = extra as Push
                pushIntent.putExtra("intent-param-scheme", data.scheme)
                // The whole push is serialized to JSON so the activity can rebuild it from this
                // extra.
                pushIntent.putExtra("intent-param-remote-push", Gson().toJson(data))

                val smallHeader = RemoteViews(context.packageName, R.layout.notification_small)
                val bigHeader = RemoteViews(context.packageName, R.layout.notification_header)
                val bigCollapsed = RemoteViews(context.packageName, R.layout.notification_big)
                // The notification id doubles as the request code, so pushes with different ids
                // get separate PendingIntents, while a repeated id has its extras replaced through
                // FLAG_UPDATE_CURRENT.
                val pendingIntent = PendingIntent.getActivity(
                    context, data.getAndroidNotificationId(), pushIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val builder = NotificationCompat.Builder(
                    context,
                    "notification-channel-reminder"
                ).setColor(
                    ContextCompat.getColor(context, R.color.mbnews_blue)
                ).setSmallIcon(
                    R.drawable.ic_launcher_note
                ).setContentTitle(
                    data.title
                ).setContentText(
                    data.body
                ).setContentIntent(
                    pendingIntent
                ).setPriority(
                    NotificationCompat.PRIORITY_MAX
                )
                // On API 31 and above the header layout serves as both the collapsed and heads-up
                // view and the big layout as the expanded one; older versions use only the small
                // layout.
                if (Build.VERSION.SDK_INT >= 31) {
                    builder.setCustomContentView(bigHeader)
                    builder.setCustomBigContentView(bigCollapsed)
                    builder.setCustomHeadsUpContentView(bigHeader)
                } else {
                    builder.setCustomContentView(smallHeader)
                }
                // A group is set only when the group name is non-empty.
                if (!data.pushGroup.isNullOrEmpty()) {
                    builder.setGroup(data.pushGroup)
                }
                if (!data.picture.isNullOrEmpty()) {
                    // The target is kept in a static field so it stays referenced while Picasso
                    // loads the image, because Picasso holds targets only weakly.
                    PushNotifier.pendingTarget = PushImageTarget(builder, data, smallHeader, bigCollapsed, bigHeader, context)
                    // The notification is first built and shown without a bitmap; every view gets
                    // null where the image goes.
                    if (Build.VERSION.SDK_INT < 31) {
                        builder.setStyle(
                            NotificationCompat.BigPictureStyle().setBigContentTitle(data.title).setSummaryText(data.body).bigPicture(null as Bitmap?)
                        )
                        PushNotifier.bindExpandedContent(smallHeader, data.title, data.body, data.timestamp, data.pushRef, null)
                    } else {
                        builder.setStyle(NotificationCompat.BigPictureStyle())
                        PushNotifier.bindCollapsedContent(bigCollapsed, data.title, data.body, data.pushRef, null)
                        PushNotifier.bindHeaderContent(bigHeader, data.body, data.pushRef, data.timestamp, null)
                    }
                    PushNotifier.showSystemNotification(context, data.getAndroidNotificationId(), builder.build())
                    // load the picture into the pending notification target
                    val requestLoader = Picasso.get().load(data.picture)
                    val target = PushNotifier.pendingTarget
                    if (target == null) {
                        throw IllegalArgumentException("Target must not be null.")
                    }
                    requestLoader.into(target)
                } else {
                    // Without a picture all three layouts are filled, whichever one the version
                    // uses, and the notification is shown once.
                    PushNotifier.bindExpandedContent(smallHeader, data.title, data.body, data.timestamp, data.pushRef, null)
                    PushNotifier.bindCollapsedContent(bigCollapsed, data.title, data.body, data.pushRef, null)
                    PushNotifier.bindHeaderContent(bigHeader, data.body, data.pushRef, data.timestamp, null)
                    PushNotifier.showSystemNotification(context, data.getAndroidNotificationId(), builder.build())
                }
            }

            6 -> {
                val activity = source as Activity
                val json = extra as JSONObject
                // An interstitial is requested first, then the payload is dispatched under the
                // name in its "key" field, which is an empty string when the field is absent.
                JsEventSender.showInterstitialAd(activity, JsEventSender.adCallback, false)
                JsEventSender.dispatchInfo(json.optString("key"), json)
            }

            7 -> {
                val json = source as JSONObject
                val webView: WebView = extra as WebEventDispatcher
                try {
                    if (null != json.optString("marketUrl")) {
                        // The market URL is replaced by its UTF-8 URL-encoded form before the
                        // whole object is inlined as the argument of updateIAAInfo.
                        json.put("marketUrl", URLEncoder.encode(json.optString("marketUrl"), StandardCharsets.UTF_8.toString()))
                    }
                    Log.d("CommonLib", "updateIAAInfo info:$json")
                    webView.loadUrl("javascript:updateIAAInfo($json)")
                } catch (e: Exception) {
                    // Any exception is printed and swallowed, so the task never fails its caller.
                    e.printStackTrace()
                }
            }

            8 -> {
                val webView: WebView = source as WebEventDispatcher
                val jscript = extra as String
                try {
                    // The trigger text is placed inside double quotes in the script; exceptions
                    // are printed and swallowed.
                    webView.loadUrl("javascript:countByTrigger(\"$jscript\")")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                val transporter = source as EventTransporter
                try {
                    val scheduler = transporter.transport
                    val priority = Priority.HIGHEST
                    // A transport of any other type raises IllegalArgumentException, which
                    // propagates because only SQLException is caught.
                    if (scheduler !is t_2) {
                        throw IllegalArgumentException("Expected instance of TransportImpl.")
                    }
                    val transportContext = scheduler.a.a(priority)
                    u_2.b().d.a(transportContext, 1)
                } catch (e: SQLException) {
                    // database errors during the upload are ignored
                }
                // The latch is counted down after a normal run or a caught SQLException, releasing
                // any thread waiting on it.
                val latch = extra as CountDownLatch
                latch.countDown()
            }

            // The pool forgets the scope's connection in its own code; it offers nothing public for it.
            10 -> Log.v("debug-trace", "connection closed for " + (extra as Uri) + " in " + (source as TrustedWebActivityServiceConnectionPool))
            // Delivers the typeface through the font callback; this is the success counterpart of
            // DispatchTask kind 2.
            11 -> (source as ResourcesCompat.FontCallback).onFontRetrieved(extra as Typeface)
            // The lifecycle dispatch queue is internal to its library, so the queued runnable runs here directly.
            12 -> (extra as Runnable).run()
            13 -> ProfileInstaller.writeProfile(extra as Context)
            // Kinds 14 to 18 and 21 only cast their two objects and pass them to a static method,
            // doing no other work here.
            14 -> com.applovin.exoplayer2.b.g.a_2.a(source as com.applovin.exoplayer2.b.g.a_2, extra as String)
            15 -> w.a(source as w, extra as w.b_2)
            16 -> com.applovin.exoplayer2.m.n_2.a_2.j(source as com.applovin.exoplayer2.m.n_2.a_2, extra as String)
            17 -> com.applovin.exoplayer2.m.n_2.a_2.f(
                source as com.applovin.exoplayer2.m.n_2.a_2,
                extra as com.applovin.exoplayer2.m.o_2
            )
            18 -> com.applovin.exoplayer2.m.n_2.a_2.g(source as com.applovin.exoplayer2.m.n_2.a_2, extra as Exception)
            19 -> {
                val component = source as q_2<Any?>
                val deferred = extra as Provider<Any?>

                // A second call finds b already changed from the q_2.d value and throws.
                if (component.b !== q_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared and the provider stored inside one lock, and
                // the handler is called only after the lock is released, so its work does not run
                // while the lock is held.
                val listener = synchronized(component) {
                    val handler = component.a
                    component.a = null
                    component.b = deferred
                    handler
                }
                listener.d(deferred)
            }

            20 -> addProvider()
            21 -> k_2.a(extra as Intent)

            22 -> {
                val self = source as FirebaseMessaging
                val event = extra as TaskCompletionSource<Any?>
                try {
                    // Either the result or the thrown exception completes the source, so a waiter
                    // on its Task always gets exactly one outcome.
                    event.setResult(self.a())
                } catch (e: Exception) {
                    event.setException(e)
                }
            }

            23 -> {
                val self = source as m_2
                val event = extra as TaskCompletionSource<Any?>
                // Uses the same completion pattern as kind 22.
                try {
                    event.setResult(self.a())
                } catch (e: Exception) {
                    event.setException(e)
                }
            }

            24 -> Client.notifyCommentThread(source as Client, extra as SocialCommentRequest)
            25 -> {
                val listener = source as SettingsClickListener
                val params = extra as MutableMap<String, Any?>
                // The click is logged with type "oldUserLogout" added to the caller's map, which
                // is modified in place.
                params["type"] = "oldUserLogout"
                val config = AppContextHolder.prefs
                val fragment = listener.owner as SettingsFragment
                AppDataUtils.logEvent(fragment.context, "clickItem", params)
                val preferences = config.sharedPreferences
                // Stored identity values are blanked to empty strings rather than removed, the
                // token refresh time is reset to 0 and the onboarding index is removed; each edit
                // is applied on its own.
                preferences.edit().putString("sp-key-ems-verify-token", "").apply()
                preferences.edit().putString("sp-key-email", "").apply()
                preferences.edit().putString("sp-key-mb-id", "").apply()
                preferences.edit().putString("sp-key-user-handle", "").apply()
                preferences.edit().putString("sp-key-user-name", "").apply()
                preferences.edit().putString("sp-key-user-accesstoken", "").apply()
                preferences.edit().putLong("refresh-accesstoken-time", 0L).apply()
                preferences.edit().remove("sp-key-onboarding-page-index").apply()
                // The in-memory account is cleared too, so it matches the blanked preferences.
                val info = (config.store as hm).f as AccountInfo
                info.userId = ""
                info.userName = ""
                info.accessToken = ""
                info.loggedIn = false
                // Per-user caches are emptied before a launch sync request is sent.
                MbNewsApplication.userLikeActionCache.clear()
                MbNewsApplication.updateCommentResponseCache.clear()
                ClientProxy
                    .instance(config.context as Context?)
                    .sendRequest(MbNewsRequest.LAUNCH_SYNC, LaunchSyncRequest())
                // The settings screen is redrawn, the change time is stamped and a LogoutEvent is
                // posted to event bus subscribers.
                fragment.updateAccountSection()
                MbNewsApplication.accountChangedTime = System.currentTimeMillis()
                org.greenrobot.eventbus.EventBus.getDefault().post(LogoutEvent())
            }

            else -> {
                // Reached by kind 26 from the menu constructor and by any kind above 25.
                val activity = extra as MainActivity
                val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
                val tabMenu = bottomNav.menu
                // Existing entries are cleared so repeated runs do not duplicate tabs.
                if (tabMenu.size() != 0) {
                    tabMenu.clear()
                }
                val items = source as List<TabMenuItem>
                var default = 0
                // Tabs are added in list order. If several are marked default the last one wins,
                // so defaults at indexes 1 and 3 check index 3; with no default the first tab is
                // checked.
                for (i in items.indices) {
                    val item = items[i]
                    tabMenu.add(0, item.itemId, 0, item.itemName).setIcon(item.itemIcon)
                    if (item.tabOrder!!.isDefault) {
                        default = i
                    }
                }
                tabMenu.getItem(default).isChecked = true
                // Fragments are built only on first setup. When a fragment is already showing,
                // only the menu is rebuilt and the loading layout hidden.
                if (activity.currentFragment == null) {
                    var fragment: MbNewsBaseFragment? = null
                    var candidate: MbNewsBaseFragment? = null
                    for (i in items.indices) {
                        val item = items[i]
                        // The candidate is not reset for each item, so a default item whose type
                        // matches no branch picks up the fragment built for the previous item.
                        when (item.tabOrder!!.type) {
                            TabOrderType.HOME -> candidate = HomeFragment().also {
                                activity.homeFragment = it
                            }

                            TabOrderType.MAGAZINES -> {
                                // An empty vector id gives a magazine fragment without arguments;
                                // otherwise the id and the page type "full" go into its arguments.
                                if (item.vector!!.vectorId!!.isEmpty()) {
                                    activity.magazineFragment = MagazineFragment()
                                } else {
                                    val sourceId =
                                        item.vector!!.vectorId
                                    val instance =
                                        MagazineFragment()
                                    val args = Bundle()
                                    args.putString("arg-vector-source-id", sourceId)
                                    args.putString("arg-vector-page-type", "full")
                                    instance.arguments = args
                                    activity.magazineFragment = instance
                                }
                                candidate = activity.magazineFragment
                            }

                            // The coupon tab reuses VectorFragment with layout type 1 and the
                            // title "coupon"; it is not one of the fallbacks below.
                            TabOrderType.COUPONS -> candidate = VectorFragment.newInstance(
                                "vector", item.vector!!.vectorId!!
                            ).apply {
                                layoutType = 1
                                setTitle("coupon")
                                activity.vectorFragment = this
                            }

                            TabOrderType.SETTINGS -> candidate = SettingsFragment().also {
                                activity.settingsFragment = it
                            }

                            else -> {}
                        }
                        // The chosen fragment follows the last default item, matching the menu
                        // check above.
                        if (item.tabOrder!!.isDefault) {
                            fragment = candidate
                        }
                    }
                    // no default tab: fall back to the first tab fragment that exists
                    if (fragment == null) {
                        fragment = activity.homeFragment
                        if (fragment == null) {
                            fragment = activity.magazineFragment
                            if (fragment == null) {
                                fragment = activity.settingsFragment
                            }
                        }
                    }

                    val transaction = activity.supportFragmentManager.beginTransaction()
                    // Every fragment left in the manager is removed unless its tag contains
                    // "InAppWeb" or "MbIdInAppLoginFragment"; untagged fragments are removed too.
                    for (frag in activity.supportFragmentManager.fragments) {
                        Log.v("alex_debug", "initTabs pre fragment: " + frag.tag)
                        val tag = frag.tag
                        if (tag == null || !tag.contains("InAppWeb") && !tag.contains("MbIdInAppLoginFragment")) {
                            transaction.remove(frag)
                            Log.v("alex_debug", "initTabs remove pre fragment: " + frag.tag)
                        }
                    }
                    // commitAllowingStateLoss avoids an exception if the activity state has
                    // already been saved; the chosen fragment is switched in afterwards.
                    transaction.commitAllowingStateLoss()
                    activity.switchFragment(fragment)
                }
                // The loading layout is hidden on both the first-setup and the rebuild paths.
                activity.loadingLayout.setVisibility(View.GONE)
            }
        }
    }
}
