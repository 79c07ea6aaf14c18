// Stands in for Crashlytics' SettingsController. No settings are fetched here: the defaults (8
// non-crash events and 4 sessions kept) are always in force.
package com.google.firebase.crashlytics.internal.settings;

public final class e_2 implements SettingsProvider {
    public final Settings defaults = new Settings(new Settings.SessionData(8, 4));

    @Override
    public final Settings getSettingsSync() {
        return defaults;
    }
}
