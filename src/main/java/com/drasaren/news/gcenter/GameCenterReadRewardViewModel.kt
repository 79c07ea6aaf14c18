package com.drasaren.news.gcenter

import app.events.GameCenterRewardEvent
import app.tasks.GameCenterRewardManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameCenterReadRewardViewModel : ViewModel() {

  class GameCenterReadRewardViewModalFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      if (modelClass.isAssignableFrom(GameCenterReadRewardViewModel::class.java))
        return GameCenterReadRewardViewModel() as T
      throw IllegalArgumentException("Unable to construct viewmodel")
    }
  }

  val rewardManager: GameCenterRewardManager = GameCenterRewardManager
  var rewardState: String = ""
  val rewardLiveData = MutableLiveData<Any>()

  init {
    // for EventBus
    EventBus.getDefault().register(this)
  }

  override fun onCleared() {
    super.onCleared()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: GameCenterRewardEvent) {
    Log.v("reward_debug", "GameCenterReadRewardViewModel onEvent " + event)
    rewardLiveData.value = event.rewardState
  }

}
