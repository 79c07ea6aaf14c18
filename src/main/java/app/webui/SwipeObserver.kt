/*
 * Maps each GameCenterRewardState emitted by the read-reward view model onto the fragment's
 * toastView. Ready and count-update events show the toast with a count, progress events refill the
 * progress bar, reward start and end events play and then hide the reward, and Finished or
 * SocialRewardResult hide the toast. Other values are only logged.
 */
package app.webui

import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.drasaren.news.protocal.model.GameCenterRewardState
import com.drasaren.news.ui.dialogs.fragments.WebDialogFragment

class SwipeObserver(val fragment: WebDialogFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A value of another type throws ClassCastException here; null passes the cast, matches no
        // branch and is logged by the final else.
        val state = value as GameCenterRewardState?
        if (state is GameCenterRewardState.None) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel None")
        } else if (state is GameCenterRewardState.RewardMgrReadyEvent) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel RewardMgrReadyEvent")
            fragment.toastView.isVisible = true
            fragment.toastView.setCount(state.count)
        } else if (state is GameCenterRewardState.RewardMgrUpdateCountEvent) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel RewardMgrUpdateCountEvent")
            fragment.toastView.isVisible = true
            fragment.toastView.setCount(state.count)
        } else if (state is GameCenterRewardState.RewardMgrProgressEvent) {
            val cdp = state.cdp
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel RewardMgrProgressEvent ${cdp.progress}")
            // The count shown during progress comes from the view model's requiredReadRewardCount,
            // not from the event.
            fragment.toastView.setCount(fragment.rewardViewModel.requiredReadRewardCount)
            // The bar shows what remains: a progress of 30 sets it to 70.
            fragment.toastView.binding.progressBar.setProgress(100 - cdp.progress)
        } else if (state is GameCenterRewardState.RewardMgrRewardStartEvent) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel RewardMgrRewardStartEvent ")
            fragment.toastView.showReward(state.s)
        } else if (state is GameCenterRewardState.RewardMgrRewardEndEvent) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel RewardMgrRewardEndEvent")
            val toastView = fragment.toastView
            toastView.getToastFinished()
            toastView.setVisibility(View.VISIBLE)
            // state.time is the delay in milliseconds before the captured toastView is hidden
            // again.
            fragment.mainLooperHandler.postDelayed({ toastView.setVisibility(View.GONE) }, state.time)
        } else if (state is GameCenterRewardState.Finished) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel Finished ")
            fragment.toastView.isVisible = false
        } else if (state is GameCenterRewardState.SocialRewardResult) {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel SocialRewardResult ")
            fragment.toastView.isVisible = false
        } else {
            Log.d("dev_debug", "[WebDialogFragment]gameCenterReadRewardViewModel else $state")
        }
    }
}
