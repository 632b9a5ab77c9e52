// Stand-in for an unidentified outside library's sync job: replacement written from its callers.
package app.sync;

import app.ops.Operation;

public final class SyncJob
{
    public Operation operation;
    public Object currentTask;
}
