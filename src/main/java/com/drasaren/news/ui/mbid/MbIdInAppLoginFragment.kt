/*
 * Shows the in-app login page of the onboarding flow, logs onboarding start and end events, and
 * reacts to results posted on EventBus. The fragment registers with the bus in onStart and
 * unregisters in onStop, so its three main-thread handlers run only while it is started. A
 * FailureResult swaps the loading group for the ready group on success, and otherwise navigates
 * and posts LoginFailedEvent. A TextState either advances or opens a resend dialog, and a
 * VerificationSuccessEvent logs, claims a login reward and advances. No code here assigns
 * accountData or retry.
 */
package com.drasaren.news.ui.mbid

import app.channel.state.PermissionCheckCallback
import app.login.MbIdLoginClickListener
import app.tasks.GameCenterRewardManager
import app.social.AppDataUtils
import app.state.FailureResult
import app.state.LoginFailedEvent
import app.state.TextState
import app.state.VerificationSuccessEvent
import com.drasaren.news.sso.mbid.AccountMangerHelper
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.drasaren.news.MbNewsApplication
import com.drasaren.news.databinding.FragmentMbidInappLoginBinding
import com.drasaren.news.sso.mbid.model.AccountData
import com.drasaren.news.ui.dialogs.fragments.EmailResendDialog
import com.drasaren.news.ui.onboarding.OnboardingActivity
import com.drasaren.news.ui.onboarding.OnboardingFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MbIdInAppLoginFragment : OnboardingFragment() {
    /**
     * Reading binding before onCreateView assigns this throws, and it is never cleared when the
     * view is destroyed.
     */
    lateinit var _binding: FragmentMbidInappLoginBinding
    val binding: FragmentMbidInappLoginBinding
        get() = _binding
    /**
     * While null, onResume skips the login-show log, but the TextState and
     * VerificationSuccessEvent handlers dereference it with !! and would throw.
     */
    var accountData: AccountData? = null
    /**
     * Chooses the stage label "retry" or "input" in the login-show log.
     */
    var retry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before logging because the event map reads pageName.
        pageName = "mbId"
        AppDataUtils.logEvent(
            context,
            "onboarding",
            ArrayMap<String, Any?>().apply {
                put("type", "start")
                put("page", pageName)
                put("from", OnboardingActivity.fromSource)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMbidInappLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the pageName set in onCreate, so this end event pairs with the start event.
        AppDataUtils.logEvent(
            context,
            "onboarding",
            ArrayMap<String, Any?>().apply {
                put("type", "end")
                put("page", pageName)
                put("from", OnboardingActivity.fromSource)
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: FailureResult) {
        Log.v("MbIdInApp", "MbIdLookup Result Event ${result.success} ${result.error?.message}")
        // A result flagged successful that still carries an error is treated as a failure.
        if (result.error == null && result.success) {
            binding.groupLoadState.isVisible = false
            binding.groupReadyState.isVisible = true
        } else {
            // With the bottom sheet as listener, onNavigate(1) moves the current page forward by
            // one and then calls onNext; if listener is null, only the failure event is posted.
            listener?.onNavigate(1)
            EventBus.getDefault().post(LoginFailedEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mbidLoginSkip.setOnClickListener(
            MbIdLoginClickListener(
                this,
                0
            )
        )
        binding.loginActionRl.setOnClickListener(
            MbIdLoginClickListener(
                this,
                1
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this page repeats the account check.
        AccountMangerHelper.checkAccounts(requireContext(), PermissionCheckCallback(this, 1))

        accountData?.let {
            AppDataUtils.logLoginShow(
                context,
                OnboardingActivity.fromSource,
                if (retry) "retry" else "input",
                it.email,
                MbNewsApplication.analyticFastPast
            )
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Always logs the "input" stage, even when retry selected "retry" in onResume.
        AppDataUtils.logLoginClose(
            requireContext(),
            OnboardingActivity.fromSource,
            "input",
            MbNewsApplication.analyticFastPast
        )
        // Non-sticky events posted after this point are not delivered to this fragment.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(state: TextState) {
        Log.v("MbIdInApp", "Subscribe onEvent ")
        // The spinner is hidden and the action icon restored whatever the state says.
        binding.loginEmailLoadingPb.isVisible = false
        binding.loginActionIv.isVisible = true
        // expanded true advances to the next page; false opens the resend dialog for the account
        // email.
        if (state.expanded) listener?.onNext()
        else EmailResendDialog(context, accountData!!.email).show()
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
        // The reward is claimed with the mbId from the account's user data after the success is
        // logged.
        GameCenterRewardManager.claimLoginReward(accountData!!.accountUserData.mbId)
        listener?.onNext()
    }
}
