/*
 * A bottom-sheet dialog that loads an account profile and lets the user set a display name and
 * handle. onResume reads the stored id and logs a show event. onViewCreated then sizes and expands
 * the sheet, wires the input listeners, observes two view-model streams and requests the current
 * profile. updateProfile validates both fields and sends an update request. onDismiss logs a close
 * event and reports `result` through `callback`. The fields are public, and the fragment is passed
 * to every helper, so those helpers can reach this state.
 */
package com.drasaren.news.ui.social

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drasaren.android.news_tw.R
import com.drasaren.news.databinding.UserInfoSettingsLayoutBinding
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.viewmodal.CommentViewModal

import news.ui.AppContextHolder
import app.social.AppDataUtils
import app.listeners.ActionClickListener2
import app.login.BottomSheetShowListener
import androidx.lifecycle.Observer
import app.onboarding.HandleTextWatcher
import app.tasks.TaskRunner
import app.userinfo.settings.CapitalizeFirstLetterWatcher
import app.userinfo.settings.CommentViewModelInitializer
import app.userinfo.settings.HandleEditorActionListener
import app.userinfo.settings.ProfileUpdateHandler
import app.userinfo.settings.UserInfoClickListener
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * onDismiss invokes `callback` with `result` on every dismissal; the default does nothing.
 */
class UserInfoSettingFragment(val callback: (Boolean) -> Unit = {}) : BottomSheetDialogFragment() {
    lateinit var binding: com.drasaren.news.databinding.UserInfoSettingsLayoutBinding
    // Nothing in this class sets this to true, so it is reported as false unless other code
    // changes it.
    var result = false
    lateinit var loadingProgressBar: ProgressBar
    var email = ""
    // While this is empty, updateProfile sends the typed handle; any non-empty value makes it send
    // an empty handle.
    var savedHandle = ""
    // The view model is built on the first `.value` access, which happens in onViewCreated.
    val commentViewModel: Lazy<CommentViewModal> = lazy(CommentViewModelInitializer(this@UserInfoSettingFragment))
    // onViewCreated declares a local `mbid` that shadows this field, so its listeners get that
    // local copy. The logged maps use this field, which onResume refreshes.
    var mbid = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set before onCreateDialog builds the dialog, which is why it is set
        // here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` is lateinit, so any access before this assignment throws.
        binding = UserInfoSettingsLayoutBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        Log.d("dev_de", "[UserInfoSettingFragment]UserInfoSettingFragment onDismiss:${result}")
        val map = ArrayMap<String, Any>()
        map.put("from", OnboardingActivity.fromSource)
        map.put("mbid", mbid)
        map.put("email", AppContextHolder.prefs.store.f.email)
        map.put("result", result)
        AppDataUtils.logEvent(context, "registerPageClose", map)
        // The callback runs only after the close event has been logged.
        callback.invoke(result)
    }

    override fun onResume() {
        super.onResume()

        val prefs = AppContextHolder.prefs
        // The default turns a missing key into an empty string.
        mbid = prefs.sharedPreferences.getString("sp-key-mb-id", "").toString()
        val map = ArrayMap<String, Any>()
        map.put("from", OnboardingActivity.fromSource)
        map.put("mbid", mbid)
        map.put("email", prefs.store.f.email)
        AppDataUtils.logEvent(context, "registerPageShow", map)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `dialog!!` is non-null here because onCreateDialog runs before the view is created.
        val contentView = dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        val layoutParams = contentView.layoutParams
        // The height is 365 dp converted to pixels and truncated. For example, density 2.75 gives
        // 1003.75, which becomes 1003 px.
        layoutParams.height = (365 * resources.displayMetrics.density).toInt()

        val mBehavior = BottomSheetBehavior.from(contentView)
        // The sheet starts expanded so the full fixed height shows without dragging.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        loadingProgressBar = binding.pbUserInfoLoading


        val capitalizeFirstLetterWatcher = CapitalizeFirstLetterWatcher()
        binding?.etUserName?.addTextChangedListener(capitalizeFirstLetterWatcher)
        binding?.etUserName?.requestFocus()
        binding?.etUserName?.postDelayed(
            TaskRunner(
                this@UserInfoSettingFragment, 12
            ), 200
        )

        val prefs = AppContextHolder.prefs
        // This reads the same key as `retrieveEmail` below. The field keeps one copy, and the
        // local copy is what the requests and listeners receive.
        email = prefs.sharedPreferences.getString("sp-key-email", "").toString()
        val retrieveEmail =
            prefs.sharedPreferences.getString("sp-key-email", "").toString()
        val mbid = prefs.sharedPreferences.getString("sp-key-mb-id", "").toString()

        // Both observers use the same handler class, told apart by the indices 0 and 1.
        commentViewModel.value.repliesUpdate.observe(this,
            Observer<Any>(ProfileUpdateHandler(this@UserInfoSettingFragment, 0))
        )
        commentViewModel.value.likeUpdate.observe(this,
            Observer<Any>(ProfileUpdateHandler(this@UserInfoSettingFragment, 1))
        )

        // Load the current profile for this account
        ClientProxy.instance(prefs.context).sendRequest(
            MbNewsRequest.GET_MBID_USER_PROFILE,
            SocialCommentRequest(
                SocialCommentRequest.GET_MBID_USER_PROFILE,
                retrieveEmail,
                mbid,
                this@UserInfoSettingFragment
            )
        )

        // The three click listeners share one class, told apart by the indices 0, 1 and 2.
        binding.tvUserHandleStart.setOnClickListener(UserInfoClickListener(this@UserInfoSettingFragment, 0))
        binding.rlUserHandle.setOnClickListener(UserInfoClickListener(this@UserInfoSettingFragment, 1))
        binding.imgUserHandleQuestion.setOnClickListener(UserInfoClickListener(this@UserInfoSettingFragment, 2))

        binding.etUserHandle.addTextChangedListener(HandleTextWatcher(this@UserInfoSettingFragment, 2))
        // The login button and the name field's editor action both receive the email and local
        // mbid read above.
        binding.rlUserInfoLogin.setOnClickListener(ActionClickListener2(this, retrieveEmail, 1, mbid))
        binding.etUserName.setOnEditorActionListener(HandleEditorActionListener(this, retrieveEmail, mbid))
    }

    // Both fields must be non-empty before anything is sent. For example, handle "abc" with an
    // empty name sends no request and shows only the name error.
    fun updateProfile(retrieveEmail: String, mbid: String) {
        if (binding.etUserHandle.text.toString().length != 0 && binding.etUserName.text.toString().length != 0) {
            val map = ArrayMap<String, Any>()
            map.put("from", OnboardingActivity.fromSource)
            map.put("reaction", "send")
            map.put("mbid", this.mbid)
            map.put("handle", binding.etUserHandle.text.toString())
            map.put("displayName", binding.etUserName.text.toString())
            map.put("email", AppContextHolder.prefs.store.f.email)
            AppDataUtils.logEvent(context, "registerPageReaction", map)

            // The progress bar replaces the action icon, and the button is disabled while the
            // request is pending.
            loadingProgressBar.visibility = View.VISIBLE
            binding.loginActionIv.visibility = View.INVISIBLE
            binding.rlUserInfoLogin.isEnabled = false

            // This hides any error messages left from an earlier empty-field attempt.
            binding.tvUserHandleError.visibility = View.GONE
            binding.tvUserNameError.visibility = View.GONE
            val prefs = AppContextHolder.prefs
            val request = SocialCommentRequest(
                SocialCommentRequest.UPDATE_MBID_USER_PROFILE,
                retrieveEmail,
                mbid,
                this@UserInfoSettingFragment
            )

            // The handle is only sent while none has been saved yet
            if (savedHandle != "") {
                // For example, if savedHandle is "x", the handle is sent as "" and only the
                // display name carries the change.
                request.handle = ""
            } else {
                request.handle = binding.etUserHandle.text.toString()
            }

            request.displayName = binding.etUserName.text.toString()
            ClientProxy.instance(prefs.context).sendRequest(
                MbNewsRequest.UPDATE_MBID_USER_PROFILE, request
            )
        } else {
            // Each empty field is marked on its own, so both errors can show at once.
            if (binding.etUserHandle.text.toString().length == 0) {
                binding.tvUserHandleError.visibility = View.VISIBLE
                val message = context?.resources?.getString(R.string.socail_handle_empty)
                binding.tvUserHandleError.text = message
                binding.rlUserHandle.background =
                    context?.resources?.getDrawable(R.drawable.bg_user_info_setting_error)
            }
            if (binding.etUserName.text.toString().length == 0) {
                binding.tvUserNameError.visibility = View.VISIBLE
                val message = context?.resources?.getString(R.string.socail_user_name_empty)
                binding.tvUserNameError.text = message
                binding.rlUserName.background =
                    context?.resources?.getDrawable(R.drawable.bg_user_info_setting_error)
            }
        }
    }
}
