/*
 * Implements many callback interfaces in one class, casting kind, target and extra in each method
 * to the types that callback needs. The main path is onConfigLoaded, which compares a remote
 * config JSON with the app version code to show a forced or optional update dialog, then stores or
 * clears the rate-app counters. The other callbacks are small relays. create builds a version
 * component or traces a factory call, execute records failed or dropped events, handle fans a
 * provider out to two handlers, and the task callbacks and invoke overloads forward their
 * arguments.
 */
package app.prompts

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Trace
import androidx.collection.ArrayMap
import app.listeners.ActionClickListener
import appstore.UpdateResult
import com.applovin.exoplayer2.a.a_2
import com.applovin.exoplayer2.a.b_2
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.l.p
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.h_2
import com.google.firebase.messaging.j_2
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.drasaren.android.news_tw.R
import com.mixerboxlabs.commonlib.CommonLib
import com.mixerboxlabs.commonlib.network.InternetHelper
import compat.PlatformCheck
import com.google.firebase.components.ComponentContainer
import ads.builder.IaaConfig
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import installtime.ListenerSetLifecycle
import org.json.JSONObject
import update.DefaultClickListener
import update.ForcedUpdate
import update.NoUpdate
import update.OptionalUpdate
import update.StoreClickListener
import versioning.LibraryVersionInfo

/**
 * kind only matters in create (15), execute (0), the one-argument invoke (3 to 8) and then (13);
 * every other value takes each method's final branch, and the remaining methods ignore kind.
 */
class RemoteConfigHandler(
    val kind: Int,
    val target: Any,
    val extra: Any
) : 
    SynchronizationGuard.CriticalSection<Any?>,
    InternetHelper.GetConfigTask.AsyncResponse,
    p.a_2<Any?>,
    p.b_2<Any?>,
    Deferred.DeferredHandler<Any?>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    ComponentFactory<Any?>
{

    override fun onConfigLoaded(config: JSONObject?) {

        val mainActivity = target as Activity
        val handlerSet = extra as ListenerSetLifecycle



        // A null config does nothing at all, not even clearing the rate counters.
        if (config != null) {
            // 强制更新
            if (handlerSet.started) {
                // Update checks run only when handlerSet.started is true. A missing key defaults
                // to version 0 and an empty app id.
                val forcedUpdateVersion = config.optInt(mainActivity.getString(R.string.sys_info_forcedUpdateVersion), 0)
                val optionalUpdateVersion = config.optInt(mainActivity.getString(R.string.sys_info_optionalUpdateVersion), 0)
                val forcedUpdateAppId = config.optString(mainActivity.getString(R.string.sys_info_forcedUpdateAppId), "")
                val optionalUpdateAppId = config.optString(mainActivity.getString(R.string.sys_info_optionalUpdateAppId), "")

                val appVersion: Int = IaaConfig.getVersionCode(Int.MAX_VALUE, mainActivity)

                // An app at or below a threshold version needs that update. Example: with forced
                // 120 and optional 130, an app at 125 gets OptionalUpdate, and an app at 110
                // passes both tests but becomes ForcedUpdate because the forced test is checked
                // first. An app at 131 gets NoUpdate, as does any positive version when both keys
                // are absent.
                val isOptionalUpdate = appVersion <= optionalUpdateVersion
                val isForceUpdate = appVersion <= forcedUpdateVersion


                val result: UpdateResult = when {
                    isForceUpdate -> ForcedUpdate(forcedUpdateAppId)
                    isOptionalUpdate -> OptionalUpdate(optionalUpdateAppId)
                    else -> NoUpdate.instance
                }


                // show the matching update dialog and notify the callback
                val listener = handlerSet.listeners as CommonLib.InitCallback?
                when (result) {
                    is ForcedUpdate -> {
                        val storeUrl = result.appId
                        // When the activity is already finishing, no dialog is shown and the
                        // callback is not notified.
                        if (!mainActivity.isFinishing) {
                            try {
                                val dialog: AlertDialog = AlertDialog.Builder(mainActivity)
                                    .setCancelable(false)
                                    .setMessage(R.string.commonlib_forced_update_text)
                                    .setPositiveButton(R.string.commonlib_ok, DefaultClickListener())
                                    .create()
                                dialog.show()

                                // The positive button's listener is replaced after show(), so a
                                // tap opens the store through ActionClickListener kind 8 and skips
                                // the dialog's default dismissal. Together with
                                // setCancelable(false), this keeps the dialog on screen.
                                dialog
                                    .getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setOnClickListener(ActionClickListener(8, mainActivity, storeUrl))

                                // The callback is notified only after the dialog is shown. An
                                // exception while building or showing the dialog skips the
                                // notification and is only printed.
                                listener?.onForcedUpdate()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    is OptionalUpdate -> {
                        val storeUrl = result.appId
                        if (!mainActivity.isFinishing) {
                            try {
                                // Unlike the forced case, the store link goes through
                                // StoreClickListener and a not-now button is offered. Both buttons
                                // keep the dialog's normal dismissal on tap.
                                val dialog: AlertDialog = AlertDialog.Builder(mainActivity)
                                    .setCancelable(false)
                                    .setMessage(R.string.commonlib_optional_update_text)
                                    .setPositiveButton(R.string.commonlib_ok, StoreClickListener(mainActivity, storeUrl))
                                    .setNegativeButton(R.string.commonlib_not_now, DefaultClickListener())
                                    .show()


                                listener?.onOptionalUpdate()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    // NoUpdate and any other result show nothing and notify no callback.
                    NoUpdate.instance -> {
                    }
                    else -> {
                    }
                }
            }

            // 更新 rating/rate.
            if (handlerSet.destroyed) {
                // Counters are saved only when handlerSet.destroyed is true, and a missing key is
                // stored as -1 rather than left out.
                with(config) {
                    // update rate app counters.
                    val ra00 = optInt(mainActivity.getString(R.string.sys_info_firstRateAppCount), -1)
                    val ra01 = optInt(mainActivity.getString(R.string.sys_info_clickNoRateAppCount), -1)
                    val ra02 = optInt(mainActivity.getString(R.string.sys_info_clickYesRateAppCount), -1)

                    mainActivity.getSharedPreferences(mainActivity.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE)
                        .edit()
                        .putInt(mainActivity.getString(R.string.pref_key_FirstRateAppCounter), ra00)
                        .putInt(mainActivity.getString(R.string.pref_key_RetryRateAppCounterClickNo), ra01)
                        .putInt(mainActivity.getString(R.string.pref_key_RetryRateAppCounterClickYes), ra02)
                        .apply()
                }
            }else {
                // Otherwise all three counter keys are removed from the same preferences file.
                mainActivity.getSharedPreferences(mainActivity.getString(R.string.lib_shared_pref_name), Context.MODE_PRIVATE)
                    .edit()
                    .remove(mainActivity.getString(R.string.pref_key_FirstRateAppCounter))
                    .remove(mainActivity.getString(R.string.pref_key_RetryRateAppCounterClickNo))
                    .remove(mainActivity.getString(R.string.pref_key_RetryRateAppCounterClickYes))
                    .apply()
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            15 -> {
                // For kind 15, the application Context is read from the container and the version
                // is extracted from it. That version is paired with the target string.
                val applicationContext: Context = container.get(Context::class.java) as Context
                val version = (extra as LibraryVersionComponent.VersionExtractor<Context>).extract(applicationContext)

                LibraryVersionInfo(target as String, version)
            }
            else -> {
                val sectionName = target as String

                val component = extra as com.google.firebase.components.b_2
                try {
                    // endSection runs in finally, so the trace section is closed even when the
                    // wrapped factory throws. Begin and end calls must pair up on the same thread.
                    Trace.beginSection(sectionName)
                    component.f.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The same provider goes to target first and then to extra.
     */
    override fun handle(provider: Provider<Any?>) {
        (target as Deferred.DeferredHandler<Any?>).handle(provider)
        (extra as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Both branches return null, since this critical section produces no value.
     */
    override fun execute(): Any? {
        return when (kind) {
            0 -> {
                (target as EventUploader).eventStore.recordFailure(extra as Iterable<PersistedEvent>)
                null
            }
            else -> {
                val uploader = target as EventUploader
                // Each map entry is one dropped count: the key is passed as the string argument
                // and the Int count is widened to Long, always with reason INVALID_PAYLOD.
                // Example: an entry with key s and value 3 records 3 drops for s.
                for ((key, value) in extra as Map<*, *>) {
                    uploader.metricsStore.recordLogEventDropped(
                        (value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key as String
                    )
                }
                null
            }
        }
    }

    /**
     * Kinds 3 to 8 each call a different static method on a_2 with a differently typed extra, and
     * any other kind calls u. In every branch, target must be a b_2.a_2 and p1 a b_2.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> {
                a_2.g(target as b_2.a_2, extra as ak, p1 as b_2)
            }
            4 -> {
                a_2.L(target as b_2.a_2, extra as com.applovin.exoplayer2.m.o_2, p1 as b_2)
            }
            5 -> {
                a_2.W(target as b_2.a_2, extra as am, p1 as b_2)
            }
            6 -> {
                a_2.V(target as b_2.a_2, extra as com.applovin.exoplayer2.h.m_2, p1 as b_2)
            }
            7 -> {
                a_2.S(target as b_2.a_2, extra as com.applovin.exoplayer2.g.a_2, p1 as b_2)
            }
            8 -> {
                a_2.B(target as b_2.a_2, extra as ac, p1 as b_2)
            }
            else -> {
                a_2.u(target as b_2.a_2, extra as an.a_2, p1 as b_2)
            }
        }
    }

    /**
     * The task's outcome is ignored, and target's a is called with the Intent whatever the result.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as h_2)
            .a(extra as Intent)
    }

    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            13 -> {
                // Task.result throws if the task did not succeed, so this branch expects a
                // successful task. Only a result of 402 on a supported platform starts j_2.a with
                // the same Context and Intent; otherwise the original task is returned unchanged.
                if (PlatformCheck.isSupported() && ((task.result as Int) == 402)) {
                    j_2.a(target as Context, extra as Intent)
                        .continueWith(androidx.arch.core.executor.a_2(2), com.applovin.exoplayer2.m.p(9))
                } else {
                    task
                }
            }
            else -> {
                val owner = target as j_2
                val str = extra as String

                // The entry is removed while holding the owner's lock. The original task is then
                // returned, so later continuations see its own result.
                synchronized(owner) { (owner.b as ArrayMap<String, Any?>).remove(str) }
                task
            }
        }
    }

    /**
     * This two-argument overload ignores kind and always calls a_2.q.
     */
    override fun invoke(p1: Any?, p2: com.applovin.exoplayer2.l.m_2) {
        a_2.q(target as a_2, extra as an, p1 as b_2, p2)
    }
}
