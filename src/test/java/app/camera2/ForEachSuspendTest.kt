package app.camera2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import tasks.ForEachBlock

class ForEachSuspendTest {

    @Test
    fun everyStepRunsAndFirstFailureCarriesTheLaterOnes() {
        val ran = ArrayList<Any?>()
        val first = IllegalStateException("a")
        val second = IllegalArgumentException("c")
        val thrown = runCatching {
            runBlocking {
                // The block keeps going after a throw: all three items run, the first failure is
                // what escapes, and the later one rides on it as its only suppressed exception.
                forEachSuspend(listOf("a", "b", "c"), ForEachBlock { collector ->
                    collector.forEach { item ->
                        ran.add(item)
                        if (item == "a") throw first
                        if (item == "c") throw second
                    }
                })
            }
        }.exceptionOrNull()
        assertEquals(listOf("a", "b", "c"), ran)
        assertSame(first, thrown)
        assertSame(second, thrown!!.suppressed.single())
    }
}
