package app.camera2

import tasks.Collector
import tasks.ForEachBlock

/**
 * Lets [action] collect deferred steps, then runs every step; failures are
 * gathered (later ones suppressed into the first) and rethrown at the end.
 */
suspend fun forEachSuspend(list: List<*>, action: ForEachBlock) {
    val deferred = ArrayList<suspend () -> Unit>()
    // action only records steps; none of them runs until it returns.
    action.invoke(Collector(list, deferred, null))
    var error: Throwable? = null
    val iterator = deferred.iterator()
    while (iterator.hasNext()) {
        try {
            iterator.next().invoke()
        } catch (ex: Throwable) {
            // Every step runs even after a failure; the first failure is thrown with the later
            // ones suppressed into it.
            val first = error
            if (first == null) {
                error = ex
            } else {
                first.addSuppressed(ex)
            }
        }
    }

    val failure = error
    if (failure != null) {
        throw failure
    }
}
