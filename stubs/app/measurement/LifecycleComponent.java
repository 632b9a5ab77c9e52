// Stand-in for the measurement library's lifecycle component: replacement written from its callers.
package app.measurement;

public class LifecycleComponent {
    public boolean started = true;

    public void onDestroy() {
        started = false;
    }
}
