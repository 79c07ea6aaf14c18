// Stand-in for the OneSignal push SDK's OSSharedPreferences: its preferences store.
package com.onesignal;

public interface OSSharedPreferences {
    String getPreferencesName();

    String getString(String prefsName, String key, String defValue);
}
