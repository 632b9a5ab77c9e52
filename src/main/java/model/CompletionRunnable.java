package model;

import android.util.Log;

import app.facesdk.bridge.ChannelOwner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the caller, on its first event channel, that a liveness video upload ended:
 * {transactionId, success}.
 */
public final class CompletionRunnable implements Runnable {
    public final ChannelOwner source;
    public final String transactionId;
    public final boolean success;

    public CompletionRunnable(ChannelOwner source, String transactionId, boolean success) {
        this.source = source;
        this.transactionId = transactionId;
        this.success = success;
    }

    @Override
    public void run() {
        try {
            // A JSONException is only logged, and then nothing is sent to the caller.
            source.videoEncoderCompletionSink.send(new JSONObject().put("transactionId", transactionId).put("success", success).toString());
        } catch (JSONException e) {
            Log.e("FaceSDKWrapper", e.toString());
        }
    }
}
