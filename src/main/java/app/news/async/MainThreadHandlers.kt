/*
 * Builds Handlers for a given Looper, preferring an asynchronous handler reached through
 * reflection and falling back to an ordinary Handler.
 */
package app.news.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The dispatcher is created but not kept; a failure yields null.
        val main: HandlerDispatcher? = runCatching {
            HandlerDispatcher(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        // On API 28 and above, the public static createAsync factory is called reflectively.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below 28, the hidden constructor taking an async flag is tried with true; if it does not
        // exist, a plain synchronous Handler is returned.
        return try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
