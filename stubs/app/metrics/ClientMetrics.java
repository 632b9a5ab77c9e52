// Stand-in for the event transport's client health metrics: replacement written from its callers.
package app.metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

import java.util.List;

public final class ClientMetrics {
    /** From the last metrics upload to now. */
    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.appNamespace = appNamespace;
    }

    public static final class TimeWindow {
        public final long startMs;
        public final long endMs;

        public TimeWindow(long startMs, long endMs) {
            this.startMs = startMs;
            this.endMs = endMs;
        }
    }

    public static final class LogSourceMetrics {
        public final String logSource;
        public final List<LogEventDropped> dropped;

        public LogSourceMetrics(String logSource, List<LogEventDropped> dropped) {
            this.logSource = logSource;
            this.dropped = dropped;
        }
    }

    public static final class LogEventDropped {
        public final long count;
        public final Reason reason;

        public LogEventDropped(long count, Reason reason) {
            this.count = count;
            this.reason = reason;
        }
    }
}
