// Stand-in for the coroutines library's Flow, under the name the files use.
package app.settings

import kotlinx.coroutines.flow.Flow

typealias FlowSource = Flow<Any?>
