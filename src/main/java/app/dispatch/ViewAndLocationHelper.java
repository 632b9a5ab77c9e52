package app.dispatch;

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
    public static Spanned fromHtml(String html) { return Html.fromHtml(html, 0); }

    public static PriorityQueue newPriorityQueue(Comparator cmp) { return new PriorityQueue(cmp); }

    /**
     * With a null handler, callbacks arrive on the calling thread's looper, so that thread must
     * have one.
     */
    public static void addNmeaListener(LocationManager m, NmeaListener l) { m.addNmeaListener(l, null); }

    /**
     * With a null handler, callbacks arrive on the calling thread's looper.
     */
    public static void registerGnssStatusCallback(LocationManager m, GnssStatusListener c) { m.registerGnssStatusCallback(c, null); }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo n) { n.setImportantForAccessibility(false); }

    /**
     * Passing true makes the progress change animate.
     */
    public static void setProgressAnimated(ProgressBar b, int p) { b.setProgress(p, true); }

    public static void stopForegroundService(GeolocatorLocationService s) { s.stopForeground(1); }
}
