// Stand-in for the startup library's initialization callback: replacement written from its callers.
package app.startup;

public interface StateListener {

    void onInitialized();

    void onFailed();
}
