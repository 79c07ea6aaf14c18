/*
 * Runnable posted to hide the comment fragment's game-center toasts after a delay. Mode 0 marks
 * the reward flow Finished and hides both copies of the count toast, the binding's and the
 * overlay's. Any other mode hides only the two string toasts. Both branches throw if the
 * fragment's binding is null.
 */
package app.userinfo.settings

import android.util.Log
import android.view.View
import com.drasaren.news.protocal.model.GameCenterRewardState
import com.drasaren.news.ui.social.CommentFragment

class CommentFragmentDelayedTask(val fragment: CommentFragment, val i: Int) : Runnable {

    override fun run() {
        when(i){
            0 -> {
                Log.v("nathan_debug", "CommentFragment postDelayed reward finish ")
                fragment.rewardViewModel.rewardManager.postState(GameCenterRewardState.Finished)
                fragment.binding!!.gameCenterToast.visibility = View.GONE
                fragment.gameCenterToastView.visibility = View.GONE
            }
            else -> {
                fragment.gameCenterStringToastView.visibility = View.GONE
                fragment.binding!!.gameCenterStringToast.visibility = View.GONE
            }
        }
    }
}
