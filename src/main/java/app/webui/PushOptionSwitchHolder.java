package app.webui;

import androidx.appcompat.widget.SwitchCompat;

import com.drasaren.news.protocal.model.PushSettings;

/**
 * Pairs a push option with its switch; both fields can be reassigned.
 */
public final class PushOptionSwitchHolder {
    public PushSettings.PushOption option;
    public SwitchCompat switchView;
}
