// Stand-in for the remote config library's realtime client: replacement written from its callers.
package config;

import android.util.Log;

import configerrors.RealtimeException;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Keeps one stream to the realtime backend open, retrying with growing backoff. */
public final class RealtimeClient {
    private static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256, 512, 1024};
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "realtime-retry");
        thread.setDaemon(true);
        return thread;
    });

    public final FetchMetadata metadata;
    public int retriesRemaining = 8;
    /** Opens a new stream; run again by retryConnection. */
    private final Runnable connect;
    private boolean connecting;
    public volatile long latestTemplateVersion = -1L;
    public volatile RealtimeException lastError;

    public RealtimeClient(FetchMetadata metadata, Runnable connect) {
        this.metadata = metadata;
        this.connect = connect;
    }

    public synchronized void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public static boolean isRetryableCode(int statusCode) {
        return statusCode == 408 || statusCode == 429 || statusCode == 502 || statusCode == 503 || statusCode == 504;
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        connection.disconnect();
        try {
            connection.getInputStream().close();
        } catch (IOException ignored) {
        }
    }

    /** Counts one more failed stream and sets the time before which no new stream is opened. */
    public void scheduleRetry(Date now) {
        int failed = metadata.failedConnections() + 1;
        // The library's realtime client randomises the wait around this value; this stub uses the
        // entry as is, so three failures wait 8 minutes.
        long backoff = TimeUnit.MINUTES.toMillis(BACKOFF_MINUTES[Math.min(failed, BACKOFF_MINUTES.length) - 1]);
        metadata.setBackoff(failed, new Date(now.getTime() + backoff));
    }

    /** The server's error text from {"error": {"message": ...}}, or a general message. */
    public static String readErrorMessage(InputStream errorStream) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
            return new JSONObject(text.toString()).getJSONObject("error").getString("message");
        } catch (Exception e) {
            return text.length() > 0 ? text.toString() : "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
    }

    public void propagateError(RealtimeException error) {
        lastError = error;
        Log.e("FirebaseRemoteConfig", "Realtime error", error);
    }

    /** Opens a new stream after the backoff while retries remain; then reports the failure. */
    public synchronized void retryConnection() {
        if (connecting) {
            return;
        }
        if (retriesRemaining > 0) {
            retriesRemaining--;
            long delay = Math.max(0L, metadata.preferences.getLong("realtime_backoff_end_time_in_millis", 0L) - System.currentTimeMillis());
            scheduler.schedule(connect, delay, TimeUnit.MILLISECONDS);
        } else {
            propagateError(new RealtimeException("Unable to connect to the server. Check your connection and try again.", 0, 1));
        }
    }

    public Listener startListening(HttpURLConnection connection) {
        return new Listener(connection);
    }

    /** Reads the stream's JSON messages and keeps the latest template version announced. */
    public final class Listener {
        private final HttpURLConnection connection;

        Listener(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void listen() throws IOException {
            StringBuilder message = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    message.append(line);
                    if (line.contains("}")) {
                        String json = message.substring(Math.max(0, message.indexOf("{")));
                        message.setLength(0);
                        try {
                            JSONObject object = new JSONObject(json);
                            // Only the version is kept; the library's listener also fetches the
                            // newer template and notifies listeners.
                            if (object.has("latestTemplateVersionNumber")) {
                                latestTemplateVersion = object.getLong("latestTemplateVersionNumber");
                            }
                        } catch (Exception e) {
                            Log.d("FirebaseRemoteConfig", "Invalid realtime message", e);
                        }
                    }
                }
            }
        }
    }
}
