/*
 * Turns face SDK results into JSON strings and passes them to the session's deliverSuccess.
 * Detection results are built here, while capture, session and report results are converted by
 * ResultJsonConverter. kind selects a switch branch, but the branches in each switch are
 * identical, so kind does not change what is sent.
 */
package app.facesdk.bridge;

import common.ResultJsonConverter;

import model.ResponseWrapper;

import app.session.SessionWrapper;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import results.ContentValuesBuilder;

import capture.CaptureResult2;

import detection.FaceDetection;

import results.FaceResult;

public final class FaceSdkResultSender {
    public final int kind;
    public final SessionWrapper session;

    public FaceSdkResultSender(SessionWrapper session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    public final void sendDetectionResult(FaceResult detectionResult) {
        FaceDetection bestDetection;
        JSONArray allDetectionsJson;
        String json;
        JSONObject jsonObject = new JSONObject();
        // A null result delivers a null string.
        if (detectionResult == null) {
            jsonObject = null;
        } else {
            try {
                ArrayList detections = detectionResult.detections;
                if (detections == null || detections.isEmpty()) {
                    bestDetection = null;
                } else {
                    // The first detection is reported as the single detection. An empty or null
                    // list gives null for it.
                    bestDetection = (FaceDetection) detections.get(0);
                }
                jsonObject.put("detection", ResultJsonConverter.detectionToJson(bestDetection));
                jsonObject.put("scenario", detectionResult.scenario);
                jsonObject.put("error", ResultJsonConverter.errorToJson(detectionResult.error));
                // allDetections keeps every non-null detection in order. For a null list it is
                // null, and an org.json put with null removes the key.
                if (detections != null) {
                    allDetectionsJson = new JSONArray();
                    for (Object detection : detections) {
                        if (detection != null) {
                            allDetectionsJson.put(ResultJsonConverter.detectionToJson((FaceDetection) detection));
                        }
                    }
                } else {
                    allDetectionsJson = null;
                }
                jsonObject.put("allDetections", allDetectionsJson);
            } catch (JSONException e) {
                // The exception is only logged, and whatever fields were added before it are still
                // delivered.
                Log.e("FaceSDKWrapper", e.toString());
            }
        }
        if (jsonObject == null) {
            json = null;
        } else {
            json = jsonObject.toString();
        }
        this.session.deliverSuccess(json);
    }

    public final void sendStatusResult(CaptureResult2 captureResult) {
        switch (this.kind) {
            case 0:
                session.deliverSuccess(ResultJsonConverter.captureToJson(captureResult).toString());
                return;
            default:
                session.deliverSuccess(ResultJsonConverter.captureToJson(captureResult).toString());
                return;
        }
    }

    public final void sendSessionResult(ResponseWrapper responseWrapper) {
        switch (this.kind) {
            case 3:
                session.deliverSuccess(ResultJsonConverter.responseToJson(responseWrapper).toString());
                return;
            default:
                session.deliverSuccess(ResultJsonConverter.responseToJson(responseWrapper).toString());
                return;
        }
    }

    public final void sendReportResult(ContentValuesBuilder contentValuesBuilder) {
        switch (this.kind) {
            case 2:
                session.deliverSuccess(ResultJsonConverter.contentToJson(contentValuesBuilder).toString());
                return;
            default:
                session.deliverSuccess(ResultJsonConverter.contentToJson(contentValuesBuilder).toString());
                return;
        }
    }
}
