package tasks;

import android.content.Intent;

/**
 * Flags for an intent that starts its own task.
 */
public final class IntentUtils {
    public static Intent addNewTaskFlags(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent addClearTaskFlags(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
