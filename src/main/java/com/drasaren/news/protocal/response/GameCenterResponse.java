/*
 * Gson maps the game-center reply onto these fields, using @SerializedName where the JSON key
 * differs from the field, as with start and end for the serial code range. Fields without the
 * annotation keep their JSON names.
 */
package com.drasaren.news.protocal.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameCenterResponse extends MbNewsResponse implements Serializable {

    public String status;
    public String username;
    public int uid;
    @SerializedName("player_status") public PlayerStatus playerStatus;
    public String password;
    @SerializedName("serial_code") public String serialCode;
    @SerializedName("start") public int serialCodeStart;
    @SerializedName("end") public int serialCodeEnd;

    public static class PlayerStatus implements Serializable {
        /**
         * Each player-status count is read from its renamed key, e.g. total_entry fills gemCount.
         */
        @SerializedName("total_entry") public int gemCount;
        @SerializedName("entry_per_game") public int gemRewardPerChance;
        @SerializedName("remain_chances") public int gemRewardChances; // 玩家剩餘機會次數
        @SerializedName("limited_chances") public int gemRewardChanceLimit;
    }
}
