// Stand-in for the core library's no-backup directory helper: replacement written from its callers.
package app.platform;

import android.content.Context;

import java.io.File;

public final class StorageDirs {
    private StorageDirs() {
    }

    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
