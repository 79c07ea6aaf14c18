/*
 * Releases a resource when invoked as a completion handler, chosen by kind: kind 0 removes value,
 * as a Runnable, from the owner dispatcher's handler, and every other kind unlocks owner as a
 * Mutex. The secondary constructor fixes kind at 2 with a null value.
 */
package app.news.async

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.b_2
import kotlinx.coroutines.sync.Mutex

// Completion handler shared by several call sites; kind selects what it releases.
class CancelCallback(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val dispatcher = owner as HandlerDispatcher
                val runnable = value as Runnable
                dispatcher.handler.removeCallbacks(runnable)
            }

            1 -> {
                val semaphore = owner as Mutex
                // The owner token given to unlock is the f field of value, not value itself.
                val node = (value as b_2).f
                semaphore.unlock(node)
            }

            else -> {
                val semaphore = owner as Mutex
                val cause = value
                semaphore.unlock(cause)
            }
        }
    }

    constructor(owner: Mutex) : this(2, owner, null)
}
