/*
 * Takes an IaaDetails result and, when one is present, has the stored activity run a
 * ShowKeyboardRunnable in mode 6 with the stored JSON on its UI thread.
 */
package installtime;

import android.app.Activity;

import app.news.feed.ShowKeyboardRunnable;

import ads.builder.IaaCallback;

import com.mixerboxlabs.commonlib.IaaDetails;

import org.json.JSONObject;

public final class IaaDetailsCallback extends IaaCallback {
    public final Activity activity;
    public final JSONObject json;

    public IaaDetailsCallback(Activity activity, JSONObject json) {
        super(0);
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void onResult(IaaDetails iaaDetails) {
        // A null result ends the call without touching the UI.
        if (iaaDetails == null) {
            return;
        }
        Activity activity = this.activity;
        JSONObject jSONObject = this.json;
        // runOnUiThread runs the task at once if already on the UI thread, else posts it.
        activity.runOnUiThread(new ShowKeyboardRunnable(6, activity, jSONObject));
    }
}
