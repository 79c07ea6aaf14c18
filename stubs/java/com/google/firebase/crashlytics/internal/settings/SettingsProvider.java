// Stands in for Crashlytics' SettingsProvider: the settings in force.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
    Settings getSettingsSync();
}
