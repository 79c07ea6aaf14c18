// Stand-in for the vendor's common library: what the promo page's messages (the "commonLib" JS
// bridge) reach.
package com.mixerboxlabs.commonlib.init;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IACPSInterface {
    void setup(JSONArray setup);

    void log(Object log);

    void ready(Activity activity);

    void showDialog(Activity activity, JSONObject dialog);

    void reload(Activity activity);

    void update(Object update, String key);

    void showIaa(Activity activity, JSONObject iaaEvent);

    void showIaaWithId(Activity activity, JSONObject iaaIdEvent);

    void handleMessage(Object message, String key);
}
