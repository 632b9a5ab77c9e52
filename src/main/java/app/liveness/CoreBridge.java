package app.liveness;

import android.graphics.RectF;

import app.face.ActivityHolder;
import app.facesdk.bridge.RequestJson;

import java.lang.ref.WeakReference;

import log.SdkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gateway to the native face core: loads the core class by name once, hands out its invoker, and
 * reads the core's result codes and frame states; also makes the web service's request factory.
 */
public final class CoreBridge {
    private static final String CORE_CLASS = "facecore.FaceCore";

    public static volatile boolean busy;
    public static volatile boolean licenseChecked;
    public static volatile boolean stopping;
    public static volatile Object currentRequest;

    private static ReflectiveCoreInvoker core;

    private CoreBridge() {
    }

    /**
     * Loads once under the class lock. A failed load still caches an invoker with a null target,
     * so later calls neither retry nor throw.
     */
    public static synchronized ReflectiveCoreInvoker getCore() {
        if (core == null) {
            Object target = null;
            try {
                // LinkageError is caught too, so a missing native library ends as a log line
                // rather than a crash.
                target = Class.forName(CORE_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                SdkLog.error("Face core cannot be loaded: " + e);
            }
            core = new ReflectiveCoreInvoker(target);
        }
        return core;
    }

    public static boolean isCoreMissing() {
        // Goes through getCore, so it triggers the one load if that has not happened yet.
        return getCore().target == null;
    }

    /**
     * The core's result code as a 1-based status (1 done, 2 in progress, 3 failed, 4 error, 6 no
     * licence); 0 for a code the core does not define.
     */
    public static int getResultCode(int code) {
        // Out-of-range codes, negatives included, give 0. Example: core code 2 gives status 3.
        return code >= 0 && code < BaseCommand.codeMap.length ? BaseCommand.codeMap[code] : 0;
    }

    /**
     * Reads one frame state from the core's JSON reply, or null when the reply cannot be read.
     */
    public static DetectionState parseDetectionState(String json) {
        // Empty input returns null without logging.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject reply = new JSONObject(json);
            DetectionState state = new DetectionState();
            ProcessingStage[] stages = ProcessingStage.values();
            // A stage number past the last constant maps to the last one; a missing key reads as
            // 0, the first.
            state.stage = stages[Math.min(reply.optInt("stage"), stages.length - 1)];
            state.frameStatus = reply.optInt("frameStatus");
            FeedbackMessage[] messages = FeedbackMessage.values();
            // The feedback message is clamped the same way.
            state.feedbackMessage = messages[Math.min(reply.optInt("message"), messages.length - 1)];
            state.currentSector = reply.optInt("currentSector");
            state.targetSector = reply.optInt("targetSector");
            // A missing progress reads as 0; a missing statusText stays null.
            state.progress = (float) reply.optDouble("progress", 0);
            state.statusText = reply.optString("statusText", null);
            JSONObject rect = reply.optJSONObject("faceRect");
            // Without faceRect, faceBounds stays unset; its edges are read as whole pixels.
            if (rect != null) {
                state.faceBounds = new RectF(rect.optInt("left"), rect.optInt("top"), rect.optInt("right"), rect.optInt("bottom"));
            }
            JSONArray flags = reply.optJSONArray("faceFlags");
            if (flags != null) {
                state.faceFlags = new String[flags.length()];
                for (int i = 0; i < flags.length(); i++) {
                    state.faceFlags[i] = flags.getString(i);
                }
            }
            return state;
        } catch (JSONException e) {
            SdkLog.error("Core state cannot be read: " + e.getMessage());
            return null;
        }
    }

    /**
     * The web service's request factory for url, sending the headers held by requestHeadersRef; a
     * liveness screen's factory also holds the screen, to hand the session start back to it.
     */
    public static ApiRequestFactory createRequest(String url, WeakReference<?> requestHeadersRef, WeakReference<ActivityHolder> activity) {
        ApiRequestFactory factory = new ApiRequestFactory(url);
        if (requestHeadersRef != null) {
            // A cleared reference leaves requestHeaders null; a referent that is not a RequestJson
            // makes the cast throw.
            factory.requestHeaders = (RequestJson) requestHeadersRef.get();
        }
        // A null or cleared screen reference leaves activity null.
        factory.activity = activity == null ? null : activity.get();
        return factory;
    }
}
