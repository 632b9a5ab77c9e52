package app.common;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import telemetry.DeviceInfo;

/** The device metadata a liveness session start or a core session carries. */
public final class RequestMetadata {
    private RequestMetadata() {
    }

    /** Puts the metadata into the given object (a new one when null) and returns it. */
    public static JSONObject build(Integer connectionType, Integer batteryLevel, JSONObject metadata) {
        // The caller's object is filled in place. Its other keys remain; keys with the same name
        // are overwritten.
        JSONObject target = metadata != null ? metadata : new JSONObject();
        try {
            // put with a null value removes the key, so an unknown connection type or battery
            // level leaves no entry.
            target.put("connectionType", connectionType);
            target.put("batteryLevel", batteryLevel);
            target.put("deviceModel", Build.MANUFACTURER + " " + Build.MODEL);
            target.put("osVersion", Build.VERSION.RELEASE);
            // putOpt skips nulls, so unknown fields are left out rather than sent as null.
            target.putOpt("packageName", DeviceInfo.packageName);
            target.putOpt("appVersion", DeviceInfo.appVersion);
            target.putOpt("userId", DeviceInfo.userId);
            target.putOpt("cameras", DeviceInfo.cameras);
            target.putOpt("cameraId", DeviceInfo.cameraId);
            // Location is sent only when one is known.
            if (DeviceInfo.location != null) {
                target.put("location", new JSONObject()
                        .put("latitude", DeviceInfo.location.getLatitude())
                        .put("longitude", DeviceInfo.location.getLongitude()));
            }
        } catch (JSONException e) {
            // keys are plain strings and values are JSON types: nothing to report
        }
        return target;
    }
}
