/*
 * Runs the account-check step of onboarding and reacts to its outcomes through EventBus handlers
 * that run on the main thread. Each onResume resets the view to the checking group and calls
 * AccountMangerHelper.checkAccounts with a PermissionCheckCallback built from this fragment and 2.
 * A FailureResult either reveals the ready group or advances onboarding, a TextState either
 * navigates to page 1 or opens the resend dialog, and a VerificationSuccessEvent finishes login.
 * Events reach the handlers only between onStart and onStop, after onCreateView has set binding.
 */
package com.drasaren.news.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.drasaren.android.news_tw.R
import com.drasaren.news.MbNewsApplication
import com.drasaren.news.databinding.FragmentOnboardingSsoMainBinding
import com.drasaren.news.sso.mbid.model.AccountData
import com.drasaren.news.ui.dialogs.fragments.EmailResendDialog
import com.onesignal.OneSignal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state.FailureResult
import app.state.LoginCompletedEvent
import app.state.TextState
import app.state.VerificationSuccessEvent
import app.social.AppDataUtils
import com.drasaren.news.sso.mbid.AccountMangerHelper
import app.channel.state.PermissionCheckCallback
import listeners.OnboardingClickListener
import app.tasks.GameCenterRewardManager

/**
 * When hideOptionalViews is true, onViewCreated hides the logo, the "from" view and the action
 * icon, and the TextState handler keeps that icon hidden.
 */
class MbIdCrossAppLoginFragment(private val hideOptionalViews: Boolean = false) :
    OnboardingFragment() {
    lateinit var binding: FragmentOnboardingSsoMainBinding
    /**
     * Must be non-null before a VerificationSuccessEvent arrives, because that handler
     * dereferences it with !!. The TextState handler checks it for null first.
     */
    var accountData: AccountData? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FailureResult) {
        val msg = event.error?.message
        val success = event.success
        Log.v("MbIdCross", "MbIdLookup Result Event $success $msg")
        // Both conditions must hold: success true with a non-null error still takes the else
        // branch and advances.
        if (event.error == null && success) {
            binding.groupLoginReady.isVisible = true
            // isInvisible keeps these groups' layout space, unlike isGone, so the screen does not
            // reflow when the groups switch.
            binding.groupLoginInputEmail.isInvisible = true
            binding.groupLoginCheck.isInvisible = true
        } else {
            listener?.onNext()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TextState) {
        // The loading spinner is cleared before either branch runs.
        binding.loginEmailLoadingPb.isGone = true
        binding.loginActionIv.isVisible = !hideOptionalViews
        if (event.expanded) {
            // When expanded is true the handler navigates to page index 1 and shows no dialog.
            listener?.onNavigate(1)
        } else {
            // Prefer the signed-in account's email, then the one shown on the account item
            EmailResendDialog(
                context,
                if (accountData != null && accountData!!.authToken.isNotEmpty()) {
                    accountData!!.email
                } else if (binding.viewAccountItem.isVisible) {
                    binding.mbidAccountEmail.text.toString()
                } else {
                    ""
                }
            ).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerificationSuccessEvent) {
        AppDataUtils.logLoginShow(
            context,
            OnboardingActivity.fromSource,
            "verificationSuccess",
            accountData!!.email,
            MbNewsApplication.analyticFastPast
        )
        // Logging and the reward claim run before LoginCompletedEvent is posted and before
        // navigation to page 2.
        GameCenterRewardManager.claimLoginReward(accountData!!.accountUserData.mbId)
        EventBus.getDefault().post(LoginCompletedEvent())
        listener?.onNavigate(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageName = "mbId"
        // The tag is sent on every creation of the fragment, including re-creation.
        OneSignal.sendTag("mbLogin", "true")
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        if (hideOptionalViews) {
            binding.loginLogoIv.isGone = true
            binding.loginLogoFrom.isGone = true
            binding.loginActionIv.isGone = true
        }
        // The logo drawable is set even when hideOptionalViews has already hidden the logo.
        val drawable = AppCompatResources.getDrawable(
            requireContext(), R.drawable.login_logo_tw_1
        )
        binding.loginLogoIv.setImageDrawable(drawable)
        // The action row and the skip button share one listener type and differ only in the index,
        // 0 or 1.
        binding.loginActionRl.setOnClickListener(
            OnboardingClickListener(this, 0)
        )
        binding.mbidLoginSkip.setOnClickListener(
            OnboardingClickListener(this, 1)
        )
    }

    public override fun onResume() {
        super.onResume()
        // Returning to the fragment always shows the checking state again and reruns the account
        // check.
        binding.groupLoginReady.isInvisible = true
        binding.groupLoginInputEmail.isInvisible = true
        binding.groupLoginCheck.isVisible = true
        AccountMangerHelper.checkAccounts(
            requireContext(),
            PermissionCheckCallback(this, 2)
        )
    }

    override fun onStart() {
        super.onStart()
        // Registering here is paired with unregistering in onStop. EventBus rejects a second
        // registration of the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // The close is logged with "input" on every stop, including when the app only moves to the
        // background.
        AppDataUtils.logLoginClose(
            context,
            OnboardingActivity.fromSource,
            "input",
            MbNewsApplication.analyticFastPast
        )
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // onViewCreated, onResume and the event handlers all use binding, so it must be assigned
        // here first.
        binding = FragmentOnboardingSsoMainBinding.inflate(inflater, container, false)
        return binding.root
    }
}
