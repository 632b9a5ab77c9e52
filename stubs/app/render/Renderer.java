// Stand-in for a renderer that is told when its random start delay has passed: replacement written from its callers.
package app.render;

public interface Renderer {

    void onDelayElapsed(int value);
}
