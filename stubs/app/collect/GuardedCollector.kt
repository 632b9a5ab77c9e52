// Stand-in for the coroutines library's SafeCollector (not reachable from outside the library): it
// lets an emission through only from the context the flow is collected in, checked by the fold
// function SettingsApplier kind 0.
package app.collect

import app.settings.SettingsApplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class GuardedCollector<T>(private val collector: FlowCollector<T>, @JvmField val collectContext: CoroutineContext) : FlowCollector<T> {
    private val collectContextSize = collectContext.fold(0) { count, _ -> count + 1 }

    override suspend fun emit(value: T) {
        val context = currentCoroutineContext()
        context.ensureActive()
        val matched = context.fold<Any?>(0, SettingsApplier(0, this))
        check(matched == collectContextSize) {
            "Flow invariant is violated:\n\t\tFlow was collected in $collectContext,\n\t\tbut emission happened in $context."
        }
        collector.emit(value)
    }

    fun release() {
    }
}
