// Stand-in for Flurry's public entry (FlurryAgent): build() marks the agent initialized, and a session
// is active while one of the app's activities is started, as the events the app logs need.
// Nothing is sent; the events are kept in com.flurry.sdk.f.events.
package com.flurry.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.flurry.sdk.U1_2;
import com.flurry.sdk.f;

public final class FlurryAgent {

    public static final class Builder {
        public void build(Context context, String apiKey) {
            f.k.set(true);
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private int started;

                @Override
                public void onActivityStarted(Activity activity) {
                    started++;
                    U1_2.a().k.n.set(true);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    if (--started == 0) U1_2.a().k.n.set(false);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }
}
