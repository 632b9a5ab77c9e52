// Stand-in for the step collector forEachSuspend hands its action: it records one deferred step
// per item, to run after the action returns.
package tasks

class Collector(
    val items: List<*>,
    private val steps: MutableList<suspend () -> Unit>,
    val parent: Any?
) {
    fun forEach(step: suspend (Any?) -> Unit) {
        for (item in items) {
            steps.add { step(item) }
        }
    }
}
