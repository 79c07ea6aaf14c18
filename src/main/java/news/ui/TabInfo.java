/*
 * Keeps the home tab page list in step with incoming HomeSettings and persists it as JSON under
 * "sp-key-home-pages" in the preferences from AppContextHolder. updateHomeSettings loads the
 * stored list on first use, drops pages no longer offered, inserts new ones and copies
 * default-page flags. It then saves when needed and marks new campaign pages against the settings
 * it last accepted. The method is synchronized on the instance, which guards homePages and
 * homeSettings across callers.
 */
package news.ui;

import app.social.DisplayUtils;
import app.social.NewsPreferences;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.drasaren.news.protocal.model.HomeSettings;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.protocal.model.NewsSourceSettings;
import com.drasaren.news.protocal.model.WebAppearanceSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

public final class TabInfo {
    public String prefsKey;
    public String prefsJson;
    public WebAppearanceSettings webAppearance;
    /**
     * Last accepted settings; its campaignPages is the baseline for marking new campaign pages,
     * and it is null until the first update is accepted.
     */
    public HomeSettings homeSettings;
    public NewsSourceSettings newsSources;

    // 首頁分頁清單，第一次呼叫時從 SharedPreferences 載入
    public List<HomeSettings.Page> homePages;

    public boolean dirty;

    /**
     * 依新的 HomeSettings 同步首頁分頁清單（刪除、新增、順序與預設頁），必要時存回 SharedPreferences。
     * 回傳是否有變更。
     */
    public synchronized boolean updateHomeSettings(HomeSettings homeSettingsUp, boolean fromUnsignInHomeTab) {
        boolean needDbHomePages = false;

        if (homePages == null) {
            SharedPreferences prefs = AppContextHolder.prefs.sharedPreferences;
            NewsPreference[] defaultNewsSources = NewsPreferences.DEFAULT_NEWS_SOURCES;
            String homePagesSaved = prefs.getString("sp-key-home-pages", "");
            // An empty saved string or a JSON null leaves homePages null, so the incoming pages
            // are used and a save is forced.
            if (!homePagesSaved.isEmpty()) {
                Gson gson = new Gson();
                HomeSettings.Page[] arr = (HomeSettings.Page[]) gson.fromJson(homePagesSaved, HomeSettings.Page[].class);
                if (arr != null)
                    homePages = new ArrayList<>(Arrays.asList(arr));
            }
            if (homePages == null) {
                // homePages now shares the list object of homeSettingsUp.pages, so the removal and
                // insertion passes below find every page already present.
                homePages = homeSettingsUp.pages;
                needDbHomePages = true;
            } else {
                for (HomeSettings.Page p : homePages) {
                    // Clearing newAdded on loaded pages means only pages inserted during this call
                    // carry the flag.
                    p.newAdded = false;
                }
            }
        }

        // 移除設定中已不存在的分頁
        for (ListIterator<HomeSettings.Page> it = homePages.listIterator(); it.hasNext(); ) {
            HomeSettings.Page pageDb = it.next();
            // Membership uses List.contains, so it depends on Page.equals rather than on vectorId.
            if (!homeSettingsUp.pages.contains(pageDb)) {
                it.remove();
                needDbHomePages = true;
            }
        }

        boolean needUiDisplay = false;
        for (int loop = 0; loop < homeSettingsUp.pages.size(); loop++) {
            HomeSettings.Page pageUp = homeSettingsUp.pages.get(loop);

            if (!homePages.contains(pageUp)) {
                pageUp.newAdded = true;
                // Inserting at index loop places a new page where the incoming list has it.
                // Example: stored [A,C] with incoming [A,B,C] gives [A,B,C].
                homePages.add(loop, pageUp);
                needDbHomePages = true;
            }

            // 同一位置的分頁不同，代表順序有變
            HomeSettings.Page pageDb = homePages.get(loop);
            // Only a flag is raised, and homePages keeps its own order. Example: stored [A,B] with
            // incoming [B,A] sets needUiDisplay at loop 0 and leaves [A,B]. pageUp.vectorId must
            // be non-null.
            if (!pageUp.vectorId.equals(pageDb.vectorId)) {
                needUiDisplay = true;
            }

            // Sync 'isDefaultPage' from appConfig.
            for (int diff = 0; diff < homePages.size(); diff++) {
                HomeSettings.Page pLooped = homePages.get(diff);
                if (pageUp.vectorId.equals(pLooped.vectorId) && pageUp.isDefaultPage != pLooped.isDefaultPage) {
                    pLooped.isDefaultPage = pageUp.isDefaultPage;
                    needDbHomePages = true;
                }
            }
        }

        Log.v("dev_debug", "setHomeSetting check: " + fromUnsignInHomeTab + "/" + needDbHomePages + "/" + needUiDisplay + "/" + (!fromUnsignInHomeTab && needUiDisplay));

        // When fromUnsignInHomeTab is true, a difference only in order is not saved.
        if (needDbHomePages || !fromUnsignInHomeTab && needUiDisplay) {
            SharedPreferences.Editor editor = AppContextHolder.prefs.sharedPreferences.edit();
            NewsPreference[] defaultNewsSources = NewsPreferences.DEFAULT_NEWS_SOURCES;
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            editor.putString("sp-key-home-pages", DisplayUtils.toJson(homePages)).apply();
        }

        // 行銷頁：先前沒有的標為新增
        if (homeSettingsUp.campaignPages != null && homeSettings != null && homeSettings.campaignPages != null) {
            for (int i = 0; i < homeSettingsUp.campaignPages.size(); i++) {
                HomeSettings.Page p = homeSettingsUp.campaignPages.get(i);
                if (!homeSettings.campaignPages.contains(p)) {
                    p.newAdded = true;
                }
            }
        }

        // An order-only change from the unsigned home tab keeps the older settings, so the next
        // call compares campaign pages against that older list.
        if (!(fromUnsignInHomeTab && (needUiDisplay && !needDbHomePages)))
            this.homeSettings = homeSettingsUp;

        // From the unsigned home tab only stored-list changes count; otherwise an order difference
        // also reports a change.
        if (fromUnsignInHomeTab) {
            return needDbHomePages;
        }
        return needDbHomePages || needUiDisplay;
    }
}
