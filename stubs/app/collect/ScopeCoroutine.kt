// Stand-in for the coroutines library's scope coroutine and its parent link (not reachable from
// outside the library): no job of the library is one, so an emission's job is compared as it is.
package app.collect

import kotlinx.coroutines.Job

interface ScopeCoroutine<T> : Job {
    val parentHandle: ParentHandle?
}

interface ParentHandle {
    val parent: Job?
}
