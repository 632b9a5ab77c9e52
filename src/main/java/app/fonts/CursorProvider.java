/*
 * Interface for running a content query that returns a Cursor, and a close() call.
 */
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
