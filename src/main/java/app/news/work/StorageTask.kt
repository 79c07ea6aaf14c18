/*
 * Runs one of several deferred jobs chosen by kind, casting target, key, value and extra to
 * whatever that job needs. Kind 0 schedules a transport event and reports the outcome to a
 * callback. Kind 1 relays a comment report and closes two dialogs, and kind 2 writes a private
 * file. Kinds 3, 4 and any higher kind build javascript: URLs that call page functions in a
 * WebView.
 */
package app.news.work

import android.content.Context
import android.util.Log
import android.webkit.WebView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.h_2
import com.google.android.datatransport.runtime.j_2
import com.google.android.datatransport.runtime.r_2
import com.drasaren.news.protocal.model.CommentMessageItem
import com.drasaren.news.ui.dialogs.MessageDialog
import com.drasaren.news.ui.dialogs.ReportMainDialog
import com.drasaren.news.utils.StorageUtils
import java.io.IOException
import java.io.OutputStreamWriter
import org.json.JSONArray
import org.json.JSONObject

// One Runnable shared by several tasks; kind selects which one runs.
class StorageTask(
    val target: Any?,
    val key: Any?,
    val value: Any?,
    val extra: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val request = key as r_2
                val callback = value as TransportScheduleCallback
                val internalEvent = extra as h_2
                val runtime = target as TransportRuntime
                try {
                    // The backend is looked up by the a field of request; a missing backend is
                    // reported to the callback as an IllegalArgumentException rather than thrown.
                    val backend = runtime.backendRegistry.get((request as j_2).a)
                    if (backend == null) {
                        val errMsg = "Transport backend '${request.a}' is not registered"
                        TransportRuntime.logger.warning(errMsg)
                        callback.onSchedule(IllegalArgumentException(errMsg))
                    } else {
                        // The event passes through backend.b before an EventDispatchTask runs
                        // inside the guard's critical section; success is signalled with a null
                        // error only after that returns.
                        val encodedInternalEvent = backend.b(internalEvent)
                        runtime.guard.runCriticalSection(EventDispatchTask(runtime, request, 0, encodedInternalEvent))
                        callback.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    // Any exception from lookup, encoding or dispatch is logged and handed to the
                    // callback, so the caller learns of failures through it.
                    TransportRuntime.logger.warning("Error scheduling event ${ex.message}")
                    callback.onSchedule(ex)
                }
            }

            1 -> {
                val commentId = key as String
                val item = value as CommentMessageItem
                val dialog = extra as MessageDialog
                val save = target as ReportMainDialog

                // onReport is optional; both dialogs are dismissed whether or not it is set.
                val callback = save.onReport
                callback?.invoke(commentId, item.uuid)

                dialog.dismiss()
                save.dismiss()
            }

            2 -> {
                val fileName = target as String
                val context = key as Context
                val content = value as String?
                val listener = extra as StorageUtils.OnFinishedListener?
                synchronized(fileName) {
                    try {
                        // MODE_PRIVATE replaces any existing file of that name with the new
                        // content.
                        val writer = OutputStreamWriter(
                            context.openFileOutput(
                                fileName,
                                android.content.Context.MODE_PRIVATE
                            )
                        )
                        writer.use { it.write(content) }
                    } catch (ex: IOException) {
                        // A write failure is only logged; the listener below still runs, so it
                        // cannot tell success from failure.
                        Log.e("debug-storage", "$fileName write failed/ $ex")
                    }
                    if (listener != null) {
                        listener.onFinished()
                    }
                }
            }

            3 -> {
                val value = target as Any
                val webView = key as WebView
                val key = this.value as String
                val jsonString = extra as String
                try {
                    // Strings are quoted as JSON literals and other values are inserted by
                    // toString: key "a" with value 5 gives setVariable("a", 5, jsonString), with
                    // jsonString inserted unquoted.
                    if (value is String) {
                        val url = "javascript:setVariable(${JSONObject.quote(key)}, ${JSONObject.quote(value)}, $jsonString)"
                        webView.loadUrl(url)
                    } else {
                        val url = "javascript:setVariable(${JSONObject.quote(key)}, $value, $jsonString)"
                        webView.loadUrl(url)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            4 -> {
                val triggerConditions = value as JSONArray?
                val storageTrigger = extra as JSONObject?
                val webView = target as WebView
                val key = this.key as String

                try {
                    // A null array or object is inserted as the text null.
                    val url = "javascript:checkPerformActionIfNeedByTrigger(${JSONObject.quote(key)}, $triggerConditions, $storageTrigger)"
                    webView.loadUrl(url)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            else -> {
                val webView = target as WebView
                val key = this.key as String
                val info = value as JSONObject
                val cta = extra as String

                try {
                    // info is inserted as its JSON text, while key and cta are quoted.
                    val url = "javascript:didReactOnDialogActionByTrigger(${JSONObject.quote(key)}, $info, ${JSONObject.quote(cta)})"
                    webView.loadUrl(url)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
