package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;

import notify.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationStyleApplierTest {

    /**
     * Both a compat and a platform builder go to ResultCallback; the variant picks the style
     * NotificationStyleApplier sets.
     */
    private Notification build(int variant) {
        Context context = RuntimeEnvironment.getApplication();
        Notification.Builder platform = new Notification.Builder(context, "channel").setSmallIcon(android.R.drawable.ic_dialog_info);
        return new ResultCallback(new NotificationCompat.Builder(context, "channel"), platform, new NotificationStyleApplier(variant)).build();
    }

    @Test
    public void decoratedVariantSetsPlatformStyleAndCompatTemplate() {
        Notification notification = build(1);
        // Variant 1 records the platform DecoratedCustomViewStyle template and also the compat
        // class name under the compat key.
        assertEquals(Notification.DecoratedCustomViewStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("androidx.core.app.NotificationCompat$DecoratedCustomViewStyle", notification.extras.getString(NotificationCompat.EXTRA_COMPAT_TEMPLATE));
    }

    @Test
    public void mediaVariantSetsMediaStyleWithoutCompatTemplate() {
        Notification notification = build(0);
        assertEquals(Notification.MediaStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        // Variant 0 uses the platform MediaStyle only, so nothing is written under the compat
        // template key.
        assertNull(notification.extras.getString(NotificationCompat.EXTRA_COMPAT_TEMPLATE));
    }
}
