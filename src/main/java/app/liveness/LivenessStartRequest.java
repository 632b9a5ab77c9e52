package app.liveness;

import common.ApiResponse;
import app.common.RequestMetadata;
import util.StringUtils;

import app.face.FaceSdkManager;

import app.logging.FaceLogger;

import codes.LivenessErrorCode;
import types.LivenessType;

import app.response.SessionResponse;

import face.errors.FaceError;

import android.os.Handler;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class LivenessStartRequest implements Runnable {
    public final MatchApiRequest config;
    public final ApiRequest client;
    public final Handler resultHandler;
    public final String tag;
    public final LivenessType type;
    public final int sessionMode;
    public final int quality;

    public LivenessStartRequest(ApiRequest apiRequest, MatchApiRequest livenessConfig, String tag, LivenessType type, int sessionMode, int quality, Handler handler) {
        this.client = apiRequest;
        this.config = livenessConfig;
        this.tag = tag;
        this.type = type;
        this.sessionMode = sessionMode;
        this.quality = quality;
        this.resultHandler = handler;

    }

    @Override
    public final void run() {
        final int sessionMode = this.sessionMode;
        final int quality = this.quality;
        final MatchApiRequest matchApiRequest = this.config;

        final String _tag = this.tag;
        final LivenessType _livenessType = this.type;

        // The endpoint is built from baseUrl; a trailing slash on it would give a double slash.
        final String endpointUrl_final = StringUtils.concat(new StringBuilder(), matchApiRequest.baseUrl, "/api/v2/liveness/start");

        final Integer quality_final = Integer.valueOf(quality);
        final Integer sessionMode_final = Integer.valueOf(sessionMode);

        final FaceSdkManager sdkManager = FaceSdkManager.getInstance();
        sdkManager.getClass();

        final JSONObject metadata = RequestMetadata.build(sessionMode_final, quality_final, null);

        JSONObject requestJson = new JSONObject();
        try {
            // A null type becomes ACTIVE and a null tag an empty string. The type is sent as its
            // ordinal, so the enum order is part of the request format.
            LivenessType type_r = _livenessType == null ? LivenessType.ACTIVE : _livenessType;
            requestJson.put("type", type_r.ordinal());

            String tag_r = _tag != null ? _tag : "";
            requestJson.put("tag", tag_r);

            requestJson.put("metadata", metadata);
        } catch (JSONException e) {
            final FaceLogger backgroundExecutor = FaceSdkManager.getInstance().logger;
            backgroundExecutor.logException(e);
        }


        String requestBody = requestJson.toString();

        ApiResponse sessionStartResponse = matchApiRequest.sendRequest("POST", endpointUrl_final, Collections.singletonMap("Content-Type", "application/json"), requestBody.getBytes(), true);

        // A non-null error becomes an API_CALL_FAILED response; otherwise the body string is
        // parsed. Either way, the result reaches the client as LivenessTask case 2 on the
        // handler's thread.
        Throwable apiError = (ApiException) sessionStartResponse.error;

        SessionResponse wrapper;
        if (apiError == null) {
            wrapper = SessionResponse.fromJson((String) sessionStartResponse.value);
        } else {
            wrapper = new SessionResponse(4);
            wrapper.error = new FaceError(LivenessErrorCode.API_CALL_FAILED, apiError.getMessage());
        }

        final LivenessTask task = new LivenessTask(this.client, 2, wrapper);
        resultHandler.post(task);
    }

}
