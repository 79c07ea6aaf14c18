package app.flow

import app.channel.state.Closed
import app.channel.state.Value
import app.concurrent.NamedThreadFactory
import app.concurrent2.DirectExecutor
import app.random.RandomProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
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

    @Test
    fun executorsThreadsRandomAndChannelStatesServeTheirCallers() {
        val thread = NamedThreadFactory("news-io", true).newThread {}
        assertEquals("news-io", thread.name)
        assertTrue(thread.isDaemon)
        var ran = false
        DirectExecutor.INSTANCE.execute { ran = true }
        assertTrue(ran)
        assertTrue(RandomProvider().nextInt(5) in 0 until 5)
        assertEquals(Value("a"), Value("a"))
        assertNotEquals(Value("a"), Value("b"))
        assertEquals("Closed(null)", Value(Closed(null)).toString())
    }
}
