// Stand-in for an unidentified outside library's cancellable operation: replacement written from its callers.
package app.ops;

import app.session.ConnectionState;

public final class Operation
{
    public final Object state = new ConnectionState();

    public void cancel()
    {
        ((ConnectionState) state).cancelled = true;
    }
}
