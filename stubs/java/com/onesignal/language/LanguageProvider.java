// Stand-in for the OneSignal push SDK's LanguageProvider: where the SDK reads the device language.
package com.onesignal.language;

public interface LanguageProvider {
    String getLanguage();
}
