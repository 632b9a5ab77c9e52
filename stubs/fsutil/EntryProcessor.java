// Stand-in for an unidentified outside library's entry processor: replacement written from its callers.
package fsutil;

import flow.FlowNode;

import java.util.Map;

public interface EntryProcessor
{
    void process(FlowNode node, Map.Entry entry);
}
