// Stand-in for part of the OneSignal push SDK: the view of an in-app message.
package com.onesignal;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class K_2 {
    // the message's web view
    public View q;
    // told of layout changes
    public k_2 s;
    // where the message is placed on screen
    public Object p;
    // whether the message can be dragged away
    public Object n;

    // the message's layout for a new height
    public Object b(int height, Object position, Object draggable) {
        JSONObject layout = new JSONObject();
        try {
            layout.put("height", height);
            layout.put("position", position);
            layout.put("draggable", draggable);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return layout;
    }
}
