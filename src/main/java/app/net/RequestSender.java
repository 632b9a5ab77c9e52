/*
 * Sends an HTTP request over a wrapped connection and returns its status code and body text, next
 * to interface callbacks that mostly return fixed values. sendRequest applies headers first. GET
 * and DELETE then read the body with no upload, while other methods stream the payload out and
 * read the reply as UTF-8. Both paths close the upload stream before asking for the response code,
 * then disconnect. The class also serializes lists to Base64 and supplies a list constructor, a
 * clock and an executor.
 */
package app.net;

import app.capture.CameraStateListener;

import androidx.preference.Preference.SummaryProvider;

import kotlin.jvm.internal.Intrinsics;

import app.core.CoreEntry;

import app.executor.ExecutorWrapper;

import app.http.HttpConnection;
import app.http.NetworkException;

import app.measurement.StreamCopyCall;

import app.state.StateHandler;

import app.supply.InstanceSupplier;

import com.google.android.datatransport.runtime.time.Clock;

import app.ui.UiModel;
import app.ui.UiModelCallback;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.face.FaceSdkManager;

import app.facesdk.bridge.RequestJson;

import com.google.gson.internal.ObjectConstructor;

import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class RequestSender implements StateHandler, ObjectConstructor, SummaryProvider, Clock, InstanceSupplier, UiModelCallback, CameraStateListener  {
    public static RequestSender instance;

    /**
     * Writes the list with Java serialization into memory and returns the bytes as Base64 text.
     * Every element must be serializable or writeObject throws; Base64.DEFAULT inserts line breaks
     * in long output.
     */
    public String serializeList(List list) throws IOException {
        Intrinsics.checkNotNullParameter(list, "list");
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
        objectStream.writeObject(list);
        objectStream.flush();
        String result = Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(result, "encodeToString(...)");
        return result;
    }

    /**
     * These callbacks return fixed values: no entry is accepted, none is current, and enabled and
     * active always read false whatever the setters get.
     */
    @Override
    public boolean accept(CoreEntry entry) {
        return false;
    }

    @Override
    public void reset() {

    }

    /**
     * Each call makes a new empty list, so callers never share one.
     */
    @Override
    public Object construct() {
        return new ArrayList<>();
    }

    /**
     * Returns a map with statusCode as an Integer and response as the body text, and rethrows I/O
     * failures as NetworkException. Headers from the map are set before the interceptor JSON, so
     * an interceptor key set later overrides a header of the same name.
     */
    public static HashMap sendRequest(HttpConnection connection, Map headers, byte[] payload, RequestJson onNetworkInterceptor) {
        final String url = connection.getConnection().getURL().toString();
        // The payload is logged as text, except for liveness requests, which log an empty string
        // in its place.
        FaceSdkManager.getInstance().logger.debug(String.format("Sending %s request to: %s, headers: %s, networkInterceptorListener is null: %s, \n payload: %s",
                connection.getConnection().getRequestMethod(),
                url,
                headers,
                onNetworkInterceptor == null,
                payload == null ? "null" : url.contains("/api/v2/liveness") ? "" : new String(payload)));
        String responseJson = "";
        int responseCode;
        //Сетаем заголовки, если заданы
        if (headers != null && headers.size() != 0) {
            if (headers != null && !headers.isEmpty()) {
                Iterator iterator = headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    connection.getConnection().setRequestProperty(key, value);
                }
            }
        }
        if (onNetworkInterceptor != null) {
            JSONObject onNetworkInterceptorJson = onNetworkInterceptor.json;
            Iterator<String> keys = onNetworkInterceptorJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns each interceptor value into text, so numbers and booleans are
                // sent in their string form.
                String value = onNetworkInterceptorJson.optString(key);
                connection.getConnection().setRequestProperty(key, value);
            }
        }
        // GET and DELETE send no body, so any open upload stream is closed and dropped before
        // reading.
        if (Objects.equals(connection.getConnection().getRequestMethod(), "GET") || Objects.equals(connection.getConnection().getRequestMethod(), "DELETE")) {
            OutputStream outputStream = connection.outputStream;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                connection.outputStream = null;
            }
            // A positive Content-Length presizes the buffer: 2048 gives a 2048-byte buffer. A
            // value of -1, zero or a missing header uses the default size.
            int expectedContentLength = connection.getConnection().getHeaderFieldInt("Content-Length", -1);
            ByteArrayOutputStream byteArrayOutputStream;
            if (expectedContentLength > 0)
                byteArrayOutputStream = new ByteArrayOutputStream(expectedContentLength);
            else
                byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                InputStream inputStream = new BufferedInputStream(connection.getInputStream(), 8192);
                new StreamCopyCall(connection, inputStream, inputStream, byteArrayOutputStream, 4).call();
            } catch (IOException ex) {
                throw new NetworkException(ex);
            }
            byte[] responseBytes = byteArrayOutputStream.toByteArray();
            // These bytes are decoded with the platform default charset, unlike the UTF-8 reader
            // on the other path.
            responseJson = new String(responseBytes, 0, responseBytes.length);
        } else {
            ByteArrayInputStream payloadStream;
            // The payload length is added to the declared content length. The -1 unknown marker is
            // reset to zero first, so a 300-byte payload gives 300, not 299.
            if (payload != null) {
                if (connection.contentLength == -1L)
                    connection.contentLength = 0L;
                connection.contentLength += payload.length;
            }
            // A null payload still opens the output stream and writes zero bytes.
            payloadStream = new ByteArrayInputStream(payload != null ? payload : new byte[0]);
            try {
                connection.openOutputStream();
                new StreamCopyCall(connection, payloadStream, payloadStream, connection.outputStream, 4).call();
            } catch (IOException ex) {
                throw new NetworkException(ex);
            }
            InputStreamReader streamReader;
            try {
                InputStream inputStream = connection.getInputStream();
                streamReader = new InputStreamReader(inputStream, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new NetworkException(ex);
            }
            BufferedReader reader = new BufferedReader(streamReader);
            // A read error is rethrown as NetworkException, like the other I/O failures.
            try {
                StringBuilder builder = new StringBuilder();
                // Reads one char at a time until end of stream; the BufferedReader means each read
                // does not go to the stream itself.
                for (int ch; (ch = reader.read()) >= 0; ) {
                    builder.append((char) ch);
                }
                responseJson = builder.toString();
            } catch (IOException ex) {
                throw new NetworkException(ex);
            }
        }
        // Closes the upload stream, if still open, before the response code is read; on the GET
        // and DELETE path it is already null.
        try {
            OutputStream outputStream = connection.outputStream;
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                connection.outputStream = null;
            }
            responseCode = connection.getConnection().getResponseCode();
        } catch (IOException ex) {
            throw new NetworkException(ex);
        }
        FaceSdkManager.getInstance().logger.debug("Response from URL: " + url + " is code: " + responseCode + " json: " + responseJson);
        // Disconnect runs only after both the body and the response code were read; any
        // NetworkException thrown above skips it.
        connection.getConnection().disconnect();
        HashMap<String, Object> response = new HashMap<>();
        response.put("statusCode", responseCode);
        response.put("response", responseJson);
        return response;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public CoreEntry currentEntry() {
        return null;
    }

    @Override
    public boolean onOpen(UiModel model) {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClose(UiModel model, boolean all) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void setActive(boolean active) {

    }

    /**
     * Uses elapsed time since boot, which keeps counting in deep sleep and does not change when
     * the wall clock is set.
     */
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void update(androidx.camera.core.impl.SessionConfigBuilder state) {

    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor inside an ExecutorWrapper.
        return new ExecutorWrapper(1, Executors.newSingleThreadExecutor());
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The cast throws ClassCastException for any preference that is not a ListPreference.
        Preference listPreference = (ListPreference) preference;
        // No entry is checked here, so this always yields the placeholder string.
        return TextUtils.isEmpty(null) ? listPreference.getContext().getString(2131689567) : null;
    }
}
