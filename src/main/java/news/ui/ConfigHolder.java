package news.ui;

/**
 * The game-center account and the reward counts, kept in AppComponents.store (hm.e).
 */
public final class ConfigHolder {
    public String token;
    public String username;
    public String password;
    public String syncCheck;
    public String rewardId;
    public int gemCount;
    public int dailyReadCount;
    public int dailyPlayCount;
    public int commentRewardCount;
    public int replyRewardCount;
}
