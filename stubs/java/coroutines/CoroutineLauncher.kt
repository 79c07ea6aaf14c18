// Stands in for kotlinx.coroutines' launch builder and CoroutineScope factory under the renamed names
// the code uses: launch(scope, block), createScope(context), and m (launch with its defaults mask; bit
// 1 means no context was given). The blocks are the app's compiled suspend lambdas (Function2 over a
// scope and a continuation); kotlinx's launch runs them.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {

    @JvmStatic
    fun launch(scope: CoroutineScope, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        m(scope, null, block, 1)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun m(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int,
    ): Job {
        val launchContext = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        @Suppress("UNCHECKED_CAST")
        return scope.launch(launchContext, block = block as suspend CoroutineScope.() -> Unit)
    }
}
