// Stand-in for the event transport's SQLite event store under the uploader's member names: replacement written from its callers.
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import app.persistence.SQLiteEventStore;

import transport.EventContext;
import transport.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class EventDatabase extends SQLiteEventStore {
    public EventDatabase(Context context, String name, Clock clock, StoreSettings config) {
        super(context, name, clock, config);
    }

    /** "(1,2,3)" for the SQL IN clause. */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            sb.append(((StoredEvent) it.next()).id);
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Up to limit events of the context, oldest first, with metadata left for the caller to add. */
    public ArrayList loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        ArrayList<StoredEvent> events = new ArrayList<>();
        String[] args = {context.backendName, Integer.toString(context.priority.ordinal()), Integer.toString(limit)};
        try (Cursor cursor = database.rawQuery("SELECT e._id, e.transport_name, e.timestamp_ms, e.uptime_ms, e.payload, c.extras FROM events e "
                + "JOIN transport_contexts c ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ? ORDER BY e._id LIMIT ?", args)) {
            while (cursor.moveToNext()) {
                EventRecord record = new EventRecord(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getBlob(4), new HashMap<>());
                events.add(new StoredEvent(cursor.getLong(0), new EventContext(context.backendName, context.priority, cursor.getBlob(5)), record));
            }
        }
        return events;
    }

    public void recordDropped(long count, Reason reason, String logSource) {
        recordLogEventDropped((int) count, reason, logSource);
    }
}
