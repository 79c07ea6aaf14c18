/*
 * Keeps one process-wide Volley RequestQueue, built lazily from the application context on first
 * use.
 */
package network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleyRequestQueue(context: Context) {
    private val queue: RequestQueue by lazy {
        Volley.newRequestQueue(context.applicationContext)
    }

    fun addToQueue(req: Request<*>) {
        queue.add(req)
    }

    companion object {
        @Volatile
        private var instance: VolleyRequestQueue? = null

        /**
         * Double-checked locking on the volatile field: the context passed by the first caller
         * creates the instance, and contexts from later callers are ignored.
         */
        fun getInstance(context: Context): VolleyRequestQueue =
            instance ?: synchronized(this) {
                instance ?: VolleyRequestQueue(context).also { instance = it }
            }
    }
}
