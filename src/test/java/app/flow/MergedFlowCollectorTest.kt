package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MergedFlowCollectorTest {
    @Test
    fun collectorsDropWhileAPredicateHoldsAndEmitInTheirContext() = runBlocking {
        val out = mutableListOf<Any?>()
        flowOf(1, 2, 3, 1, 4).collect(MergedFlowCollector(Ref.BooleanRef(), FlowCollector { out += it }) { (it as Int) < 3 })
        assertEquals(listOf<Any?>(3, 1, 4), out)

        val names = mutableListOf<String?>()
        val inContext = MergedFlowCollector(FlowCollector { names += currentCoroutineContext()[CoroutineName]?.name }, coroutineContext + CoroutineName("merged"))
        inContext.emit(7)
        assertEquals(listOf<String?>("merged"), names)
    }
}
