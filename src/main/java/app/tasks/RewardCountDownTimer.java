/*
 * Runs a reading-reward countdown for GameCenterRewardManager: each tick posts a progress event,
 * and on finish, unless the manager's state is an abort event, it posts an updated count, appends
 * the item to a browsed history in shared preferences, claims the read reward and posts an end
 * event.
 */
package app.tasks;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import app.core2.AppComponents;
import app.social.NewsPreferences;

import com.google.android.gms.internal.ads.hm;
import com.drasaren.news.protocal.model.CountDownProgress;
import com.drasaren.news.protocal.model.GameCenterRewardState;
import com.drasaren.news.protocal.model.NewsPreference;

import java.util.List;

import news.ui.AppContextHolder;
import news.ui.ConfigHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RewardCountDownTimer extends CountDownTimer {
    /**
     * Countdown length and tick interval, both in milliseconds as CountDownTimer expects.
     */
    public RewardCountDownTimer(long j, long j2) {
        super(j, j2);
    }

    public final void onFinish() {
        CountDownProgress countDownProgress = GameCenterRewardManager.countDownProgress;
        GameCenterRewardManager gameCenterRewardManager = GameCenterRewardManager.instance;
        GameCenterRewardState gameCenterRewardState = GameCenterRewardManager.state;
        Log.v("dev_debug", "onFinish " + countDownProgress + " " + gameCenterRewardState);
        // An abort posted during the countdown skips recording and claiming entirely.
        boolean z = GameCenterRewardManager.state instanceof GameCenterRewardState.RewardMgrProgressAbortEvent;
        if (!z && !z) {
            AppComponents appComponents = AppContextHolder.prefs;
            // The size is read before the append below, so adding one gives the size after it: 4
            // stored items post a count of 5.
            GameCenterRewardManager.postState(new GameCenterRewardState.RewardMgrUpdateCountEvent(appComponents.store.a().size() + 1));
            hm hmVar = appComponents.store;
            String key = ((ConfigHolder) hmVar.e).token;
            String str = GameCenterRewardManager.lastMessage;
            // Append the browsed item and persist the whole history as JSON.
            List list = hmVar.a();
            list.add(str);
            String str2 = (String) hmVar.g;
            JSONArray jsonArray = new JSONArray();
            for (Object item : list) {
                jsonArray.put(item);
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // If put fails, the error is only printed and the object is saved without the
                // history array.
                jsonObject.put(str2, jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferences.Editor editor = appComponents.sharedPreferences.edit();
            NewsPreference[] newsPreferenceArr = NewsPreferences.DEFAULT_NEWS_SOURCES;
            editor.putString("sp-key-browsed-history", jsonObject.toString()).apply();
            GameCenterRewardManager.claimReadGem(str);
            GameCenterRewardManager.postState(new GameCenterRewardState.RewardMgrRewardEndEvent(5000));
        }
    }

    public final void onTick(long j) {
        GameCenterRewardManager gameCenterRewardManager = GameCenterRewardManager.instance;
        // The percentage is the time left over a 3000 ms span, truncated: 1500 ms remaining gives
        // 50 and 1999 ms gives 66.
        GameCenterRewardManager.postState(new GameCenterRewardState.RewardMgrProgressEvent(new CountDownProgress(j, (int) ((((float) j) / 3000.0f) * 100.0f)), AppContextHolder.prefs.store.a().size()));
    }
}
