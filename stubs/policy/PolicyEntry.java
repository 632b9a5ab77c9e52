// Stand-in for a policy entry passed to the policy callbacks (marker type).
package policy;

public interface PolicyEntry {
}
