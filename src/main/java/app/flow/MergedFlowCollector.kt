@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Collector with two modes.
 * Mode 0 forwards each value to a wrapped collector inside a fixed coroutine context.
 * Mode 1 drops values while a predicate holds and forwards every value from the first one that fails it.
 */
class MergedFlowCollector : FlowCollector<Any?> {
    @JvmField
    val mode: Int

    // Mode 0: the emission context; mode 1: the flag set once the predicate has failed
    @JvmField
    val state: Any?

    // Mode 0: the thread context elements of the emission context; mode 1: the downstream collector
    @JvmField
    val target: Any?

    // Mode 0: emits into the wrapped collector; mode 1: the predicate
    @JvmField
    val block: suspend (Any?) -> Any?

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        mode = 1
        state = matched
        target = downstream
        block = predicate
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                withContextUndispatched(state as CoroutineContext, value, target!!, block)
            }

            else -> {
                val matched = state as Ref.BooleanRef
                val downstream = target as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(block(value) as Boolean)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
        }
    }

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        mode = 0
        state = context
        target = threadContextElements(context)
        block = { value -> collector.emit(value) }
    }
}
