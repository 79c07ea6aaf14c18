// Stands in for a task continuation of the ExoPlayer copy bundled in AppLovin: passes the result of the task on.
package com.applovin.exoplayer2.m;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class p implements Continuation<Object, Object> {
    public final int kind;

    public p(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task<Object> task) {
        return task.getResult();
    }
}
