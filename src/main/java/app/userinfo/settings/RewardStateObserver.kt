/*
 * Reacts to each GameCenterRewardState from the reward LiveData by updating two copies of each
 * toast: one in the fragment's binding and one in the dialog overlay. Finished, None and abort
 * states hide the toasts, while ready, progress and start events make them visible and set their
 * count or progress. Reward-end and social-result events schedule a delayed hide on the fragment's
 * main-thread Handler. A state that matches no branch, or a social result with event id 40,
 * changes nothing.
 */
package app.userinfo.settings

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.drasaren.android.news_tw.R
import com.drasaren.news.protocal.model.GameCenterRewardState
import com.drasaren.news.ui.social.CommentFragment
import news.ui.AppContextHolder

class RewardStateObserver(val fragment: CommentFragment) :
    Function1<GameCenterRewardState, Unit> {
    override fun invoke(state: GameCenterRewardState) {
        if (state == GameCenterRewardState.Finished) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData Finished")
            fragment.hideToasts()
        } else if (state == GameCenterRewardState.None) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData None")
            fragment.hideToasts()
        } else if (state is GameCenterRewardState.RewardMgrReadyEvent) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData RewardMgrReadyEvent")
            fragment.updateToastVisibility()
            // The ready event's count goes to both toast copies so they show the same number.
            var currentCount = state.count
            fragment.gameCenterToastView.setCount(currentCount)
            fragment.binding!!.gameCenterToast.setCount(currentCount)
        } else if (state == GameCenterRewardState.RewardMgrProgressAbortEvent) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData RewardMgrProgressAbortEvent")
            fragment.hideToasts()
        } else if (state is GameCenterRewardState.RewardMgrProgressEvent) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData RewardMgrProgressEvent")
            fragment.updateToastVisibility()
            fragment.gameCenterToastView.getToastCancel()
            fragment.binding!!.gameCenterToast.getToastCancel()
            var currentCount = state.preCount
            fragment.gameCenterToastView.setCount(currentCount)
            fragment.binding!!.gameCenterToast.setCount(currentCount)
            state.cdp.duration
            // The bar shows what is left rather than what has elapsed: a cdp.progress of 30 sets
            // both bars to 70.
            var progress = 100 - state.cdp.progress
            fragment.gameCenterToastView.binding.progressBar.setProgress(progress)
            fragment.binding!!.gameCenterToast.binding.progressBar.setProgress(progress)
        } else if (state is GameCenterRewardState.RewardMgrRewardStartEvent) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData RewardMgrRewardStartEvent ${state.s}")
            fragment.updateToastVisibility()
            // Only one copy gets showReward: the overlay toast if updateToastVisibility left it
            // visible, otherwise the binding's toast.
            if (fragment.gameCenterToastView.visibility == View.VISIBLE) {
                fragment.gameCenterToastView.showReward(state.s)
            } else {
                fragment.binding!!.gameCenterToast.showReward(state.s)
            }
        } else if (state is GameCenterRewardState.RewardMgrRewardEndEvent) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData RewardMgrRewardEndEvent")
            fragment.gameCenterToastView.getToastFinished()
            fragment.binding!!.gameCenterToast.getToastFinished()

            // After a reward ends, the count is taken from the size of what store.a() returns, not
            // from the event.
            fragment.gameCenterToastView.setCount(AppContextHolder.prefs.store.a().size)
            fragment.binding!!.gameCenterToast.setCount(AppContextHolder.prefs.store.a().size)

            fragment.updateToastVisibility()

            // The Handler is created once on the main looper and kept on the fragment, so later
            // posts reuse it.
            if (fragment.mainHandler == null) {
                fragment.mainHandler = Handler(Looper.getMainLooper())
            }
            // The hide runs after the event's time, in milliseconds.
            fragment.mainHandler?.postDelayed(
                fragment.hideToastRunnable,
                (state as GameCenterRewardState.RewardMgrRewardEndEvent).time
            )
        } else if (state is GameCenterRewardState.RewardMgrUpdateCountEvent) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData RewardMgrUpdateCountEvent")
            fragment.gameCenterToastView.setCount(state.count)
            fragment.binding!!.gameCenterToast.setCount(state.count)
        } else if (state is GameCenterRewardState.SocialRewardResult) {
            Log.v("nathan_debug", "CommentFragment rewardStateLiveData SocialRewardResult")
            // Ids 41 and 43 show a message built from 5 minus the stored comment or reply count;
            // for example, a commentRewardCount of 2 gives 3. Any other id gets an empty message.
            if (state.eventId != 40) {
                fragment.hideToasts()
                val currentString = when (state.eventId) {
                    41 -> {
                        fragment.requireContext().getString(
                            R.string.gem_reward_social_comment_success,
                            5 - AppContextHolder.prefs.store.e.commentRewardCount
                        )
                    }

                    43 -> {
                        fragment.requireContext().getString(
                            R.string.gem_reward_social_reply_success,
                            5 - AppContextHolder.prefs.store.e.replyRewardCount
                        )
                    }

                    else -> {
                        ""
                    }
                }
                fragment.gameCenterStringToastView.setText(currentString)
                fragment.binding!!.gameCenterStringToast.setText(currentString)
                fragment.updateStringToast()

                // The "+reward" text is set only for a successful result; otherwise both views
                // keep whatever reward string they already held.
                if (state.result) {
                    fragment.gameCenterStringToastView.setRewardString("+${state.reward}")
                    fragment.binding!!.gameCenterStringToast.setRewardString("+${state.reward}")
                }

                if (fragment.mainHandler == null) {
                    fragment.mainHandler = Handler(Looper.getMainLooper())
                }
                // Mode 1 of CommentFragmentDelayedTask hides the string toasts 3000 ms later; each
                // result posts a new task without removing earlier ones.
                fragment.mainHandler?.postDelayed(
                    CommentFragmentDelayedTask(fragment, 1),
                    3000
                )
            }
        }
    }
}
