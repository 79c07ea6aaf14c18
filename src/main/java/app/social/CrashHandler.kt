/*
 * Routes uncaught thread exceptions in one of two ways chosen by kind. Kind 0 forwards to a
 * wrapped handler unless the exception's simple class name is CannotDeliverBroadcastException, in
 * which case the exception is dropped. Any other kind passes the exception to every handler kept
 * as a key of the delegate's e map, then to its d_3 handler if set, ignoring failures from each.
 */
package app.social

import com.flurry.sdk.a2_2
import java.util.WeakHashMap

class CrashHandler : Thread.UncaughtExceptionHandler {
    @JvmField
    val kind: Int
    @JvmField
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        when (kind) {
            0 -> {
                val oldHandler = delegate as Thread.UncaughtExceptionHandler?
                val className = exception::class.simpleName
                // The match is by simple name only, so a class with that name in any package is
                // also swallowed.
                if (className != "CannotDeliverBroadcastException") {
                    oldHandler?.uncaughtException(thread, exception)
                }
            }
            else -> {
                val thisHandler = delegate as a2_2?
                val handlers = synchronized(thisHandler!!.e) {
                    (thisHandler.e as WeakHashMap<*, *>).keys.toSet()
                }

                // This loop runs over a copy of the keys taken while holding the lock on e, so the
                // handlers run without the lock and later map changes do not affect this pass.
                for (handler in handlers as Set<Thread.UncaughtExceptionHandler>) {
                    try {
                        handler.uncaughtException(thread, exception)
                    } catch (th: Throwable) {
                        // A failing handler must not keep the others from running
                    }
                }

                val previousHandler = thisHandler.d_3 as Thread.UncaughtExceptionHandler?
                if (previousHandler != null) {
                    try {
                        previousHandler.uncaughtException(thread, exception)
                    } catch (th: Throwable) {
                        // Errors from this handler are ignored
                    }
                }
            }
        }
    }
}
