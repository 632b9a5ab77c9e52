// Stand-in for the coroutines library's FlowCollector, under the name the files use.
package app.settings

import kotlinx.coroutines.flow.FlowCollector

typealias FlowSink = FlowCollector<Any?>
