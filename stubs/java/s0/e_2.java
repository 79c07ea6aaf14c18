// Stands in for the app set ID client of Play services: no Play services here, so the ID is never
// available and the task fails.
package s0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 {
    public Task<Object> getAppSetIdInfo() {
        return Tasks.forException(new Exception("App set ID is not available"));
    }
}
