// Stand-in for the state-flow session states the state cell moves through: replacement written from its callers.
package app.lifecycle

sealed class SessionState(val level: Int)

object InitialState : SessionState(0)

class ReadyState : SessionState(0)

class ActiveState(level: Int) : SessionState(level)

class ClosedState : SessionState(0)
