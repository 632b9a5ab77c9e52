/*
 * Sends the request that starts a liveness session and hands the resulting session back through a
 * handler. run builds the endpoint from the start request's base URL, writes a JSON body with the
 * liveness type's ordinal, the tag and request metadata, and posts it with a JSON content type. A
 * successful reply is parsed into a SessionResponse; a transport error becomes a SessionResponse
 * carrying an API_CALL_FAILED FaceError. Either way the response is posted as case 2 of
 * LivenessTask, with the client as its target.
 */
package app.liveness;

import common.ApiResponse;
import app.common.RequestMetadata;
import util.StringUtils;

import app.face.FaceSdkManager;

import codes.LivenessErrorCode;
import types.LivenessType;

import app.response.SessionResponse;

import face.errors.FaceError;

import android.os.Handler;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class LivenessStartRequest implements Runnable {
    public final MatchApiRequest startRequest;
    public final ApiRequest client;
    public final Handler resultHandler;
    public final String tag;
    public final LivenessType type;
    public final int sessionMode;
    public final int quality;

    public LivenessStartRequest(ApiRequest client, MatchApiRequest startRequest, String tag, LivenessType type, int sessionMode, int quality, Handler handler) {
        this.client = client;
        this.startRequest = startRequest;
        this.tag = tag;
        this.type = type;
        this.sessionMode = sessionMode;
        this.quality = quality;
        this.resultHandler = handler;

    }

    @Override
    public final void run() {
        final String endpointUrl = StringUtils.concat(new StringBuilder(), startRequest.baseUrl, "/api/v2/liveness/start");

        final FaceSdkManager sdkManager = FaceSdkManager.getInstance();
        sdkManager.getClass();

        // The metadata object carries the session mode and quality as boxed integers.
        final JSONObject metadata = RequestMetadata.build(Integer.valueOf(sessionMode), Integer.valueOf(quality), null);

        JSONObject requestJson = new JSONObject();
        try {
            // A null type falls back to ACTIVE. The type is sent as its ordinal, so reordering the
            // enum changes the value the server receives.
            LivenessType livenessType = type == null ? LivenessType.ACTIVE : type;
            requestJson.put("type", livenessType.ordinal());

            // A null tag is sent as an empty string, not omitted.
            requestJson.put("tag", tag != null ? tag : "");

            requestJson.put("metadata", metadata);
        } catch (JSONException e) {
            // A JSONException is only logged. The body is still sent with whatever fields were put
            // before the failure.
            FaceSdkManager.getInstance().logger.logException(e);
        }


        String requestBody = requestJson.toString();

        ApiResponse sessionStartResponse = startRequest.sendRequest("POST", endpointUrl, Collections.singletonMap("Content-Type", "application/json"), requestBody.getBytes(), true);

        Throwable apiError = sessionStartResponse.error;

        SessionResponse startResponse;
        // On success, the response value is read as a JSON string.
        if (apiError == null) {
            startResponse = SessionResponse.fromJson((String) sessionStartResponse.value);
        } else {
            // The error path builds a SessionResponse with code 4 and uses the transport error's
            // message as the error text.
            startResponse = new SessionResponse(4);
            startResponse.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, apiError.getMessage());
        }

        // Case 2 of LivenessTask checks the response's error to decide between reporting a failure
        // and storing the start model.
        resultHandler.post(new LivenessTask(this.client, 2, startResponse));
    }

}
