// Stand-in for a listener kept in the listener registry under its key.
package policy;

public interface PolicyListener {
    String getKey();
}
