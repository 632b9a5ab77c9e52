// Stand-in for androidx NotificationCompat's API 24 helper, under the name the files use.
package compat;

import android.app.Notification;

public final class StyleFactory {
    private StyleFactory() {
    }

    public static Notification.Style createDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
