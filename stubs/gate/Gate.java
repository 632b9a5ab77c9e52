// Stand-in for an unidentified outside library's open/closed gate: replacement written from its callers.
package gate;

public final class Gate
{
    public volatile boolean open;
}
