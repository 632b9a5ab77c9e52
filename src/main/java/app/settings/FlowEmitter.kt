/*
 * Wraps a FlowCollector so that values can be emitted through it.
 */
package app.settings

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(
    private val collector: FlowCollector<Any?>
) {
    suspend fun emit(value: Any?){
        collector.emit(value)
    }
}
