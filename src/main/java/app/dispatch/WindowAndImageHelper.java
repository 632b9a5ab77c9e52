/*
 * Static wrappers for building window insets, creating GPU-sampled ImageReaders and setting
 * notification delegation and force-dark flags. The three ImageReader factories differ only in
 * pixel format, the most images that can be acquired at once and the usage flags.
 */
package app.dispatch;

import android.app.NotificationManager;
import android.graphics.ImageFormat;
import android.graphics.Insets;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowAndImageHelper
{
    /**
     * Only the bottom edge is non-zero; left, top and right are 0.
     */
    public static Insets insetsOfBottom(int bottom) { return Insets.of(0, 0, 0, bottom); }

    public static ImageReader createPrivateImageReader(int width, int height)
    {
        // Up to 5 images can be held at once; the compact variant below allows 4 with the same
        // PRIVATE format and usage.
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 5, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() { return new WindowInsets.Builder(); }

    public static WindowInsets.Builder windowInsetsBuilderFrom(WindowInsets insets) { return new WindowInsets.Builder(insets); }

    public static void doNothingView() { }

    /**
     * Delegates notification posting to a fixed package name; clearNotificationDelegate undoes it
     * by passing null.
     */
    public static void setNotificationDelegate(NotificationManager manager) { manager.setNotificationDelegate("com.google.android.gms"); }

    /**
     * false opts this view out of automatic force-dark conversion.
     */
    public static void setForceDarkAllowed(View view) { view.setForceDarkAllowed(false); }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) { builder.setSystemWindowInsets(insets); }

    public static ImageReader createPrivateImageReaderCompact(int width, int height)
    {
        return ImageReader.newInstance(width, height, ImageFormat.PRIVATE, 4, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void clearNotificationDelegate(NotificationManager manager) { manager.setNotificationDelegate(null); }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) { builder.setStableInsets(insets); }

    public static ImageReader createRgbaImageReader(int width, int height)
    {
        // RGBA_8888 buffers with 3 slots, usable both for GPU sampling and as a GPU render target.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }
}
