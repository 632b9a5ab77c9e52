/*
 * A NotificationStyle whose variant field selects the behaviour of every override. apply sets a
 * platform style on the Notification.Builder carried in result.platformBuilder. Below API 24, the
 * content-view hooks only dereference builder and build no views.
 */
package app.notification;

import android.app.Notification;
import android.os.Build;

import notify.ResultCallback;
import compat.NotificationStyle;
import compat.StyleFactory;

// Variant 0 applies the platform media style, variant 1 the decorated custom view style.
public final class NotificationStyleApplier extends NotificationStyle {

    public final int variant;

    public NotificationStyleApplier(int variant) {
        this.variant = variant;
    }

    private void reserveSlotA() {}

    private void reserveSlotB() {}

    @Override
    public final void apply(ResultCallback result) {
        switch (variant) {
            case 0: {
                Notification.MediaStyle style = new Notification.MediaStyle();
                ((Notification.Builder) result.platformBuilder).setStyle(style);
                break;
            }
            default:
                // Every non-zero variant lands here, and below API 24 no style is set at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Notification.Style framework = StyleFactory.createDecoratedCustomViewStyle();
                    ((Notification.Builder) result.platformBuilder).setStyle(framework);
                }
                break;
        }
    }

    @Override
    public String getClassName() {
        switch (variant) {

            // Only variant 1 reports this compat class name; 0 and any other value fall back to
            // the superclass.
            case 1:  return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";

            default: return super.getClassName();
        }
    }

    @Override
    public final void makeContentView() {
        switch (variant) {
            case 0: break;

            default:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // These calls only throw NullPointerException when builder is null; no content
                    // view is built.
                    builder.getClass();
                    builder.getClass();
                }
                break;
        }
    }

    @Override
    public final void makeBigContentView() {
        switch (variant) {
            case 0: break;

            default:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    builder.getClass();
                }
                break;
        }
    }

    @Override
    public void makeHeadsUpContentView() {
        switch (variant) {
            // Unlike the two hooks above, only variant exactly 1 acts here.
            case 1: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    builder.getClass();
                    builder.getClass();
                }
                break;
            }
            default:
                break;
        }
    }
}
