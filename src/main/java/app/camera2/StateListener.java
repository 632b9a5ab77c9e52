/*
 * Callback base with no-op defaults for enabled and active changes, so subclasses override only
 * the ones they need.
 */
package app.camera2;

public abstract class StateListener {
    public void onEnabledChanged(boolean enabled) {}

    public void onActiveChanged(boolean active) {}
}
