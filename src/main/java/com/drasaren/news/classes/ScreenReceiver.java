/*
 * Reacts to screen broadcasts, and only the user-present event does any work. On unlock it
 * replaces all app WorkManager work with a one-time ResendPushWorker delayed by 12 seconds. That
 * worker hands a PushResendTask to a shared executor. Screen on and screen off are only logged.
 */
package com.drasaren.news.classes;

import app.social.PushResendTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class ScreenReceiver extends BroadcastReceiver {
    private static Handler sHandler;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Log.v("debug-push", "ON SCREEN OFF");
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Log.v("debug-push", "ON SCREEN ON");
        } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
            Log.v("debug-push", "ON USER PRESENT");
            FirebaseCrashlytics.getInstance().log("ScreenReceiver: ON USER PRESENT");

            // cancelAllWork cancels every pending request in this app, not only earlier resend
            // workers, so several unlocks within 12 seconds leave just the newest request.
            WorkManager.getInstance(context).cancelAllWork();
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ResendPushWorker.class)
                    .setInitialDelay(12, TimeUnit.SECONDS)
                    .build();
            WorkManager.getInstance(context).enqueue(workRequest);
        }
    }

    public static class ResendPushWorker extends Worker {
        /**
         * @param context   The application {@link Context}
         * @param workerParams Parameters to setup the internal state of this worker
         */
        public ResendPushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public Result doWork() {
            Log.v("debug-push", "ResendPushWorker.doWork");
            FirebaseCrashlytics.getInstance().log("ResendPushWorker.doWork");

            Context context = getApplicationContext();
            news.ui.AppContextHolder.prefs.executor.execute(new PushResendTask(context, 0));
            return Result.success();
        }
    }
}
