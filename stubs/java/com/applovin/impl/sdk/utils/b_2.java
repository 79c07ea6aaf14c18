// Stands in for an AppLovin SDK helper of activity callbacks (a_2: told an activity was created).
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
