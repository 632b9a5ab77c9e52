package app.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class FlowEmitterTest {

    @Test
    fun emitReachesTheWrappedCollector() {
        val seen = ArrayList<Any?>()
        runBlocking { FlowEmitter(FlowCollector { seen.add(it) }).emit("frame") }
        assertEquals(listOf<Any?>("frame"), seen)
    }
}
