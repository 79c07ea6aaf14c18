/*
 * Handles clicks for many unrelated screens through one View.OnClickListener, where the integer
 * mode picks a branch and the target is cast to the type that branch expects. Most branches close
 * a dialog or advance an onboarding page. Others toggle a magazine subscription, build and show
 * the no-disturb hour picker, copy a link, save push or theme preferences, or ask for notification
 * permission. Results leave mainly through EventBus posts, shared preferences and TaskRunner jobs,
 * not through return values. Branches can chain: mode 13 builds a NoDisturbDialog and attaches a
 * mode 7 listener, and mode 16 attaches a mode 8 listener to a NotificationDialog it creates.
 */
package app.news.feed

import app.channel.state.PermissionCheckCallback
import app.listeners.ActionClickListener
import app.listeners.DismissHandler
import app.state.BooleanHolder
import app.state.FragmentHolder
import app.state.MagazineSourcesHolder
import app.state.MagazineSourcesWrapper
import app.state.RangeHolder
import app.tasks.TaskRunner
import app.social.AppDataUtils
import app.social.ExternalLinkOpener
import news.ui.AppContextHolder

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.google.gson.JsonObject
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.DialogNoDisturbBinding
import com.drasaren.news.ui.classes.MbNewsBaseFragment
import com.drasaren.news.ui.customview.MagazineSubscribeButton
import com.drasaren.news.ui.dialogs.CouponDialog
import com.drasaren.news.ui.dialogs.DevelopGroupIdDialog
import com.drasaren.news.ui.dialogs.DevelopServerDialog
import com.drasaren.news.ui.dialogs.EmailInvalidDialog
import com.drasaren.news.ui.dialogs.EmailVerifyResultDialog
import com.drasaren.news.ui.dialogs.MbNewsAlertDialog
import com.drasaren.news.ui.dialogs.NoDisturbDialog
import com.drasaren.news.ui.dialogs.NotificationDialog
import com.drasaren.news.ui.dialogs.PrefectureDialog
import com.drasaren.news.ui.dialogs.SocialErrorDialog
import com.drasaren.news.ui.dialogs.ThemeDialog
import com.drasaren.news.ui.dialogs.fragments.EmailResendDialog
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment
import com.drasaren.news.ui.dialogs.fragments.PushSettingsDialogFragment
import com.drasaren.news.ui.dialogs.fragments.WebLinkBottomSheetDialogFragment
import com.drasaren.news.ui.onboarding.NewsPreferencesFragment
import com.drasaren.news.ui.onboarding.NotificationPermissionFragment
import com.drasaren.news.ui.onboarding.OnboardingSummarizeFragment
import com.drasaren.news.ui.onboarding.ThemeFragment
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.vector.view.holder.ChannelProfileViewHolder

import java.util.Locale
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

/**
 * The caller must pair each mode with the right target. Each branch casts target without checking,
 * so a mismatched pair throws ClassCastException on the first click, not at construction.
 */
class ButtonClickListener(val target: Any,
                          val mode: Int,
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The new PushCenterDialogFragment goes out to FragmentHolder subscribers. A
                // TaskRunner for this fragment then runs on the main thread no sooner than 500 ms
                // after that post.
                val fragment = target as MbNewsBaseFragment
                val childFragment = PushCenterDialogFragment()
                EventBus.getDefault().post(FragmentHolder(childFragment))
                Handler(Looper.getMainLooper()).postDelayed(TaskRunner(fragment, 1), 500)
            }
            1 -> {
                val holder = target as MagazineSubscribeButton
                // Nothing happens when no magazine source is bound. The steps run in order: update
                // the button look, log the action, flip the flag, then pass the flipped source to
                // toggleSubscription. Example: a source with isSubscribe true shows the
                // unsubscribed state, logs an unsubscribe, becomes false, and is posted as
                // MagazineSourcesWrapper.
                if (holder.magazineSources != null) {
                    val magazineSources = holder.magazineSources!!
                    if (magazineSources.isSubscribe) {
                        holder.showUnsubscribedState()
                        AppDataUtils.logMagazineUnsubscribe(
                            holder.magazineSources!!._id,
                            holder.magazineSources!!.title,
                            holder.tabPage!!.getFromTag()
                        )
                        holder.magazineSources!!.isSubscribe = false
                    } else {
                        holder.showSubscribedState()
                        AppDataUtils.logMagazineSubscribe(
                            holder.magazineSources!!._id,
                            holder.magazineSources!!.title,
                            holder.tabPage!!.getFromTag()
                        )
                        holder.magazineSources!!.isSubscribe = true
                    }
                    ExternalLinkOpener.toggleSubscription(holder.magazineSources)
                    // BooleanHolder(0) is posted on every toggle in either direction, before the
                    // event that carries the source.
                    EventBus.getDefault().post(BooleanHolder(0));
                    val sources = holder.magazineSources!!
                    // The flag is read again after it was flipped, so the event type matches the
                    // new state: MagazineSourcesHolder when subscribed, MagazineSourcesWrapper
                    // when unsubscribed.
                    if (sources.isSubscribe) {
                        EventBus.getDefault().post(MagazineSourcesHolder(sources))
                    } else {
                        EventBus.getDefault().post(MagazineSourcesWrapper(sources))
                    }
                }
            }
            2 -> {
                // Modes 2 to 12 and 19 only close their target. Dialog.cancel runs any cancel
                // listener before dismissing, while the dismiss used in modes 8 and 10 skips it.
                val dialog = target as CouponDialog
                dialog.cancel()
            }
            3 -> {
                val dialog = target as DevelopGroupIdDialog
                dialog.cancel()
            }
            4 -> {
                val dialog = target as DevelopServerDialog
                dialog.cancel()
            }
            5 -> {
                val dialog = target as EmailInvalidDialog
                dialog.cancel()
            }
            6 -> {
                val dialog = target as EmailVerifyResultDialog
                dialog.cancel()
            }
            7 -> {
                val dialog = target as NoDisturbDialog
                // The pickers' integer values go into RangeHolder unchanged, not the text they
                // display.
                val from: Int = dialog.binding.dialogNoDisturbFromPicker.value
                val to: Int = dialog.binding.dialogNoDisturbToPicker.value
                val e : RangeHolder = RangeHolder()
                e.start = from
                e.end = to

                EventBus.getDefault().post(e)
                dialog.cancel()
            }
            8 -> {
                val dialog = target as NotificationDialog
                dialog.dismiss()
            }
            9 -> {
                val dialog = target as PrefectureDialog
                dialog.cancel()
            }
            10 -> {
                val dialog = target as SocialErrorDialog
                dialog.dismiss()
            }
            11 -> {
                val dialog = target as ThemeDialog
                dialog.cancel()
            }
            12 -> {
                val dialog = target as EmailResendDialog
                dialog.cancel()
            }
            13 -> {
                val fragment = target as PushSettingsDialogFragment
                // The dialog opens only when the no-disturb switch is on and the fragment still
                // has a context; otherwise the click does nothing. The fragment's saved from and
                // to values preselect the pickers.
                if (fragment.context != null && fragment.binding.noDisturbSwitch.isChecked) {
                    val context = fragment.context!!
                    val from = fragment.noDisturbFrom
                    val to = fragment.noDisturbTo
                    val dialog = NoDisturbDialog(context)
                    dialog.dialogContext = context
                    // The view is inflated with no parent, and the binding is then built by hand
                    // instead of through a generated inflate method.
                    val root = LayoutInflater.from(context).inflate(R.layout.dialog_no_disturb, null, false)
                    // Id of the view checked last, reported if it is missing
                    var missingId = R.id.dialog_action_layout
                    // Each required child is looked up in a fixed order, and missingId moves to
                    // the next id just before that lookup. When a lookup fails, the exception
                    // therefore names the view that was absent. Example: if dialog_no_disturb_gl
                    // is missing, missingId already holds that id. The from label, guideline,
                    // title layout and title are only checked for presence and are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.dialog_action_layout) != null) {
                        missingId = R.id.dialog_action_tv
                        val actionTv = ViewBindings.findChildViewById<TextView>(root, R.id.dialog_action_tv)
                        if (actionTv != null) {
                            missingId = R.id.dialog_no_disturb_from_picker
                            val fromPicker = ViewBindings.findChildViewById<NumberPicker>(
                                root,
                                R.id.dialog_no_disturb_from_picker
                            )
                            if (fromPicker != null) {
                                missingId = R.id.dialog_no_disturb_from_tv
                                if (ViewBindings.findChildViewById<TextView>(root, R.id.dialog_no_disturb_from_tv) != null) {
                                    missingId = R.id.dialog_no_disturb_gl
                                    if (ViewBindings.findChildViewById<Guideline>(root, R.id.dialog_no_disturb_gl) != null) {
                                        missingId = R.id.dialog_no_disturb_to_picker
                                        val toPicker = ViewBindings.findChildViewById<NumberPicker>(
                                            root,
                                            R.id.dialog_no_disturb_to_picker
                                        )
                                        if (toPicker != null) {
                                            missingId = R.id.dialog_no_disturb_to_tv
                                            val toTv = ViewBindings.findChildViewById<TextView>(
                                                root,
                                                R.id.dialog_no_disturb_to_tv
                                            )
                                            if (toTv != null) {
                                                missingId = R.id.dialog_title_layout
                                                if (ViewBindings.findChildViewById<RelativeLayout>(
                                                        root,
                                                        R.id.dialog_title_layout
                                                    ) != null
                                                ) {
                                                    missingId = R.id.dialog_title_tv
                                                    if (ViewBindings.findChildViewById<TextView>(
                                                            root,
                                                            R.id.dialog_title_tv
                                                        ) != null
                                                    ) {
                                                        // This point is reached only when all nine lookups
                                                        // succeed. The root itself must be a
                                                        // ConstraintLayout or the cast throws.
                                                        val layout = root as ConstraintLayout
                                                        dialog.binding = DialogNoDisturbBinding(
                                                            layout, actionTv,
                                                            fromPicker, toPicker, toTv
                                                        )
                                                        dialog.setView(layout)
                                                        // Builds the labels "00:00" to "23:00". For hour 7,
                                                        // the format "%02d:00" gives "07:00". The digits
                                                        // follow the default locale.
                                                        dialog.hours = arrayOfNulls<String>(24)
                                                        for (hour in 0 until 24) {
                                                            dialog.hours[hour] = String.format(
                                                                Locale.getDefault(),
                                                                "%02d:00", hour
                                                            )
                                                        }
                                                        // Both binding and hours are assigned before
                                                        // setupPicker receives the saved from and to values.
                                                        dialog.setupPicker(dialog.binding.dialogNoDisturbFromPicker, from)
                                                        dialog.setupPicker(dialog.binding.dialogNoDisturbToPicker, to)
                                                        // The action button reuses this class in mode 7,
                                                        // which posts the chosen range and cancels the
                                                        // dialog.
                                                        dialog.binding.dialogActionTv.setOnClickListener(
                                                            ButtonClickListener(dialog, 7)
                                                        )
                                                        dialog.show()
                                                        // Returning here skips the throw below. Every failed
                                                        // lookup falls through to it.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The message gives the resource name of the view that missingId last pointed
                    // to.
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(missingId)
                    )
                }
            }
            14 -> {
                val fragment = target as WebLinkBottomSheetDialogFragment
                // Needs an attached fragment, because context is forced non-null twice. The clip
                // is labelled "link", holds the fragment's webUrl, and replaces the current
                // primary clip.
                val clipboard = fragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("link", fragment.webUrl)
                clipboard.setPrimaryClip(clip)
                ExternalLinkOpener.showToast(fragment.context, fragment.context!!.getString(R.string.message_copy_link))
            }
            15 -> {
                val fragment = target as NewsPreferencesFragment
                if (fragment.switchHolders != null) {
                    // Collects one boolean per switch, keyed by its preference id. Example: two
                    // switches with ids a and b, only a on, give {"a":true,"b":false}. A repeated
                    // id keeps the last value.
                    val pushSettingsValue = JsonObject()
                    for (pInfo in fragment.switchHolders!!) {
                        pushSettingsValue.addProperty(pInfo.preference.id, pInfo.switchView.isChecked)
                    }

                    Log.v("debug-push", "Updating push settings value: $pushSettingsValue")

                    // The JSON text is stored with apply, which writes asynchronously. The same
                    // object is handed to a TaskRunner on the shared executor, which must be an
                    // ExecutorService or the cast throws.
                    AppContextHolder.prefs.sharedPreferences.edit()
                        .putString("sp-key-push-settings-value", pushSettingsValue.toString()).apply()
                    (AppContextHolder.prefs.executor as ExecutorService).execute(TaskRunner(pushSettingsValue, 14))
                }
                // The page advances even when switchHolders is null and nothing was saved.
                if (fragment.listener != null) fragment.listener?.onNext()
            }
            16 -> {
                val fragment = target as NotificationPermissionFragment
                // From API 33, POST_NOTIFICATIONS is a runtime permission. The system prompt is
                // launched when the permission is not granted or the fragment has no context. An
                // already granted permission goes straight to handlePermissionResult(true).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val context = fragment.context
                    if (context == null || ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.requestPermissionLauncher
                            .launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else fragment.handlePermissionResult(true)
                } else {
                    // Below API 33 this permission does not exist, so an in-app NotificationDialog
                    // is built instead. Without a context, dialog stays null and nothing is shown.
                    var dialog: MbNewsAlertDialog? = null
                    val context = fragment.context
                    if (context != null) {
                        val callback = PermissionCheckCallback(
                            fragment,
                            3
                        )
                        val notificationDialog = NotificationDialog(context)
                        notificationDialog.binding = LayoutInflater.from(notificationDialog.context)
                            .inflate(R.layout.notification_dialog, null)
                        // One BooleanRef, starting true, is given to both the dismiss handler and
                        // the disallow button's ActionClickListener, so they share a single flag.
                        val dismissFlag = Ref.BooleanRef()
                        dismissFlag.element = true
                        notificationDialog.setOnDismissListener(DismissHandler(0, dismissFlag, callback))
                        // Allow uses mode 8 of this class, which only dismisses. The dismiss
                        // handler then runs with whatever value the shared flag holds at that
                        // moment.
                        notificationDialog.binding.findViewById<FrameLayout>(R.id.fl_notification_dialog_allow)
                            .setOnClickListener(ButtonClickListener(notificationDialog, 8))
                        notificationDialog.binding.findViewById<FrameLayout>(R.id.fl_notification_dialog_disallow)
                            .setOnClickListener(ActionClickListener(2, dismissFlag, notificationDialog))
                        // The inflated view becomes the dialog's content only after both buttons
                        // are wired.
                        notificationDialog.setView(notificationDialog.binding)
                        dialog = notificationDialog
                    }
                    dialog?.show()
                }
            }
            17 -> {
                // This only advances the onboarding page; nothing is saved.
                val fragment = target as OnboardingSummarizeFragment
                if (fragment.listener != null) fragment.listener?.onNext()
            }
            18 -> {
                val fragment = target as ThemeFragment
                // The options are checked in order: the first checked means MODE_NIGHT_NO,
                // otherwise the second means MODE_NIGHT_YES. If neither is checked, the theme
                // stays MODE_NIGHT_FOLLOW_SYSTEM. themeOptions must be non-null with at least two
                // entries.
                var theme = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                if (fragment.themeOptions!![0].isChecked) {
                    theme = AppCompatDelegate.MODE_NIGHT_NO
                } else if (fragment.themeOptions!![1].isChecked) {
                    theme = AppCompatDelegate.MODE_NIGHT_YES
                }
                // The value is stored before setDefaultNightMode, so it is already saved if
                // applying the mode recreates activities.
                AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-theme", theme).apply()
                AppCompatDelegate.setDefaultNightMode(theme)
                if (fragment.listener != null) fragment.listener?.onNext()
            }
            19 -> {
                val fragment = target as CommentFragment
                fragment.dismiss()
            }
            else -> {
                // Any unlisted mode, not only 20, lands here and is treated as a
                // ChannelProfileViewHolder.
                val holder = target as ChannelProfileViewHolder
                // An ellipsis in the laid-out text means the description was cut off. It then gets
                // a second line, but only from the one-line state, so a repeat click changes
                // nothing.
                if (holder.binding.descriptionTextView.layout.text.toString().lastIndexOf("…") != -1) {
                    if (holder.binding.descriptionTextView.maxLines == 1) {
                        holder.binding.descriptionTextView.maxLines = 2
                    }
                }
            }
        }
    }
}
