package app.news.async

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// Runs coroutine blocks on the given handler's thread; CancelCallback removes a posted block again.
class HandlerDispatcher(val handler: Handler) : CoroutineDispatcher() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
