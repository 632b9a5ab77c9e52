// Stand-in for the event transport's cursor lambdas: replacement written from its callers.
package app.lambdas;

import android.database.Cursor;

import app.builders.ClientMetricsBuilder;
import app.metrics.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import app.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Kind 11: rows of (log_source, reason, events_dropped_count) to client metrics since the last upload. */
public final class CursorFunction {
    private final SQLiteEventStore store;
    private final Map<Object, Object> bySource;
    private final ClientMetricsBuilder builder;

    public CursorFunction(SQLiteEventStore store, Map<Object, Object> bySource, ClientMetricsBuilder builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            Reason reason = Reason.REASON_UNKNOWN;
            for (Reason known : Reason.values()) {
                if (known.getNumber() == cursor.getInt(1)) {
                    reason = known;
                }
            }
            List<ClientMetrics.LogEventDropped> dropped = (List<ClientMetrics.LogEventDropped>) bySource.get(logSource);
            if (dropped == null) {
                dropped = new ArrayList<>();
                bySource.put(logSource, dropped);
            }
            dropped.add(new ClientMetrics.LogEventDropped(cursor.getLong(2), reason));
        }
        for (Map.Entry<Object, Object> entry : bySource.entrySet()) {
            builder.logSourceMetrics.add(new ClientMetrics.LogSourceMetrics((String) entry.getKey(), (List<ClientMetrics.LogEventDropped>) entry.getValue()));
        }
        builder.window = new ClientMetrics.TimeWindow(store.lastMetricsUploadMs(), store.clock.getTime());
        return builder.build();
    }
}
