/*
 * Handles a user-profile result for the onboarding bottom sheet, saving handle, name and access
 * token to shared preferences and then choosing the next screen. With an empty news value the user
 * goes to MainActivity; otherwise a complete profile opens the comments and an incomplete one
 * opens profile editing. UserInfoSettingCallback receives the result of that edit and closes the
 * same dialog. Both callbacks read the dialog's news and context, so the dialog must still be
 * attached when they run.
 */
package app.onboarding

import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.drasaren.news.MainActivity
import com.drasaren.news.protocal.response.MbIdUserProfile
import com.drasaren.news.ui.onboarding.OnboardingBottomSheetDialog
import com.drasaren.news.ui.social.CommentFragment
import com.drasaren.news.ui.social.CommentToolbar
import com.drasaren.news.ui.social.UserInfoSettingFragment
import news.ui.AppContextHolder

class OnboardingCallback(private val dialog: OnboardingBottomSheetDialog) : Function1<Any?,Unit> {

    override fun invoke(p1: Any?) {
        // A null value passes the cast, but a non-null value of another type throws
        // ClassCastException.
        val profile = p1 as MbIdUserProfile?
        Log.d("dev_de", "[OnboardingBottomSheetDialog]getMbIdUserProfile it :${p1 != null}")
        // Returns without saving or dismissing when the profile is null or lacks a handle or
        // display name.
        if (profile?.handle == null || profile.displayName == null) {
            return
        }
        // Writes the token before branching, so both paths keep it; an empty token is not written
        // and any earlier stored token stays.
        if (profile.accessToken != null && profile.accessToken is String && profile.accessToken != "") {
            val accessToken = profile.accessToken.toString()
            AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-user-accesstoken", accessToken).apply()
        }
        // An empty news value means there is no item to comment on, so the flow ends on the main
        // screen.
        if (this.dialog.news == "") {
            if (profile.handle is String && profile.handle != "") {
                val handle = profile.handle.toString()
                AppContextHolder.prefs.sharedPreferences.edit()
                    .putString("sp-key-user-handle", handle).apply()
            }
            if (profile.displayName is String && profile.displayName != "") {
                val displayName = profile.displayName.toString()
                AppContextHolder.prefs.sharedPreferences.edit()
                    .putString("sp-key-user-name", displayName).apply()
            }
            if (profile.accessToken is String && profile.accessToken != "") {
                val accessToken = profile.accessToken.toString()
                AppContextHolder.prefs.sharedPreferences.edit().putString("sp-key-user-accesstoken", accessToken).apply()
            }
            this.dialog.startActivity(Intent(this.dialog.context, MainActivity::class.java))
            this.dialog.dismiss()
        } else {
            // Empty strings pass the null check above but are not complete here, so they lead to
            // profile editing.
            if (profile.handle is String && profile.handle != "" && profile.displayName is String && profile.displayName != "") {
                //profile complete, show comments
                Log.d("dev_de", "[OnboardingBottomSheetDialog]show CommentFragment ")
                CommentToolbar.debugEnabled = true
                AppContextHolder.prefs.sharedPreferences.edit()
                    .putString("sp-key-user-handle", profile.handle).apply()
                AppContextHolder.prefs.sharedPreferences.edit()
                    .putString("sp-key-user-name", profile.displayName).apply()
                (this.dialog.context as FragmentActivity?)?.supportFragmentManager
                    ?.let {
                        CommentFragment(this.dialog.news)
                            .show(it, "CommentFragment")
                    }
                this.dialog.dismiss()
            } else {
                //show profile edit
                Log.d("dev_de", "[OnboardingBottomSheetDialog]show UserInfoSettingFragment ")
                (this.dialog.context as FragmentActivity?)?.supportFragmentManager
                    ?.let {
                        // The dialog is not dismissed on this path; UserInfoSettingCallback
                        // dismisses it once editing reports back.
                        UserInfoSettingFragment(UserInfoSettingCallback(this.dialog))
                            .show(it, "UserInfoSettingFragment")
                    }
            }
        }
    }

}

// Receives whether the user info was saved; on success opens the comments.
class UserInfoSettingCallback(private val dialog: OnboardingBottomSheetDialog) : Function1<Any?,Unit> {

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument makes this cast throw.
        val saved = p1 as Boolean
        Log.d("dev_de", "[OnboardingBottomSheetDialog]UserInfoSettingFragment callback:${saved}")
        if (saved) {
            CommentToolbar.debugEnabled = true
            (this.dialog.context as FragmentActivity?)?.supportFragmentManager
                ?.let {
                    CommentFragment(this.dialog.news)
                        .show(it, "CommentFragment")
                }
        }
        // Dismissed whether or not saving succeeded, so leaving the edit unsaved also closes
        // onboarding.
        this.dialog.dismiss()
    }

}
