/*
 * Static wrappers for HTML text parsing, a comparator-ordered priority queue, location listener
 * registration and single accessibility, progress and foreground-service calls; none of them keeps
 * state.
 */
package app.dispatch;

import android.app.Service;
import android.location.LocationManager;
import android.text.Html;
import android.text.Spanned;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ProgressBar;

import com.baseflow.geolocator.GeolocatorLocationService;

import java.util.Comparator;
import java.util.PriorityQueue;

import app.location.GnssStatusListener;
import app.location.NmeaListener;

public abstract class ViewAndLocationHelper
{
    /**
     * FROM_HTML_MODE_LEGACY separates block-level elements with two newlines.
     */
    public static Spanned fromHtml(String html) { return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY); }

    public static PriorityQueue newPriorityQueue(Comparator comparator) { return new PriorityQueue(comparator); }

    /**
     * A null handler makes the platform deliver callbacks on the calling thread's Looper, so the
     * calling thread needs one; the GNSS status registration below works the same way.
     */
    public static void addNmeaListener(LocationManager manager, NmeaListener listener) { manager.addNmeaListener(listener, null); }

    public static void registerGnssStatusCallback(LocationManager manager, GnssStatusListener callback) { manager.registerGnssStatusCallback(callback, null); }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo node) { node.setImportantForAccessibility(false); }

    /**
     * The true argument animates the bar to the new value instead of jumping.
     */
    public static void setProgressAnimated(ProgressBar bar, int progress) { bar.setProgress(progress, true); }

    /**
     * STOP_FOREGROUND_REMOVE also removes the service's notification.
     */
    public static void stopForegroundService(GeolocatorLocationService service) { service.stopForeground(Service.STOP_FOREGROUND_REMOVE); }
}
