/*
 * Hosts onboarding pages in a bottom sheet dialog and steps through them as the pages call back
 * through OnboardingPageListener. On first view creation it builds the page list from the first
 * stored account: an empty auth token adds the in-app login page plus a verification code page,
 * otherwise only the login page. It then sets itself as each page's listener, marks the last page,
 * shows currentPage and logs a start event. On the last page onNext logs the end, requests the
 * user profile with the email and mbId read from preferences, posts LoginCompletedEvent and
 * dismisses. onViewCreated sets the global analyticFastPast flag, and onStop clears it.
 */
package com.drasaren.news.ui.mbid

import app.login.BottomSheetShowListener
import app.social.AppDataUtils
import app.state.LoginCompletedEvent
import com.drasaren.news.sso.mbid.AccountMangerHelper
import news.ui.AppContextHolder

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.onboarding.MbIdCrossAppLoginFragment
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.ui.onboarding.OnboardingFragment
import com.drasaren.news.ui.onboarding.VerificationCodeFragment

import org.greenrobot.eventbus.EventBus
import com.drasaren.news.protocal.request.MbNewsRequest

class MbidLoginBottomSheetDialog : BottomSheetDialogFragment(), OnboardingFragment.OnboardingPageListener {
    /**
     * Reset in onCreateDialog and set in onDismiss.
     */
    var dismissed = false
    /**
     * Set on both completion paths of onNext before the dialog closes.
     */
    var completed = false
    /**
     * Index into pages, kept with pages when the view is rebuilt, so the sheet resumes on the same
     * page.
     */
    var currentPage = 0
    val pages = arrayListOf<OnboardingFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dismissed = false
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(dialog, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.activity_mbid_login_bottomsheet,
            container,
            false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
    }

    override fun onStop() {
        super.onStop()
        MbNewsApplication.analyticFastPast = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog!!
        val bottomSheet = dialog.findViewById<View>(
            R.id.design_bottom_sheet
        )
        // Set before showPage commits a page, because the login page logs
        // OnboardingActivity.fromSource in its onCreate.
        OnboardingActivity.fromSource = "in_app_block"
        MbNewsApplication.analyticFastPast = true
        val analyticFastPast = MbNewsApplication.analyticFastPast
        // Only an empty list is filled, so a rebuilt view reuses the same page instances and
        // currentPage stays valid.
        if (pages.isEmpty()) {
            // Requires at least one stored account; only the first one decides the page list.
            val accountData = AccountMangerHelper.getAccounts(requireContext())[0]
            if (accountData.authToken.isEmpty()) {
                pages.add(MbIdInAppLoginFragment())
                pages.add(VerificationCodeFragment().apply { mbidLayout = analyticFastPast })
            } else pages.add(MbIdInAppLoginFragment())
        }
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        for (p in pages) p.listener = this
        // With a single page, the login page itself is the last page.
        pages[pages.size - 1].isLastPage = true
        showPage(currentPage)
        AppDataUtils.logEvent(
            context,
            "onboarding",
            ArrayMap<String, Any?>().apply {
                put("type", "start")
                put("page", "in_app_block")
            }
        )
    }

    override fun onNext() {
        // A lone MbIdCrossAppLoginFragment page completes the flow without the end log or the
        // profile request.
        if (pages.size == 1 && currentPage == pages.size - 1 &&
            pages[0] is MbIdCrossAppLoginFragment
        ) {
            completed = true
            EventBus.getDefault().post(LoginCompletedEvent())
            dismiss()
            return
        }
        // Pre-increment stores the new index before the page is shown.
        if (currentPage != pages.size - 1) showPage(++currentPage)
        else {
            completed = true
            AppDataUtils.logEvent(
                context,
                "onboarding",
                ArrayMap<String, Any?>().apply {
                    put("type", "end")
                    put("page", "in_app_block")
                }
            )
            val store = AppContextHolder.prefs
            // Both values default to an empty string when the key is absent.
            val email = store.sharedPreferences.getString("sp-key-email", "").toString()
            val mbId = store.sharedPreferences.getString("sp-key-mb-id", "").toString()
            ClientProxy.instance(store.context as Context).sendRequest(
                MbNewsRequest.GET_MBID_USER_PROFILE,
                SocialCommentRequest(
                    SocialCommentRequest.GET_MBID_USER_PROFILE,
                    email,
                    mbId,
                    this
                )
            )
            EventBus.getDefault().post(LoginCompletedEvent())
            dialog?.dismiss()
        }
    }

    override fun onPrevious() {
        // Does nothing on the first page.
        if (currentPage > 0) showPage(--currentPage)
    }

    /**
     * Moves ahead by visited pages and then calls onNext, which can advance again. For example,
     * with two pages at index 0, onNavigate(1) sets currentPage to 1, the last index, so onNext
     * completes the flow without showing page 1.
     */
    override fun onNavigate(visited: Int) {
        if (visited == 0) {
            onNext()
            return
        }
        // Clamps an overshoot to the last index, so the following onNext takes the completion
        // path.
        if (currentPage + visited > pages.size - 1) {
            currentPage = pages.size - 1
            onNext()
            return
        }
        currentPage += visited
        onNext()
    }

    fun showPage(page: Int) {
        // Arguments are enter, exit, pop-enter and pop-exit animations. commitAllowingStateLoss
        // lets the swap run after state is saved, but then the change can be lost on restore.
        childFragmentManager.beginTransaction()?.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )?.replace(
            R.id.fragment_container_view1,
            pages[page]
        )?.commitAllowingStateLoss()
    }
}
