package news.ui;

import com.drasaren.news.protocal.model.Geolocation;

/**
 * This device and its user's settings, kept in AppComponents.store (hm.c) and sent with the
 * requests and logs.
 */
public final class DeviceInfo {
    public String uuid;
    public String deviceId;
    public String locale;
    public String groupId;
    /**
     * Seconds since the epoch of the first launch.
     */
    public long firstLaunch;
    public int sessionCount;
    public int openTimeCount;
    public String zipCode;
    public String prefecture;
    public String prefectureCode;
    public String prefectureId;
    public Geolocation geolocation;
    public boolean notificationEnabled;
    public String troubleshootingId;
}
