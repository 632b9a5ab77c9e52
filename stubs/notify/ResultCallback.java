// Stand-in for androidx NotificationCompatBuilder (the platform builder a style is applied to),
// under the name the files use.
package notify;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import compat.NotificationStyle;

public final class ResultCallback {
    public final Notification.Builder platformBuilder;
    private final NotificationStyle style;

    public ResultCallback(NotificationCompat.Builder builder, Notification.Builder platformBuilder, NotificationStyle style) {
        this.platformBuilder = platformBuilder;
        this.style = style;
        // The style must be non-null here; androidx also builds without one.
        style.builder = builder;
    }

    /** Applies the style and its view hooks, then builds and records the compat template. */
    public Notification build() {
        style.apply(this);
        style.makeContentView();
        style.makeBigContentView();
        style.makeHeadsUpContentView();
        Notification notification = platformBuilder.build();
        String template = style.getClassName();
        if (template != null) {
            notification.extras.putString(NotificationCompat.EXTRA_COMPAT_TEMPLATE, template);
        }
        return notification;
    }
}
