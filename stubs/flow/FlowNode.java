// Stand-in for an unidentified outside library's flow node: replacement written from its callers.
package flow;

public final class FlowNode
{
}
