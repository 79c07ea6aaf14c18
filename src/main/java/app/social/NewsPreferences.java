/*
 * Shared constants for news sources and stored settings: a fixed array of six default sources,
 * each a NewsPreference built from an id, a display name and an icon image address, plus string
 * keys for stored preferences.
 */
package app.social;

import com.drasaren.news.protocal.model.NewsPreference;

/**
 * Built-in news sources and preference keys.
 */
public abstract class NewsPreferences {

    /**
     * Entries keep the order listed; the first argument is the short lowercase id and the second
     * the name shown to users.
     */
    public static final NewsPreference DEFAULT_NEWS_SOURCES[] = new NewsPreference[]{
            new NewsPreference("ettoday", "ETtoday新聞雲", "https://cdn2.ettoday.net/style/mobileweb2014/images/push.jpg"),
            new NewsPreference("ltn", "自由時報電子報", "https://cache.ltn.com.tw/images/rwd_ltnlogo.png"),
            new NewsPreference("tvbs", "TVBS新聞網", "https://cc.tvbs.com.tw/portal/images/favicon.png"),
            new NewsPreference("setn", "三立新聞網", "https://img-s-msn-com.akamaized.net/tenant/amp/entityid/AAlkUwp.img?h=80&w=80&m=6&q=60&u=t&o=t&l=f"),
            new NewsPreference("mirrormedia", "鏡週刊", "https://img-s-msn-com.akamaized.net/tenant/amp/entityid/BByCvhd.img?h=80&w=80&m=6&q=60&u=t&o=t&l=f"),
            new NewsPreference("newtalk", "新頭殼", "https://img-s-msn-com.akamaized.net/tenant/amp/entityid/BBTPJNj.img?h=80&w=80&m=6&q=60&u=t&o=t&l=f")
    };

    static {
        new NewsPreference("cnn", "CNN", "https://yt3.ggpht.com/a/AGF-l79d7bv3lD8Hf5Cu3jBLyekhBnG9tDQt3we-LA=s176-c-k-c0x00ffffff-no-rj-mo");
        new NewsPreference("fox", "Fox News", "https://yt3.ggpht.com/a/AGF-l787wN9RukUSOAR_8fAit4P_uYYDTAXsIoLUIw=s176-c-k-c0x00ffffff-no-rj-mo");
        new NewsPreference("nbc", "NBC News", "https://yt3.ggpht.com/a/AGF-l7-Qq5yJxOoKSTQwsQx7N9Gk2a7xvFCNLMeqgQ=s176-c-k-c0x00ffffff-no-rj-mo");
    }

    /**
     * These keys share the sp-key- prefix of the news source settings key, which
     * PreferenceSerializer and TagSyncTask read as a literal string.
     */
    public static final String ALLOW_OVERWRITE_KEY = "sp-key-allow-overwrite-account-mgr";

    public static final String UGC_ACCEPT_KEY = "sp-key-ugc-accept";

    public static final String LOGIN_SETTINGS_KEY = "sp-key-login-settings";
}
