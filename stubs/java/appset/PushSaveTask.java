// Stands in for Play services' app set ID store under the name the code gives it: its context, and
// getPrefs, the preferences holding the ID ("app_set_id_storage").
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSaveTask {
    public final Object context;

    public PushSaveTask(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
