// Stand-in for the Flutter engine's JSONMethodCodec: calls are {"method", "args"}, replies [result] or [code, message, details].
package plugin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallCodec {
    public static final CallCodec INSTANCE = new CallCodec();

    private CallCodec() {
    }

    /**
     * A null message throws NullPointerException here, where JSONMethodCodec throws
     * IllegalArgumentException.
     */
    public MethodCallData decodeMethodCall(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            Object args = json.opt("args");
            return new MethodCallData(json.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call: " + e.getMessage(), e);
        }
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return encode(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }

    private static ByteBuffer encode(JSONArray json) {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }
}
