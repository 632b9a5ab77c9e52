// Stand-in for an unidentified outside library's flow state: replacement written from its callers.
package flow;

public final class FlowState
{
    public volatile boolean finished;
}
