/*
 * Creates one shared AppComponents at class load; TabInfo reads its sharedPreferences.
 */
package news.ui;

import app.core2.AppComponents;

public abstract class AppContextHolder {
     public static final AppComponents prefs = new AppComponents();
}
