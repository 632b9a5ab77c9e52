/*
 * Unpacks a ResponseWrapper's four slots: first, second and fourth go to HttpApiRequest, and third
 * becomes the completion holder read by LivenessVideoUploader.
 */
package app.liveness;

import app.facesdk.bridge.ConfigHolder;
import app.facesdk.bridge.RequestJson;
import model.ResponseWrapper;
import app.net.RequestSender;

import org.json.JSONObject;

public final class RemoteLivenessSession extends HttpApiRequest {
    public final ConfigHolder completionCallback;

    public RemoteLivenessSession(ResponseWrapper config) {
        super((String) config.first, (RequestJson) config.second, (RequestSender) config.fourth);
        this.completionCallback = (ConfigHolder) config.third;
    }

    /**
     * Both error hooks return null, so no response body is treated as an error here.
     */
    @Override
    public final ApiException checkError(JSONObject json) {
        return null;
    }

    @Override
    public final Exception parseError(JSONObject json) {
        return null;
    }
}
