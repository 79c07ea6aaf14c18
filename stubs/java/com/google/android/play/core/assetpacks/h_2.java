// Stands in for Play Core's callback of an asset module service call: completes the task when the
// service answers (kind 1: keepAlive).
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2 {
    public final j_2 client;
    public final TaskCompletionSource task;
    public final int kind;

    public h_2(j_2 client, TaskCompletionSource task, int kind) {
        this.client = client;
        this.task = task;
        this.kind = kind;
    }

    /** The service answered. */
    public void onResult(Bundle result) {
        task.trySetResult(result);
    }

    /** The service failed with an error code. */
    public void onError(int errorCode) {
        task.trySetException(new IllegalStateException("Asset pack service error " + errorCode));
    }
}
