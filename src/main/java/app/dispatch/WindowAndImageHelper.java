package app.dispatch;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.media.ImageReader;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowAndImageHelper
{
    public static Insets insetsOfBottom(int b) { return Insets.of(0, 0, 0, b); }

    public static ImageReader createPrivateImageReader(int w, int h)
    {
        // The fourth argument is the maximum number of images held at once, 5 here. The last
        // argument is the usage flag set.
        return ImageReader.newInstance(w, h, 34, 5, 256L);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() { return new WindowInsets.Builder(); }

    public static WindowInsets.Builder windowInsetsBuilderFrom(WindowInsets i) { return new WindowInsets.Builder(i); }

    public static void doNothingView() { }

    public static void setNotificationDelegate(NotificationManager m) { m.setNotificationDelegate("com.google.android.gms"); }

    public static void setForceDarkAllowed(View v) { v.setForceDarkAllowed(false); }

    public static void setSystemWindowInsets(WindowInsets.Builder b, Insets i) { b.setSystemWindowInsets(i); }

    public static ImageReader createPrivateImageReaderCompact(int w, int h)
    {
        // Same as createPrivateImageReader except that at most 4 images are held at once.
        return ImageReader.newInstance(w, h, 34, 4, 256L);
    }

    /**
     * Passing null clears the delegate set by setNotificationDelegate.
     */
    public static void clearNotificationDelegate(NotificationManager m) { m.setNotificationDelegate(null); }

    public static void setStableInsets(WindowInsets.Builder b, Insets i) { b.setStableInsets(i); }

    public static ImageReader createRgbaImageReader(int w, int h)
    {
        // Holds at most 3 images at once.
        return ImageReader.newInstance(w, h, 1, 3, 768L);
    }
}
