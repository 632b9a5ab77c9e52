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

import face.errors.FacerException;

/**
 * Turns SDK results into JSON strings and passes them to the session; kind only picks a switch
 * branch, and both branches of each switch do the same thing.
 */
public final class FaceSdkResultSender {
    public final int kind;
    public final SessionWrapper session;

    public FaceSdkResultSender(SessionWrapper sessionWrapper, int i) {
        this.kind = i;
        this.session = sessionWrapper;
    }

    public final void sendDetectionResult(FaceResult detectionResult) {
        FaceDetection bestDetection;
        JSONArray allDetectionsJson;
        String json;
        JSONObject jsonObject = new JSONObject();
        // A null result is delivered as a null string, not as an error.
        if (detectionResult == null) {
            jsonObject = null;
        } else {
            try {
                ArrayList arrayList = (ArrayList) detectionResult.detections;
                if (arrayList == null || arrayList.isEmpty()) {
                    bestDetection = null;
                } else {
                    // The first detection is taken as the main one.
                    bestDetection = (FaceDetection) arrayList.get(0);
                }
                jsonObject.put("detection", ResultJsonConverter.detectionToJson(bestDetection));
                jsonObject.put("scenario", (String) detectionResult.scenario);
                jsonObject.put("error", ResultJsonConverter.errorToJson((FacerException) detectionResult.error));
                // allDetections is null only when the list itself is null; an empty list gives an
                // empty array, and null entries are dropped.
                if (arrayList != null) {
                    allDetectionsJson = new JSONArray();
                    for (Object obj : arrayList) {
                        if (obj != null) {
                            allDetectionsJson.put(ResultJsonConverter.detectionToJson((FaceDetection) obj));
                        }
                    }
                } else {
                    allDetectionsJson = null;
                }
                jsonObject.put("allDetections", allDetectionsJson);
            } catch (JSONException e) {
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
        int i = this.kind;
        SessionWrapper sessionWrapper = this.session;
        switch (i) {
            case 0:
                sessionWrapper.deliverSuccess(ResultJsonConverter.captureToJson(captureResult).toString());
                return;
            default:
                sessionWrapper.deliverSuccess(ResultJsonConverter.captureToJson(captureResult).toString());
                return;
        }
    }

    public final void sendSessionResult(ResponseWrapper responseWrapper) {
        int i = this.kind;
        SessionWrapper sessionWrapper = this.session;
        switch (i) {
            case 3:
                sessionWrapper.deliverSuccess(ResultJsonConverter.responseToJson(responseWrapper).toString());
                return;
            default:
                sessionWrapper.deliverSuccess(ResultJsonConverter.responseToJson(responseWrapper).toString());
                return;
        }
    }

    public final void sendReportResult(ContentValuesBuilder contentValuesBuilder) {
        int i = this.kind;
        SessionWrapper sessionWrapper = this.session;
        switch (i) {
            case 2:
                sessionWrapper.deliverSuccess(ResultJsonConverter.contentToJson(contentValuesBuilder).toString());
                return;
            default:
                sessionWrapper.deliverSuccess(ResultJsonConverter.contentToJson(contentValuesBuilder).toString());
                return;
        }
    }
}
