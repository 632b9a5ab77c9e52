/*
 * Applies edits from a JSON object to an item returned by an earlier lookup and sends the update
 * through the SDK's request factory. Kind 0 treats the result as a NamedItem and any other kind as
 * a Tag. Both copy name and metadata from values, build a ResultCallback request with the item's
 * ID and a JSON body, and report to the session through a listener. A null result or a parse error
 * is reported to the session and sends nothing.
 */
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

public final class JsonCallback implements ResultListener {
    public final int kind;
    /**
     * Holds the requested edits. Only the name and metadata keys are read, and each only when it
     * is present and non-null.
     */
    public final JSONObject values;
    public final SessionWrapper session;

    public JsonCallback(JSONObject values, SessionWrapper session, int kind) {
        this.kind = kind;
        this.values = values;
        this.session = session;
    }

    @Override
    public final void onResult(Object result) {
        String body;
        JSONObject tagJson;
        switch (this.kind) {
            case 0:
                NamedItem namedItem = (NamedItem) result;
                if (namedItem != null) {
                    ConfigHolder config = FaceSdkManager.getInstance().getConfig();
                    try {
                        // A missing or JSON-null key leaves the item's current value in place, so
                        // sending only a name keeps the existing metadata.
                        if (values.has("name") && !values.isNull("name")) {
                            namedItem.name = values.getString("name");
                        }
                        if (values.has("metadata") && !values.isNull("metadata")) {
                            namedItem.metadata = values.getJSONObject("metadata");
                        }
                    } catch (JSONException e) {
                        Log.e("FaceSDKWrapper", e.toString());
                        // A JSON failure is the session's error; nothing is sent.
                        session.logError(e.toString());
                        return;
                    }
                    SessionListener listener = ListenerFactory.listenerFor(session, null);
                    ResultCallback request = new ResultCallback();
                    // Named items use operation 3 with ResultCallbackAdapter kind 4; tags use
                    // operation 13 with kind 5.
                    request.id = (String) namedItem.id;
                    request.operation = 3;
                    JSONObject itemJson = namedItem.toJson();
                    if (itemJson != null) {
                        body = itemJson.toString();
                    } else {
                        body = null;
                    }
                    request.body = body;
                    ((ApiRequestFactory) config.requestFactory).executeAsync(request, new ResultCallbackAdapter(listener, 4));
                    return;
                }
                // A null result means the lookup found nothing for the ID.
                session.logError("id does not exist");
                return;
            default:
                Tag tag = (Tag) result;
                if (tag != null) {
                    ConfigHolder config = FaceSdkManager.getInstance().getConfig();
                    try {
                        if (values.has("name") && !values.isNull("name")) {
                            // The name key sets the tag's value field, and the body below writes
                            // it back under name.
                            tag.value = values.getString("name");
                        }
                        if (values.has("metadata") && !values.isNull("metadata")) {
                            tag.metadata = values.getJSONObject("metadata");
                        }
                    } catch (JSONException e) {
                        Log.e("FaceSDKWrapper", e.toString());
                        // As above, the failure is the session's error.
                        session.logError(e.toString());
                        return;
                    }
                    SessionListener listener = ListenerFactory.listenerFor(session, null);
                    ResultCallback request = new ResultCallback();
                    request.id = (String) tag.id;
                    request.operation = 13;
                    tagJson = null;
                    // The tag body is built here from the name and, when set, the metadata. A put
                    // failure is logged, and whatever was added is still sent.
                    try {
                        tagJson = new JSONObject();
                        tagJson.put("name", tag.value);
                        JSONObject metadata = (JSONObject) tag.metadata;
                        if (metadata != null) {
                            tagJson.put("metadata", metadata);
                        }
                    } catch (Exception e) {
                        FaceSdkManager.getInstance().logger.logException(e);
                    }
                    if (tagJson != null) {
                        body = tagJson.toString();
                    } else {
                        body = null;
                    }
                    request.body = body;
                    ((ApiRequestFactory) config.requestFactory).executeAsync(request, new ResultCallbackAdapter(listener, 5));
                    return;
                }
                session.logError("id does not exist");
                return;
        }
    }

    @Override
    public final void onError(String message) {
        // Both kinds pass lookup errors straight to the session.
        switch (this.kind) {
            case 0:
                session.logError(message);
                return;
            default:
                session.logError(message);
                return;
        }
    }
}
