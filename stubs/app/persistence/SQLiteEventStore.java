// Stand-in for the event transport's SQLite event store: replacement written from its callers.
package app.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.lambdas.CursorFunction;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import persistence.EventStore;

import sync.CriticalSection;

import transport.TransportEvent;
import transport.TransportRoute;

import java.util.Arrays;
import java.util.Map;

import eventstore.StoreSettings;

import storage.DatabaseFunction;

/** A real SQLite database with the tables and columns the transport's SQL names. */
public class SQLiteEventStore implements SynchronizationGuard, EventStore, CriticalSection {
    public interface Clock {
        long getTime();
    }

    public final Clock clock;
    public final StoreSettings config;
    private final SQLiteOpenHelper helper;

    public SQLiteEventStore(Context context, String name, Clock clock, StoreSettings config) {
        this.clock = clock;
        this.config = config;
        this.helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras BLOB)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                ContentValues state = new ContentValues();
                state.put("last_metrics_upload_ms", SQLiteEventStore.this.clock.getTime());
                db.insert("global_log_event_state", null, state);
            }

            // Does nothing, unlike the transport's store, which migrates older schemas to the
            // current one step by step.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object inTransaction(DatabaseFunction function) {
        SQLiteDatabase db = getDb();
        db.beginTransaction();
        try {
            Object result = function.applyTo(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T runCriticalSection(SynchronizationGuard.CriticalSection<T> section) {
        // Begins the transaction at once, unlike the transport's store, which retries opening the
        // database until its timeout and then fails.
        return (T) inTransaction(db -> section.execute());
    }

    @Override
    public Object runInTransaction(SynchronizationGuard.CriticalSection section) {
        return runCriticalSection(section);
    }

    /** Stores the event and its metadata under its context (added when new); returns the event's row id. */
    public long persist(TransportRoute route, TransportEvent event) {
        // Always inserts, unlike the transport's store, which first checks its storage size limit
        // and drops the event when full.
        return (Long) inTransaction(db -> {
            SQLiteDatabase database = (SQLiteDatabase) db;
            ContentValues row = new ContentValues();
            row.put("context_id", contextId(database, route));
            row.put("transport_name", event.transportName);
            row.put("timestamp_ms", event.eventMillis);
            row.put("uptime_ms", event.uptimeMillis);
            row.put("payload", event.payload);
            long id = database.insert("events", null, row);
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                ContentValues meta = new ContentValues();
                meta.put("event_id", id);
                meta.put("name", entry.getKey());
                meta.put("value", entry.getValue());
                database.insert("event_metadata", null, meta);
            }
            return id;
        });
    }

    private static long contextId(SQLiteDatabase database, TransportRoute route) {
        String[] args = {route.backendName, Integer.toString(route.priority.ordinal())};
        try (Cursor cursor = database.rawQuery("SELECT _id, extras FROM transport_contexts WHERE backend_name = ? AND priority = ?", args)) {
            while (cursor.moveToNext()) {
                if (Arrays.equals(cursor.isNull(1) ? null : cursor.getBlob(1), route.extras)) {
                    return cursor.getLong(0);
                }
            }
        }
        ContentValues row = new ContentValues();
        row.put("backend_name", route.backendName);
        row.put("priority", route.priority.ordinal());
        row.put("extras", route.extras);
        return database.insert("transport_contexts", null, row);
    }

    /** Adds count to the drops recorded for this log source and reason. */
    public void recordLogEventDropped(int count, Reason reason, String logSource) {
        inTransaction(db -> {
            SQLiteDatabase database = (SQLiteDatabase) db;
            String[] key = {logSource, Integer.toString(reason.getNumber())};
            try (Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
                if (cursor.getCount() > 0) {
                    database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                            new Object[]{count, logSource, reason.getNumber()});
                    return null;
                }
            }
            ContentValues row = new ContentValues();
            row.put("log_source", logSource);
            row.put("reason", reason.getNumber());
            row.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, row);
            return null;
        });
    }

    public long lastMetricsUploadMs() {
        try (Cursor cursor = getDb().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0])) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }
}
