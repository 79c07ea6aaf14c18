/*
 * Base for tasks tied to a completion source: run calls execute and turns any thrown Exception
 * into a failure of that source, or drops it when there is none.
 */
package app.util2;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {
	public final TaskCompletionSource completionSource;

	public TaskRunnable() {
		this.completionSource = null;
	}

	public TaskRunnable(TaskCompletionSource completionSource) {
		this.completionSource = completionSource;
	}

	public abstract void execute();

	@Override
	public final void run() {
		try {
			execute();
		} catch (Exception e) {
			if (completionSource != null) {
				completionSource.trySetException(e);
			}
		}
	}
}
