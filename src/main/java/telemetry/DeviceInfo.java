package telemetry;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the liveness screen learned about the device (app, cameras, user id, network, battery,
 * location), sent with the session's metadata.
 */
public final class DeviceInfo {
    /**
     * These are the values connectionType and getConnectionType use.
     */
    public static final int CONNECTION_NONE = 0;
    public static final int CONNECTION_WIFI = 1;
    public static final int CONNECTION_CELLULAR = 2;
    public static final int CONNECTION_OTHER = 3;

    public static String packageName;
    public static String appVersion;
    public static JSONArray cameras;
    public static String userId;
    public static int connectionType;
    /**
     * Starts at -1, before any level has been stored.
     */
    public static int batteryLevel = -1;
    public static Location location;
    public static String cameraId;

    private DeviceInfo() {
    }

    /** The active network's kind: none, Wi-Fi, cellular or other. */
    public static int getConnectionType(Context context) {
        // Without a context the answer is no network.
        if (context == null) {
            return CONNECTION_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // A missing manager or no capabilities for the active network count as no network.
        if (capabilities == null) {
            return CONNECTION_NONE;
        }
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular counts as Wi-Fi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return CONNECTION_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return CONNECTION_CELLULAR;
        }
        return CONNECTION_OTHER;
    }

    /**
     * Appends one camera object to the given array; each output size becomes a string such as
     * 1920x1080.
     */
    public static void addCameraInfo(JSONArray cameras, String id, String lensFacing, Integer orientation, Integer hardwareLevel,
                                     Size[] outputSizes, float focalLength, float horizontalFov, float verticalFov, int minIso, int maxIso) throws JSONException {
        JSONArray sizes = new JSONArray();
        // Null output sizes give an empty sizes array, not a missing key.
        if (outputSizes != null) {
            for (Size size : outputSizes) {
                sizes.put(size.getWidth() + "x" + size.getHeight());
            }
        }
        // A null orientation or hardwareLevel leaves that key out, since JSONObject.put removes a
        // key for a null value.
        cameras.put(new JSONObject()
                .put("id", id)
                .put("lensFacing", lensFacing)
                .put("orientation", orientation)
                .put("hardwareLevel", hardwareLevel)
                .put("outputSizes", sizes)
                .put("focalLength", (double) focalLength)
                .put("horizontalFov", (double) horizontalFov)
                .put("verticalFov", (double) verticalFov)
                .put("minIso", minIso)
                .put("maxIso", maxIso));
    }
}
