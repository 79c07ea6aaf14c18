/*
 * Runs an onboarding flow as a bottom sheet. Its child pages are OnboardingFragment instances
 * swapped into one container, and the dialog serves as their listener for next, previous and
 * navigate callbacks. onViewCreated builds the page list once, restores the saved page index from
 * shared preferences and shows that page. Each move writes the new index back so the flow can
 * resume where it stopped. Finishing the last page marks onboarding finished and sends a profile
 * request, and when news is set it also posts a completion event and briefly shows a verification
 * dialog. Dismissal resets the stored index unless the verification-code page is current, clears
 * isShowing and hands any stored access token to onTokenReady.
 */
package com.drasaren.news.ui.onboarding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import app.onboarding.FunctionObserver
import app.onboarding.OnboardingCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.protocal.ClientProxy
import com.drasaren.news.protocal.request.SocialCommentRequest
import com.drasaren.news.ui.dialogs.UserInfoVerifyDialog
import com.drasaren.news.viewmodal.CommentViewModal
import app.social.AppDataUtils
import com.drasaren.news.sso.mbid.AccountMangerHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.state.OnboardingCompleteEvent
import app.state.FlagHolder
import news.ui.AppContextHolder
import org.greenrobot.eventbus.EventBus
import com.drasaren.news.protocal.request.MbNewsRequest

/**
 * The secondary constructor passes no arguments on, so whenever news is given, skipAccountCheck is
 * false and onTokenReady is null.
 */
class OnboardingBottomSheetDialog(private val skipAccountCheck: Boolean = false, private val onTokenReady: ((String) -> Unit)? = null) : BottomSheetDialogFragment(), OnboardingFragment.OnboardingPageListener {
    /**
     * A non-empty value makes onNext post the completion event and show the verification dialog
     * after the last page.
     */
    var news: String = ""
    constructor(news: String) : this() {
        this.news = news
    }

    /**
     * Filled only while empty in onViewCreated, so a recreated view reuses the same fragment
     * objects.
     */
    private val pages = ArrayList<OnboardingFragment>()
    private var currentPage = 0
    /**
     * The view model is created on the first read of value, which happens at the end of
     * onViewCreated.
     */
    private val commentViewModelLazy = lazy { ViewModelProvider(this)[CommentViewModal::class.java] }

    companion object {
        /**
         * Set true in onCreate and false in onDismiss, and shared by all instances because it
         * lives in the companion.
         */
        @JvmField
        var isShowing: Boolean = false
    }

    /**
     * On the last page this finishes the flow instead of advancing. Otherwise it pre-increments
     * currentPage, stores the new value and shows that page.
     */
    override fun onNext() {
        if (currentPage == pages.size - 1) {
            val fromTo = ArrayMap<String, Any?>()
            fromTo["from"] = OnboardingActivity.fromSource
            fromTo["type"] = "end"
            fromTo["page"] = "onboardingdialog"
            AppDataUtils.logEvent(context, "onboarding", fromTo)
            AppContextHolder.prefs.store.b = true
            // Removing the saved index makes the next open read the default of 0.
            AppContextHolder.prefs.sharedPreferences.edit()
                .putBoolean("sp-key-onboarding_finished", true)
                .remove("sp-key-onboarding-page-index")
                .apply()
            Log.d("dev_de", "onNext:${news}")
            val email = AppContextHolder.prefs.sharedPreferences.getString("sp-key-email","").toString()
            val mbId = AppContextHolder.prefs.sharedPreferences.getString("sp-key-mb-id","").toString()
            // The request is given this dialog, and the reply is handled through the observer
            // registered at the end of onViewCreated.
            ClientProxy.instance(AppContextHolder.prefs.context).sendRequest(
                MbNewsRequest.GET_MBID_USER_PROFILE,
                SocialCommentRequest(SocialCommentRequest.GET_MBID_USER_PROFILE, email, mbId, this)
            )
            if(news != ""){
                EventBus.getDefault().post(OnboardingCompleteEvent())
                val dialog = context?.let { UserInfoVerifyDialog(it) }
                dialog?.show()
                // The dialog is dismissed after 1000 ms on the main looper. It is null when
                // context is null, and then nothing is shown.
                Handler(Looper.getMainLooper()).postDelayed({ dialog?.dismiss() }, 1000)
            }

        } else {
            // The index is incremented before it is stored, so the stored value equals the page
            // shown next. For example, from page 0 it stores and shows 1.
            AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-onboarding-page-index", ++currentPage).apply()
            showPage(currentPage)
        }
    }

    override fun onPrevious() {
        // Does nothing on the first page, so the index never drops below 0.
        if (currentPage > 0) {
            AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-onboarding-page-index", --currentPage).apply()
            showPage(currentPage)
        }
    }

    /**
     * A target of 0 acts as onNext. Other values move currentPage forward by target before onNext
     * adds one more. For example, with three pages on page 0 and target 1, currentPage becomes 1
     * and onNext shows page 2.
     */
    override fun onNavigate(target: Int) {
        if(target == 0){
            onNext()
        } else{
            // On the cross-app login page, target 2 closes the dialog instead of skipping, and
            // other targets are not clamped here.
            if(pages[currentPage] is MbIdCrossAppLoginFragment){
                if(target==2){
                    dismiss()
                } else {
                    currentPage += target
                    onNext()
                }
            }else{
                // Clamps to the last page so onNext finishes instead of indexing past the end. For
                // example, with two pages on page 0 and target 1, 1 >= 1 holds, so currentPage
                // becomes 1 and the flow completes.
                if(currentPage+target>=pages.size-1){
                    currentPage = pages.size-1
                    onNext()
                }else{
                    currentPage += target
                    onNext()
                }
            }

        }
    }

    fun showPage(itemIndex: Int) {
        // allowStateLoss lets the swap commit even after the fragment's state has been saved.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.fragment_container_view1,
                pages[itemIndex]
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogDialogStyle)
        isShowing = true
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        FirebaseCrashlytics.getInstance().log(
            "Page:OnboardingBottomSheetDialog"
        )
        // FlagHolder(false) is posted here and FlagHolder(true) in onDismiss, so subscribers see a
        // pair around the dialog's life.
        EventBus.getDefault().post(FlagHolder(false))
        return super.onCreateDialog(savedInstanceState).apply {
            // Expands the sheet once the dialog is shown, so it does not open half-collapsed.
            setOnShowListener {
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.activity_onboarding_bottomsheet, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        pages.forEach { it.onPageEntered() }

        // pages stays empty if the dialog is dismissed before onViewCreated runs. When the
        // verification-code page is current, the index is kept so reopening returns to that page.
        if (pages.isNotEmpty() && pages[currentPage] !is VerificationCodeFragment) {
            // Reset onboarding page index once dismissed and user is not doing email verify. Discard previous index.
            AppContextHolder.prefs.sharedPreferences.edit().putInt("sp-key-onboarding-page-index", 0).apply()
        }
        isShowing = false

        val accessToken = AppContextHolder.prefs.sharedPreferences.getString("sp-key-user-accesstoken", "")
        Log.d("dev_de", "[OnboardingBottomSheetDialog]onDismiss:${!accessToken.isNullOrEmpty()}")

        // Invoked only with a non-empty token, and only when a callback was passed to the primary
        // constructor.
        if (onTokenReady != null && accessToken != null && accessToken.isNotEmpty())
            onTokenReady.invoke(accessToken)

        EventBus.getDefault().post(FlagHolder(true))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists here because onCreateDialog runs before onViewCreated in a dialog
        // fragment.
        val dialog = dialog!!
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (pages.isEmpty()) {
            val ctx = requireContext()
            val accountList = AccountMangerHelper.getAccountList(ctx)
            Log.d("dev_com", "[OnboardingBottomSheetDialog]accountList:${accountList},${skipAccountCheck}")
            // With stored accounts and no skip flag, three pages are built, starting with
            // cross-app login. Otherwise two pages are built, with mbidLoginDefault set to true on
            // the email page.
            if(accountList.isNotEmpty() && !skipAccountCheck) {
                MbNewsApplication.isCrossAppLoginShown = true
                pages.add(MbIdCrossAppLoginFragment(true))
                pages.add(EmailFragment().apply { mbidLoginDefault = false; mbidLogin = false })
                pages.add(VerificationCodeFragment())
            } else {
                pages.add(EmailFragment().apply { mbidLoginDefault = true; mbidLogin = false })
                pages.add(VerificationCodeFragment())
            }
        }

        with(BottomSheetBehavior.from(bottomSheet)) {
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Each page gets this dialog as its listener and receives onPageExited before any page is
        // shown.
        pages.forEach { it.listener = this; it.onPageExited() }
        pages.last().isLastPage = true
        // A stored index beyond the current list falls back to 0. For example, a saved 2 with only
        // two pages built gives 0.
        currentPage = AppContextHolder.prefs.sharedPreferences.getInt("sp-key-onboarding-page-index", 0)
        if (currentPage > pages.size - 1)
            currentPage = 0
        showPage(currentPage)
        val fromTo = ArrayMap<String, Any?>()
        fromTo["type"] = "start"
        fromTo["page"] = "onboardingdialog"

        AppDataUtils.logEvent(context, "onboarding", fromTo)

        // The profile asked for when the last page is done (811) decides where the user goes next
        commentViewModelLazy.value.repliesUpdate.observe(viewLifecycleOwner, FunctionObserver(OnboardingCallback(this)))
    }

}
