package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.hm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app-wide components, held once in news.ui.AppContextHolder.prefs. The application fills
 * context and the two SharedPreferences when it starts; the executor and the state are made here.
 */
public final class AppComponents {
    public Context context;
    /**
     * The app's main preferences (the "sp-key-..." values).
     */
    public SharedPreferences sharedPreferences;
    /**
     * Holds the settings JSON under the key "settings" (see app.social.AppContextHolder.sharedJson).
     */
    public SharedPreferences settingsPreferences;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Device, tab, game-center and account state.
     */
    public final hm store = new hm();
}
