/*
 * Runs one small job on whatever thread executes it: kinds 0 to 19 each pick a job, any other kind
 * falls to the last one, and target holds the single object the job works on, cast at run time.
 * Several branches only forward a call or notify a listener, catching RemoteException so run
 * returns normally; kind 18 instead rethrows its exception. Kind 2 drains a task queue, polling
 * under the queue's lock, running each item outside it, and resubmitting itself if an item throws.
 * A target of the wrong type for its kind fails with ClassCastException.
 */
package app.tasks2

import ads.builder.AdLoaderHolder
import ads.builder.AdResult
import ads.builder.CompletionNotifier
import android.content.Context
import android.os.RemoteException
import android.util.Log
import app.core.Task
import app.core.TaskQueue
import app.core.TaskRunner
import app.util2.Delegate
import appset.PushSaveTask
import callbacks.DeferredCall
import com.bumptech.glide.load.engine.c_2
import com.bumptech.glide.load.engine.d
import com.bumptech.glide.m_2
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.goodiebag.pinview.Pinview
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.J_2
import com.google.android.gms.common.api.internal.s_2
import com.google.android.gms.common.i_2
import com.google.android.gms.internal.ads.Ga
import com.google.android.gms.internal.ads.zzbvr
import com.google.android.gms.tasks.TaskCompletionSource
import com.drasaren.news.classes.Push
import com.drasaren.news.ui.dialogs.fragments.PushCenterDialogFragment
import java.io.IOException
import java.util.Collections
import java.util.logging.Level
import logging.GsonParser
import work.WorkCallback
import work.WorkHandler

class DispatchTask(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as WakeLockHolder
                // The held check and the release run under the holder's lock so no other thread
                // can acquire or release between them. If one release leaves the lock held, state
                // becomes 1 and another release is scheduled instead of looping here.
                synchronized(holder.lock) {
                    if (holder.isHeld()) {
                        Log.e("WakeLock", "${holder.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        holder.release()
                        if (holder.isHeld()) {
                            holder.state = 1
                            holder.scheduleRelease()
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as PushCenterDialogFragment
                val data = fragment.adapter.pushes
                // If no push has focusPushId, focusPush stays a new Push and whether a scroll
                // happens depends on indexOf, which uses Push equality. Example: ids [a, b, c]
                // with focus b give index 1, and the list scrolls to row 1.
                var focusPush = Push()

                if (data.size > 0) {
                    for (push in data) {
                        if (push.pushId == fragment.focusPushId) {
                            Log.d("ann_de", "onStart find:" + push.pushId)
                            focusPush = push
                            break
                        }
                    }

                    val index = data.indexOf(focusPush)
                    Log.d("ann_de", "onStart scroll:$index")

                    if (index != -1 && index <= data.size) {
                        fragment.recyclerView.smoothScrollToPosition(index)
                    }
                }
            }
            2 -> processQueue()
            3 -> {
                val s = target as AdLoaderHolder
                s.loader.adListener?.apply {
                    // A null listener skips the call; a RemoteException is logged so it does not
                    // escape run. Kinds 4 to 6 follow the same pattern.
                    try {
                        t0(1)
                    } catch (e: RemoteException) {
                        Ga.h("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            4 -> {
                val params = target as AdResult
                params.adListener?.apply {
                    try {
                        t0(1)
                    } catch (e: RemoteException) {
                        Ga.h("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }
            5 -> {
                val loader = target as CompletionNotifier
                loader.listener?.apply {
                    try {
                        n3(Collections.emptyList())
                    } catch (e: RemoteException) {
                        Ga.h("Could not notify onComplete event.", e)
                    }
                }
            }
            6 -> {
                // target may be null here, which makes this branch do nothing.
                val callback = target as zzbvr?
                if (callback != null) {
                    try {
                        callback.t0(1)
                    } catch (e: RemoteException) {
                        Ga.i("#007 Could not call remote method.", e)
                    }
                }
            }
            7 -> {
                val view = target as DeferredCall
                view.zzc()
            }
            8 -> {
                Thread.currentThread()
                val callback = target as WorkCallback
                callback.perform()
            }
            9 -> {
                val handler = target as WorkHandler
                handler.handle()
            }
            10 -> {
                val callback = target as m_2
                callback.e.addListener(callback)
            }
            11 -> {
                val holder = target as d
                // Drains the reference queue until interrupted; an interrupt restores the flag and
                // ends the loop.
                while (true) {
                    try {
                        while (true) {
                            // Only an InterruptedException leaves this loop normally; any other
                            // exception, including a failed cast of the removed item, propagates
                            // out of run.
                            holder.b(holder.c.remove() as c_2)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            12 -> {
                val callback = target as MediaView
                // The view is emptied and its old component API cleared before a new media view
                // API is made from the stored constructor context; the new API is attached to the
                // view before initialize receives the view itself.
                callback.removeAllViews()
                callback.mAdComponentViewApi = null
                val context = callback.mConstructorParams.context
                val remoteApiFactory = DynamicLoaderFactory.makeLoader(context)
                callback.mMediaViewApi = remoteApiFactory.createMediaViewApi()
                callback.attachAdComponentViewApi(callback.mMediaViewApi)
                callback.mMediaViewApi.initialize(callback.mConstructorParams, callback)
            }
            13 -> {
                val taskCompletionSource = target as TaskCompletionSource<*>
                val exception = IOException("TIMEOUT")
                // trySetException returns false when the task has already finished, so a reply
                // that arrived first keeps its result and no warning is logged.
                if (taskCompletionSource.trySetException(exception)) {
                    Log.w("Rpc", "No response")
                }
            }
            14 -> {
                val callback = target as s_2
                i_2.cancelAvailabilityErrorNotifications(callback.e)
            }
            15 -> {
                val view = target as A_2
                view.e()
            }
            16 -> {
                val callback = (target as Delegate).target as A_2
                callback.d_3.e(callback.d_3.javaClass.name + " disconnecting because it was signed out.")
            }
            17 -> {
                val callback = target as J_2
                callback.i.b(com.google.android.gms.common.b_2(4))
            }
            18 -> {
                val exception = target as Exception
                // Rethrows on the running thread with the original as cause, so whoever executes
                // this runnable sees the failure.
                throw RuntimeException(exception)
            }
            19 -> {
                val callback = target as PushSaveTask
                val sharedPreferences = PushSaveTask.getPrefs(callback.context as Context)
                // A stored value of -1 marks a missing timestamp, and then nothing is cleared.
                var appSetIdLastUsedTime = sharedPreferences.getLong("app_set_id_last_used_time", -1L)
                // The stored ID expires 390 days after it was last used.
                appSetIdLastUsedTime = if (appSetIdLastUsedTime != -1L) {
                    // Example: last used at 1,000,000,000,000 ms gives an expiry of
                    // 1,033,696,000,000 ms; any currentTimeMillis above that clears both entries.
                    appSetIdLastUsedTime + 33696000000L
                } else {
                    -1L
                }
                if (appSetIdLastUsedTime != -1L) {
                    val nowMillis = System.currentTimeMillis()
                    if (nowMillis > appSetIdLastUsedTime) {
                        val context = callback.context as Context
                        val preferences = PushSaveTask.getPrefs(context)
                        // commit writes synchronously and returns false on failure; a failure is
                        // only logged, and the last-used time is still cleared below.
                        val saveAppSetIdResult = preferences.edit().remove("app_set_id").commit()
                        if (!saveAppSetIdResult) {
                            val packageName = context.packageName
                            val prefix = "Failed to clear app set ID generated for App "
                            Log.e("AppSet", if (packageName.isNotEmpty()) "${prefix}${packageName}" else prefix)
                        }

                        val saveAppSetIdLastUsedTimeResult = context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()
                        if (!saveAppSetIdLastUsedTimeResult) {
                            val packageName = context.packageName
                            val prefix = "Failed to clear app set ID last used time for App "
                            Log.e("AppSet", if (packageName.isNotEmpty()) "${prefix}${packageName}" else prefix)
                        }
                    }
                }
            }
            else -> {
                Pinview.w
                val view = target as Pinview
                view.b()
            }
        }
    }

    /**
     * Inside the loop, target names the task's runner and shadows the class field; the queue is
     * read from the field before that. The queue lock is held only around poll, and the run ends
     * when poll returns null.
     */
    private fun processQueue() {
        val queue = target as TaskQueue

        while (true) {
            var target: TaskRunner
            var argument: Task
            synchronized(queue) {
                argument = queue.poll() ?: return
            }
            // A polled task without a parent fails here with NullPointerException before it runs.
            target = argument.parent!!

            // The clock is read only when FINE logging is on; otherwise startNs stays -1 and no
            // timing is done.
            val loggingEnabled = TaskQueue.logger.isLoggable(Level.FINE)
            var startNs = -1L
            if (loggingEnabled) {
                startNs = target.owner.clock.nanoTime()
                GsonParser.log(argument, target, "starting")
            }

            var completed = false

            try {
                TaskQueue.runItem(queue, argument)
                completed = true
            } finally {
                // Example: with tasks A and B queued, if A throws, the executor gets this same
                // runnable to go on with B, A's failure is logged with its elapsed time, and the
                // exception then leaves this run, skipping the finished log.
                if (!completed) {
                    // Hand the remaining work to a new run, then let the failure propagate.
                    queue.executor.execute(this)
                    if (loggingEnabled) {
                        val elapsed = target.owner.clock.nanoTime() - startNs
                        GsonParser.log(argument, target, "failed a run in ${GsonParser.formatNanos(elapsed)}")
                    }
                }
            }
            if (loggingEnabled) {
                val elapsed = target.owner.clock.nanoTime() - startNs
                GsonParser.log(argument, target, "finished run in ${GsonParser.formatNanos(elapsed)}")
            }
        }
    }
}
