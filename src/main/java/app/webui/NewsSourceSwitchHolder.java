/*
 * Mutable pair of one news source's settings and the switch that displays them.
 */
package app.webui;

import androidx.appcompat.widget.SwitchCompat;

import com.drasaren.news.protocal.model.NewsSourceSettings;

public final class NewsSourceSwitchHolder {
    public NewsSourceSettings.Settings settings;
    public SwitchCompat switchView;
}
