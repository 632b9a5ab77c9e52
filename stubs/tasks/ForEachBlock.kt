// Stand-in for a suspending per-collection block (the action forEachSuspend hands its collector to).
package tasks

fun interface ForEachBlock {
    suspend fun invoke(collector: Collector)
}
