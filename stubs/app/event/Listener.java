// Stand-in for an int-valued change listener of a merged library: replacement written from its callers.
package app.event;

public interface Listener {

    void onChanged(int value);
}
