/*
 * A sealed hierarchy of reward states and events, so a when over GameCenterRewardState can be
 * exhaustive without an else branch.
 */
package com.drasaren.news.protocal.model

sealed class GameCenterRewardState {
    data class RewardMgrReadyEvent(val count: Int) : GameCenterRewardState()
    data class RewardMgrProgressEvent(val cdp: CountDownProgress, val preCount: Int) : GameCenterRewardState()
    /**
     * Object subtypes carry no payload and compare by identity. Data subtypes compare by their
     * fields.
     */
    object RewardMgrProgressAbortEvent:GameCenterRewardState()
    data class RewardMgrRewardStartEvent(val s: String) : GameCenterRewardState()
    data class RewardMgrUpdateCountEvent(val count: Int) : GameCenterRewardState()
    data class RewardMgrRewardEndEvent(val time: Long) : GameCenterRewardState()
    data class SocialRewardResult(val result: Boolean, val eventId: Int, val reward: Int, val time: Long) : GameCenterRewardState()
    object Finished : GameCenterRewardState()
    object None : GameCenterRewardState()
}
