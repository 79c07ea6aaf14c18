/*
 * Applies profile responses to UserInfoSettingFragment, with the branch chosen by mode. Mode 0
 * fills the handle and display-name fields from a fetched MbIdUserProfile. Any other mode handles
 * an update result (MbIdUserProfileUser), either closing the fragment and showing a verify dialog
 * or putting error text under the fields. Both branches keep non-empty handle and display-name
 * strings in shared preferences under sp-key-user-handle and sp-key-user-name. It writes straight
 * into the fragment's binding and fields, so it has to run on the thread that owns those views.
 */
package app.userinfo.settings

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.drasaren.android.news_tw.R
import com.drasaren.news.protocal.response.MbIdUserProfile
import com.drasaren.news.protocal.response.MbIdUserProfileUser
import com.drasaren.news.ui.dialogs.UserInfoVerifyDialog
import com.drasaren.news.ui.social.UserInfoSettingFragment
import util.ListUtils
import app.onboarding.DismissDialogTask
import app.core2.AppComponents
import news.ui.AppContextHolder

/**
 * The resource is cast according to mode, so callers must pair mode 0 with an MbIdUserProfile and
 * other modes with an MbIdUserProfileUser; a mismatch throws ClassCastException.
 */
class ProfileUpdateHandler(private val fragment: UserInfoSettingFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(resource: Any?) {
        val newsPreferences: AppComponents = AppContextHolder.prefs
        when (mode) {
            0 -> {
                val userProfile = (resource as MbIdUserProfile?)
                // Nothing happens unless both fields are present; handle is not typed as String
                // here and may instead be the Boolean false.
                if (userProfile?.handle != null && userProfile.displayName != null) {
                    Log.d("kay_de", "[UserInfoSettingFragment]getMbIdUserProfile:${userProfile.handle}")

                    if (userProfile.handle is String && userProfile.handle != "") {
                        // An existing handle becomes read-only: the disable background, a hidden
                        // cursor and a gone edit field, with @handle shown in tvUserHandle
                        // instead.
                        fragment.binding.handleInputLayout.background = fragment.context?.resources?.getDrawable(R.drawable.bg_user_info_setting_disable)
                        fragment.binding.etUserHandle.setText((userProfile.handle).toString())
                        fragment.binding.etUserHandle.setSelection((userProfile.handle as String).length)
                        fragment.savedHandle = userProfile.handle as String
                        fragment.binding.etUserHandle.isCursorVisible = false
                        fragment.binding.tvUserHandle.text = ListUtils.concat("@", fragment.savedHandle)

                        fragment.binding.etUserHandle.visibility = View.GONE
                        newsPreferences.sharedPreferences.edit()
                            .putString("sp-key-user-handle", userProfile.handle as String)
                            .apply()
                    }
                    else if (userProfile.handle is Boolean && userProfile.handle == false) {
                        // No handle set yet: prefill with the text before '@'
                        fragment.binding.handleInputLayout.background = fragment.context?.resources?.getDrawable(R.drawable.bg_email_rounded_rect_gray)
                        // For an email of the form local@domain only the local part is kept, and
                        // it overwrites fragment.email itself; without '@' indexOf gives -1 and
                        // the email is used whole.
                        val endIndex = fragment.email.indexOf("@")

                        if (endIndex >= 0) {
                            fragment.email = fragment.email.substring(0, endIndex)
                        }
                        fragment.binding.etUserHandle.setText(fragment.email)
                        // An empty savedHandle marks "no handle yet"; UserInfoClickListener checks
                        // it before toggling the handle hint.
                        fragment.savedHandle = ""
                        fragment.binding.etUserHandle.setSelection(fragment.email.length)
                    }
                    //DisplayName
                    if (userProfile.displayName is String && userProfile.displayName != "") {
                        // A missing, empty or non-String display name leaves both the name field
                        // and the stored value untouched.
                        fragment.binding.etUserName.setText((userProfile.displayName).toString())
                        fragment.binding.etUserName.setSelection((userProfile.displayName as String).length)
                        newsPreferences.sharedPreferences.edit()
                            .putString("sp-key-user-name", userProfile.displayName as String)
                            .apply()
                    }

                }
            }
            else -> {
                val response = (resource as MbIdUserProfileUser?)
                Log.d("kay_de", "[UserInfoSettingFragment]updateMbIdUserProfile:${response?.error}")
                // Update branch: the progress bar is hidden and confirm re-enabled first, whatever
                // the outcome.
                fragment.loadingProgressBar.visibility = View.GONE
                fragment.binding.tvConfirm.visibility = View.VISIBLE
                fragment.binding.btnConfirm.isEnabled = true
                var showError = true
                // The !! makes a null resource throw NullPointerException here.
                if (response!!.error == null) {
                    var dialog: UserInfoVerifyDialog? = null
                    if (response.user.handle is String && response.user.handle != "") {
                        newsPreferences.sharedPreferences.edit()
                            .putString("sp-key-user-handle", response.user.handle.toString())
                            .apply()
                    }
                    if (response.user.displayName is String && response.user.displayName != "") {
                        newsPreferences.sharedPreferences.edit()
                            .putString("sp-key-user-name", response.user.displayName.toString())
                            .apply()
                    }

                    // The dialog stays null when the fragment has no context; show and the delayed
                    // task then get null.
                    fragment.context?.let { dialog = UserInfoVerifyDialog(it) }
                    fragment.result = true
                    fragment.dismiss()
                    dialog?.show()
                    // DismissDialogTask gets the dialog and 2 and runs one second later on the
                    // main looper.
                    Handler(Looper.getMainLooper()).postDelayed(DismissDialogTask(dialog, 2), 1000)
                } else {
                    val error = response.error
                    // Handle error types put a localized message under the handle field and turn
                    // off the generic fallback.
                    if (error.type == "HandleAlreadyInUse" ||
                        error.type == "HandleAlreadyUpdated" ||
                        error.type == "HandleFormatInvalid" ||
                        error.type == "HandleUpdateFail") {
                        showError = false
                        fragment.binding.tvHandleError.visibility = View.VISIBLE
                        if (error.type == "HandleAlreadyUpdated") {
                            fragment.binding.tvHandleError.text = fragment.context?.resources?.getString(R.string.socail_handle_err_already_updated)
                        } else if (error.type == "HandleAlreadyInUse") {
                            fragment.binding.tvHandleError.text = fragment.context?.resources?.getString(R.string.socail_handle_err_already_inuse)
                        } else if (error.type == "HandleFormatInvalid") {
                            fragment.binding.tvHandleError.text = fragment.context?.resources?.getString(R.string.socail_user_name_error_format)
                        } else if (error.type == "HandleUpdateFail") {
                            fragment.binding.tvHandleError.text = fragment.context?.resources?.getString(R.string.socail_handle_update_fail)
                        }
                    }
                    // A response carries one error type, so at most one of the handle and name
                    // groups matches.
                    if (error.type == "DisplayNameTooShort" ||
                        error.type == "DisplayNameUpdateFail") {
                        showError = false
                        fragment.binding.tvNameError.visibility = View.VISIBLE
                        // The server message is set first, but each matched type then replaces it
                        // with a localized string.
                        fragment.binding.tvNameError.text = error.message
                        if (error.type == "DisplayNameTooShort") {
                            fragment.binding.tvNameError.text = fragment.context?.resources?.getString(R.string.socail_name_error_format)
                        } else if (error.type == "DisplayNameUpdateFail") {
                            fragment.binding.tvNameError.text = fragment.context?.resources?.getString(R.string.socail_name_update_fail)
                        }
                    }

                    // An unmatched type falls back to a try-again message in the name error view,
                    // overwriting the server message set just before.
                    if (showError) {
                        fragment.binding.tvNameError.visibility = View.VISIBLE
                        fragment.binding.tvNameError.text = error.message
                        fragment.binding.tvNameError.text = fragment.context?.resources?.getString(R.string.message_try_again_later)
                    }
                }
            }
        }
    }
}
