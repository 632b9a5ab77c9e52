package permissions;

import android.content.Context;
import android.os.Process;

/** Whether this process holds a permission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkPermission(Context context, String permission) {
        // Checked against this process's own pid and uid, so the answer is about the app itself.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
