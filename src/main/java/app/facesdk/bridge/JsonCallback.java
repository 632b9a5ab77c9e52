package app.facesdk.bridge;

import common.ListenerFactory;
import app.support.ConfigHolder;

import app.model.NamedItem;
import app.model.Tag;

import app.session.SessionWrapper;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import requests.ResultCallback;

import listeners.ResultListener;

import app.face.FaceSdkManager;
import app.liveness.ApiRequestFactory;
import app.liveness.ResultCallbackAdapter;

/**
 * Kind 0 updates a NamedItem and submits code 3; any other kind updates a Tag and submits code 13.
 * Both send the changed object's JSON.
 */
public final class JsonCallback implements ResultListener {
    public final int kind;
    public final JSONObject values;
    public final SessionWrapper session;

    public JsonCallback(JSONObject jSONObject, SessionWrapper sessionWrapper, int i) {
        this.kind = i;
        this.values = jSONObject;
        this.session = sessionWrapper;
    }

    @Override
    public final void onResult(Object obj) {
        String json;
        JSONObject json2;
        int i = this.kind;
        SessionWrapper sessionWrapper = this.session;
        JSONObject jSONObject = this.values;
        switch (i) {
            case 0:
                NamedItem namedItem = (NamedItem) obj;
                if (namedItem != null) {
                    ConfigHolder config = FaceSdkManager.getInstance().getConfig();
                    try {
                        // Only keys that are present and not null are copied, so absent fields
                        // keep their current values.
                        if (jSONObject.has("name") && !jSONObject.isNull("name")) {
                            namedItem.name = jSONObject.getString("name");
                        }
                        if (jSONObject.has("metadata") && !jSONObject.isNull("metadata")) {
                            namedItem.metadata = jSONObject.getJSONObject("metadata");
                        }
                    } catch (JSONException e) {
                        Log.e("FaceSDKWrapper", e.toString());
                        // A JSON failure is the session's error; nothing is sent.
                        sessionWrapper.logError(e.toString());
                        return;
                    }
                    SessionListener listener = ListenerFactory.listenerFor(sessionWrapper, null);
                    ResultCallback resultCallback = new ResultCallback();
                    // The item id is the request target and its JSON is the payload.
                    resultCallback.id = (String) namedItem.id;
                    resultCallback.operation = 3;
                    JSONObject json3 = namedItem.toJson();
                    if (json3 != null) {
                        json = json3.toString();
                    } else {
                        json = null;
                    }
                    resultCallback.body = json;
                    ((ApiRequestFactory) config.requestFactory).executeAsync(resultCallback, new ResultCallbackAdapter(listener, 4));
                    return;
                }
                // A null result means the id was not found.
                sessionWrapper.logError("id does not exist");
                return;
            default:
                Tag tag = (Tag) obj;
                if (tag != null) {
                    ConfigHolder config2 = FaceSdkManager.getInstance().getConfig();
                    try {
                        if (jSONObject.has("name") && !jSONObject.isNull("name")) {
                            tag.value = jSONObject.getString("name");
                        }
                        if (jSONObject.has("metadata") && !jSONObject.isNull("metadata")) {
                            tag.metadata = jSONObject.getJSONObject("metadata");
                        }
                    } catch (JSONException e2) {
                        Log.e("FaceSDKWrapper", e2.toString());
                        // As above, the failure is the session's error.
                        sessionWrapper.logError(e2.toString());
                        return;
                    }
                    SessionListener listener2 = ListenerFactory.listenerFor(sessionWrapper, null);
                    ResultCallback resultCallback2 = new ResultCallback();
                    resultCallback2.id = (String) tag.id;
                    resultCallback2.operation = 13;
                    json2 = null;
                    try {
                        // The payload is built by hand: name from tag.value, plus metadata only if
                        // there is any.
                        json2 = new JSONObject();
                        json2.put("name", tag.value);
                        JSONObject jSONObject2 = (JSONObject) tag.metadata;
                        if (jSONObject2 != null) {
                            json2.put("metadata", jSONObject2);
                        }
                    } catch (Exception e3) {
                        FaceSdkManager.getInstance().logger.logException(e3);
                    }
                    if (json2 != null) {
                        json = json2.toString();
                    } else {
                        json = null;
                    }
                    resultCallback2.body = json;
                    ((ApiRequestFactory) config2.requestFactory).executeAsync(resultCallback2, new ResultCallbackAdapter(listener2, 5));
                    return;
                }
                sessionWrapper.logError("id does not exist");
                return;
        }
    }

    @Override
    public final void onError(String str) {
        int i = this.kind;
        SessionWrapper sessionWrapper = this.session;
        switch (i) {
            case 0:
                sessionWrapper.logError(str);
                return;
            default:
                sessionWrapper.logError(str);
                return;
        }
    }
}
