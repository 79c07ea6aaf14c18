package app.events;

import com.drasaren.news.protocal.model.GameCenterRewardState;

public final class GameCenterRewardEvent {
    public final GameCenterRewardState rewardState;

    public GameCenterRewardEvent(GameCenterRewardState rewardState) {
        this.rewardState = rewardState;
    }
}
