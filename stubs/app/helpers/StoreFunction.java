// Stand-in for the event transport's store lambdas: replacement written from its callers.
package app.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import priority.EventPriority;

import storage.DatabaseFunction;

import transport.EventContext;

import java.util.ArrayList;

/** Kind 25: every transport context in the store. */
public final class StoreFunction implements DatabaseFunction {
    public StoreFunction(int kind) {
    }

    @Override
    public Object applyTo(Object database) {
        ArrayList<EventContext> contexts = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT backend_name, priority, extras FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new EventContext(cursor.getString(0), EventPriority.values()[cursor.getInt(1)], cursor.getBlob(2)));
            }
        }
        return contexts;
    }
}
