/*
 * Uploads a recorded liveness video through the session's sendRequest as a POST with type
 * video/mp4. It tags the upload by reason and deletes the local file afterwards. If the session
 * has a completion holder and a transaction id is set, it reports success or failure on the main
 * thread. Nothing happens when the file does not exist.
 */
package app.liveness;

import android.os.Handler;
import android.os.Looper;

import app.facesdk.bridge.ChannelOwner;
import common.ApiResponse;
import common.FileUtils;
import app.face.FaceSdkManager;
import model.CompletionRunnable;

import java.io.File;
import java.util.Collections;

public final class LivenessVideoUploader implements Runnable {
    public final RemoteLivenessSession session;
    public final File videoFile;
    public final int reasonCode;
    public final String transactionId;
    public final String sessionId;
    public final int tryId;
    public final boolean isLivenessMode;

    public LivenessVideoUploader(RemoteLivenessSession session,
                                 File videoFile,
                                 int reasonCode,
                                 boolean isLivenessMode,
                                 String transactionId,
                                 String sessionId,
                                 int tryId) {
        this.session = session;
        this.videoFile = videoFile;
        this.reasonCode = reasonCode;
        this.isLivenessMode = isLivenessMode;
        this.transactionId = transactionId;
        this.sessionId = sessionId;
        this.tryId = tryId;
    }

    @Override
    public void run() {
        if (videoFile.exists()) {
            String tag;
            // Maps reasonCode to a tag: 0 is "default", 1 "aborted", 2 "timeout", 3 "inactive",
            // and any other value, e.g. 7, becomes "unknown".
            switch (reasonCode) {
                case 0:
                    tag = "default";
                    break;
                case 1:
                    tag = "aborted";
                    break;
                case 2:
                    tag = "timeout";
                    break;
                case 3:
                    tag = "inactive";
                    break;
                default:
                    tag = "unknown";
                    break;
            }

            // The prefix is added when isLivenessMode is false, so "timeout" becomes
            // "liveness_timeout".
            if (!isLivenessMode) {
                tag = "liveness_" + tag;
            }

            final String url;
            // With a transaction id the v2 endpoint is used; otherwise the legacy endpoint is
            // used, with sessionId as the id and tryId as try_id.
            if (transactionId != null) {
                // For transaction T and tag "aborted" this yields baseUrl +
                // "/api/v2/liveness/video?transactionId=T&tag=aborted".
                url = session.baseUrl + "/api/v2/liveness/video?transactionId=" + transactionId + "&tag=" + tag;
            } else {
                url = session.baseUrl + "/api/liveness?tag=" + tag + "&id=" + sessionId + "&try_id=" + tryId;
            }

            // The whole file is read into memory as the request body.
            ApiResponse response = session.sendRequest("POST", url, Collections.singletonMap("Content-Type", "video/mp4"),
                    FileUtils.readBytes(videoFile), true);
            FaceSdkManager.getInstance().logger.info("Liveness video has been uploaded, response: " + response.value
                    + " | error: " + (response.error != null ? response.error.getMessage() : "null"));
            // The file is deleted whatever the upload result was.
            videoFile.delete();

            FaceSdkManager.getInstance().logger.info("videoEncoderCompletion is null: " + (session.completionCallback == null));
            // Without a transaction id no completion is sent, even when a completion holder
            // exists.
            if (session.completionCallback == null || transactionId == null) return;

            FaceSdkManager.getInstance().logger.info("send IVideoEncoderCompletion callback");
            // Only a 2xx HTTP code counts as success: 204 is true, 404 is false.
            boolean success = response.code >= 200 && response.code < 300;
            ChannelOwner source = session.completionCallback.owner;
            // The CompletionRunnable is posted to the main looper only when the owner has a sink
            // to receive it.
            if (source.videoEncoderCompletionSink != null) {
                new Handler(Looper.getMainLooper()).post(new CompletionRunnable(source, transactionId, success));
            }
        }
    }
}
