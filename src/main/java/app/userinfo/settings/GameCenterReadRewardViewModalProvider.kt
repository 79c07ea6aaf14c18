/*
 * Supplies the GameCenterReadRewardViewModel scoped to the comment fragment. ViewModelProvider
 * builds it with the nested factory on the first call, and later calls get the same instance from
 * the fragment's ViewModelStore.
 */
package app.userinfo.settings

import androidx.lifecycle.ViewModelProvider
import com.drasaren.news.gcenter.GameCenterReadRewardViewModel
import com.drasaren.news.ui.social.CommentFragment

class GameCenterReadRewardViewModalProvider(val fragment: CommentFragment) :
    Function0<GameCenterReadRewardViewModel> {
    override fun invoke(): GameCenterReadRewardViewModel {
        return ViewModelProvider(
            fragment,
            GameCenterReadRewardViewModel.GameCenterReadRewardViewModalFactory()
        ).get(GameCenterReadRewardViewModel::class.java)
    }
}
