/*
 * Applies the theme picked in the theme dialog. Each item is an Integer passed straight to
 * AppCompatDelegate.setDefaultNightMode. The field "selected" holds the mode that is current when
 * the listener is built. A different pick is saved and applied, and an event is posted. The dialog
 * is cancelled either way.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDelegate;

import app.core2.AppComponents;
import app.social.NewsPreferences;
import app.state.ThemeChangedEvent;

import com.drasaren.news.MbNewsApplication;
import com.drasaren.news.protocal.model.NewsPreference;
import com.drasaren.news.ui.dialogs.ThemeDialog;

import java.util.ArrayList;
import java.util.List;

import news.ui.AppContextHolder;

public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    public final ThemeDialog themeDialog;
    public final List items;
    public final int selected;

    public ThemeItemClickListener(ThemeDialog themeDialog, ArrayList list, int selected) {
        this.themeDialog = themeDialog;
        this.items = list;
        this.selected = selected;
    }

    @Override
    // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int defaultId = ThemeDialog.defaultId;
        Dialog dialog = this.themeDialog;

        // Throws NullPointerException before anything changes if the dialog is null.
        dialog.getClass();
        // A null item would throw on unboxing here.
        int intValue = (Integer) this.items.get(position);
        // Picking the current mode again skips the save, the mode change and the event.
        if (this.selected != intValue) {
            // The reason is recorded on the application before the mode changes.
            MbNewsApplication.updateReason = "ThemeUpdate";
            AppComponents components = AppContextHolder.prefs;
            SharedPreferences.Editor editor = components.sharedPreferences.edit();
            NewsPreference[] defaultSources = NewsPreferences.DEFAULT_NEWS_SOURCES;
            // The choice is saved before setDefaultNightMode, which can recreate activities, so
            // anything created during that change reads the new value.
            editor.putInt("sp-key-theme", intValue).apply();
            AppCompatDelegate.setDefaultNightMode(intValue);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ThemeChangedEvent());
        }
        dialog.cancel();
    }
}
