/*
 * Reacts to switch changes in two settings dialogs by type: types 0 to 3 act on a
 * PushSettingsDialogFragment and any other type on a NewsSourceDialogFragment. Each case clears
 * the dialog's saved flag so the change counts as unsaved; type 0 also drives all preference and
 * push-option switches from a master switch, and type 1 sets or clears the quiet hours.
 */
package app.webui;

import android.widget.CompoundButton;

import com.drasaren.news.ui.classes.MbNewsBaseDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.NewsSourceDialogFragment;
import com.drasaren.news.ui.dialogs.fragments.PushSettingsDialogFragment;

import java.util.ArrayList;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;

    public final MbNewsBaseDialogFragment fragment;

    public SettingsCheckedListener(MbNewsBaseDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (type) {
            case 0: {
                PushSettingsDialogFragment settingsFragment = (PushSettingsDialogFragment) this.fragment;
                settingsFragment.settingsSaved = false;
                // setChecked on a child fires that child's own listener when its state changes;
                // allEnabled is written only after all children are updated.
                for (NewsPreferenceSwitchHolder holder : (ArrayList<NewsPreferenceSwitchHolder>) settingsFragment.preferenceSwitches) {
                    holder.switchView.setChecked(isChecked);
                }
                for (PushOptionSwitchHolder holder : (ArrayList<PushOptionSwitchHolder>) settingsFragment.pushOptionSwitches) {
                    holder.switchView.setChecked(isChecked);
                }
                settingsFragment.allEnabled = isChecked;
                return;
            }
            case 1: {
                PushSettingsDialogFragment settingsFragment = (PushSettingsDialogFragment) this.fragment;
                settingsFragment.settingsSaved = false;
                if (isChecked) {
                    // On, from becomes 23 and to becomes 7; off stores -1 in both, and the label
                    // is then redrawn from these values.
                    settingsFragment.noDisturbFrom = 23;
                    settingsFragment.noDisturbTo = 7;
                } else {
                    settingsFragment.noDisturbFrom = -1;
                    settingsFragment.noDisturbTo = -1;
                }
                settingsFragment.updateNoDisturbLabel();
                return;
            }
            case 2:
                ((PushSettingsDialogFragment) this.fragment).settingsSaved = false;
                return;
            case 3:
                ((PushSettingsDialogFragment) this.fragment).settingsSaved = false;
                return;
            default:
                ((NewsSourceDialogFragment) this.fragment).saved = false;
                return;
        }
    }

}
