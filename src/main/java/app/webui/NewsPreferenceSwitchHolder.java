/*
 * Pairs a NewsPreference with the switch that shows it, so the push settings dialog can flip each
 * switch and know its preference.
 */
package app.webui;

import androidx.appcompat.widget.SwitchCompat;

import com.drasaren.news.protocal.model.NewsPreference;

public final class NewsPreferenceSwitchHolder {
    public final NewsPreference preference;
    public final SwitchCompat switchView;

    public NewsPreferenceSwitchHolder(NewsPreference preference, SwitchCompat switchView) {
        this.preference = preference;
        this.switchView = switchView;
    }
}
