/*
 * Models the launch-sync reply: account, geolocation, shared settings and favorites. Favorites
 * reuse GetMagazineSourceResponse.MagazineSources. Shared data groups tab orderings, per-id push
 * settings and per-id news-source switches.
 */
package com.drasaren.news.protocal.response;

import com.drasaren.news.protocal.model.Geolocation;
import com.drasaren.news.protocal.model.HomeSettings;

import java.util.ArrayList;
import java.util.List;

public class LaunchSyncResponse extends MbNewsResponse {
    public LaunchSyncData launchSync;

    public static class LaunchSyncData {
        public Object account;
        public Geolocation geolocation;
        public SharedData sharedData;
        public List<GetMagazineSourceResponse.MagazineSources> favorites;
    }

    public static class SharedData {
        public TabOrdering tabOrdering;
        public ArrayList<PushSettings> pushSettings;
        public ArrayList<NewsSource> newsSources;
    }

    /**
     * Home, news and newsPlusMagazines use HomeSettings.Page entries, while magazines and coupons
     * use the nested Vector pairs.
     */
    public static class TabOrdering {
        public ArrayList<HomeSettings.Page> home;
        public ArrayList<HomeSettings.Page> newsPlusMagazines;
        public ArrayList<HomeSettings.Page> news;
        public ArrayList<Vector> magazines;
        public ArrayList<Vector> coupons;
    }

    /**
     * Within this file, Vector means this name and vectorId pair, not java.util.Vector.
     */
    public static class Vector {
        public String name;
        public String vectorId;
    }

    public static class PushSettings {
        public String id;
        public boolean disabled;
        public int from;
        public int to;
    }

    public static class NewsSource {
        public String id;
        public boolean disabled;
    }
}
