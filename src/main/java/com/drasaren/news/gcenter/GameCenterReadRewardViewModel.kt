/*
 * Links an article screen to the game-center reward system. It forwards reading starts and comment
 * or reply posts to GameCenterRewardManager. It relays GameCenterRewardEvent results from EventBus
 * into rewardLiveData for observers. The instance registers with the default EventBus when created
 * and unregisters in onCleared, so it gets events only while the ViewModel lives.
 */
package com.drasaren.news.gcenter

import app.events.GameCenterRewardEvent
import app.tasks.GameCenterRewardManager
import com.drasaren.news.protocal.model.GameCenterRewardState
import com.drasaren.news.protocal.request.GAME_CENTER_EVENT_MB_ID_COMMENT
import com.drasaren.news.protocal.request.GAME_CENTER_EVENT_MB_ID_REPLY
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameCenterReadRewardViewModel : ViewModel() {

  /**
   * Builds only this ViewModel; any other requested class gets IllegalArgumentException.
   */
  class GameCenterReadRewardViewModalFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // isAssignableFrom also passes when modelClass is a supertype such as ViewModel itself.
      if (modelClass.isAssignableFrom(GameCenterReadRewardViewModel::class.java))
        return GameCenterReadRewardViewModel() as T
      throw IllegalArgumentException("Unable to construct viewmodel")
    }
  }

  /**
   * The methods below call the GameCenterRewardManager object directly rather than through this
   * field.
   */
  val rewardManager: GameCenterRewardManager = GameCenterRewardManager
  var rewardState: String = ""
  val rewardLiveData = MutableLiveData<GameCenterRewardState>()
  // Articles still to read for the next gem
  val requiredReadRewardCount = 1

  init {
    // for EventBus
    EventBus.getDefault().register(this)
  }

  // The article shown: its reading countdown starts
  fun startReadingNews(url: String) {
    GameCenterRewardManager.startReading(url)
  }

  // A comment posted on the news
  fun claimReadReward(newsId: String, commentCount: Number) {
    // The key joins both values with a dash: news "a1" with 3 comments gives "a1-3".
    GameCenterRewardManager.claimSocialReward(GAME_CENTER_EVENT_MB_ID_COMMENT, "$newsId-$commentCount")
  }

  // A reply posted to the comment
  fun claimReadReward(newsId: String, commentId: String) {
    GameCenterRewardManager.claimSocialReward(GAME_CENTER_EVENT_MB_ID_REPLY, "$newsId-$commentId")
  }

  override fun onCleared() {
    super.onCleared()
    EventBus.getDefault().unregister(this)
  }

  /**
   * MAIN mode delivers on the main thread, which LiveData requires for setting value.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: GameCenterRewardEvent) {
    Log.v("reward_debug", "GameCenterReadRewardViewModel onEvent " + event)
    rewardLiveData.value = event.rewardState
  }

}
