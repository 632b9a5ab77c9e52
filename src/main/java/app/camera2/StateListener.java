package app.camera2;

/**
 * No-op defaults, so subclasses override only the events they need.
 */
public abstract class StateListener {
    public void onEnabledChanged(boolean z) {}

    public void onActiveChanged(boolean z) {}
}
