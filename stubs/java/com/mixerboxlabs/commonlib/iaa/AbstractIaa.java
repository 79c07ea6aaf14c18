// Stand-in for the vendor's common library: in-app promotions (IAA).
package com.mixerboxlabs.commonlib.iaa;

import android.app.Activity;
import android.content.SharedPreferences;

public abstract class AbstractIaa {

    // What a promotion is shown with (the app's PromotionParameters and BannerParameters).
    public abstract static class IaaParameters {
        // loads what the promotion shows before it is shown
        public abstract void preload(Activity activity, SharedPreferences sharedPreferences);
    }
}
