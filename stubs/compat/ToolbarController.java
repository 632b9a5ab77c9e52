// Stand-in for AppCompat's ToolbarActionBar (its toolbar wrapper and window callback).
package compat;

public final class ToolbarController {
    public final DecorToolbar decorToolbar;
    public final CallbackWrapper windowCallback;

    public ToolbarController(DecorToolbar decorToolbar, CallbackWrapper windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
