// Stand-in for androidx NotificationCompat.Style (the hooks the files override), under the name the
// files use.
package compat;

import androidx.core.app.NotificationCompat;

import notify.ResultCallback;

public abstract class NotificationStyle {
    public NotificationCompat.Builder builder;

    public abstract void apply(ResultCallback result);

    /** The compat template recorded in the notification's extras; none by default. */
    public String getClassName() {
        return null;
    }

    public void makeContentView() {
    }

    public void makeBigContentView() {
    }

    public void makeHeadsUpContentView() {
    }
}
