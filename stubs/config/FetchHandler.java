// Stand-in for the remote config library's fetch handler: replacement written from its callers.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configerrors.ThrottledException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Fetches from the backend unless the cached config is fresh enough or fetching is throttled. */
public final class FetchHandler {
    /** The remote config backend (the configured server, 127.0.0.1 in tests); answers {"entries": {...}, "personalizationMetadata": {...}}. */
    public interface Backend {
        JSONObject fetch(Map<String, String> headers) throws Exception;
    }

    public final FetchMetadata metadata;
    private final Backend backend;

    public FetchHandler(FetchMetadata metadata, Backend backend) {
        this.metadata = metadata;
        this.backend = backend;
    }

    public Object fetchIfNeeded(Object cachedTask, long minimumFetchIntervalSeconds, HashMap headers) {
        long now = System.currentTimeMillis();
        long lastFetch = metadata.lastFetchTime();
        if (cachedTask instanceof Task && ((Task) cachedTask).isSuccessful() && lastFetch >= 0
                && now < lastFetch + minimumFetchIntervalSeconds * 1000L) {
            return cachedTask;
        }
        long backoffEnd = metadata.backoffEnd();
        if (now < backoffEnd) {
            return Tasks.forException(new ThrottledException("Fetch is throttled.", backoffEnd));
        }
        // Unlike the library's handler, a fetch here records no fetch time, status or backoff.
        try {
            JSONObject response = backend.fetch(headers);
            JSONObject entries = response.optJSONObject("entries");
            JSONObject personalization = response.optJSONObject("personalizationMetadata");
            return Tasks.forResult(new ConfigSnapshot(entries != null ? entries : new JSONObject(),
                    personalization != null ? personalization : new JSONObject(), now));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
