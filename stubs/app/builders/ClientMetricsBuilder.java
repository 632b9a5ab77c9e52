// Stand-in for the event transport's client metrics builder: replacement written from its callers.
package app.builders;

import app.metrics.ClientMetrics;

import java.util.List;

public final class ClientMetricsBuilder {
    public ClientMetrics.TimeWindow window;
    public List logSourceMetrics;
    public Object globalMetrics;
    public String appNamespace;

    public ClientMetrics build() {
        // globalMetrics is dropped here. The transport library's builder puts it into the metrics
        // it builds.
        return new ClientMetrics(window, logSourceMetrics, appNamespace);
    }
}
