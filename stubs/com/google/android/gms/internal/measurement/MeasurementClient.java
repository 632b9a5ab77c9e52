// Stand-in for the measurement library's in-process client: replacement written from its callers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps what was logged and set: events, user properties, conditional user properties, the current
 * screen, the app instance id and the session. Requests run in order on one worker thread.
 */
public final class MeasurementClient {
    public final Clock clock;
    public long eventIdCounter;
    final String appId;
    final List<Bundle> events = new ArrayList<>();
    final Map<String, Object> userProperties = new LinkedHashMap<>();
    final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    final Map<String, Long> exposures = new HashMap<>();
    String screenName;
    String screenClass;
    String instanceId;
    Long sessionId;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "measurement-client");
        thread.setDaemon(true);
        return thread;
    });

    public MeasurementClient(String appId, Clock clock) {
        this.appId = appId;
        this.clock = clock;
    }

    public final void execute(Runnable task) {
        worker.execute(task);
    }

    /** The library's fixed limit of user properties per origin. */
    public final int getMaxUserProperties(String origin) {
        return 25;
    }

    public final List getConditionalUserProperties(String origin, String namePrefix) {
        return call(() -> {
            ArrayList<Bundle> out = new ArrayList<>();
            for (Bundle p : conditionalProperties.values()) {
                if (matches(p.getString("origin"), origin, p.getString("name"), namePrefix)) {
                    out.add(new Bundle(p));
                }
            }
            return out;
        });
    }

    public final Map getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        return call(() -> {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> p : userProperties.entrySet()) {
                if ((includeInternal || !p.getKey().startsWith("_")) && matches(null, null, p.getKey(), namePrefix)) {
                    out.put(p.getKey(), p.getValue());
                }
            }
            return out;
        });
    }

    private static boolean matches(String origin, String wantedOrigin, String name, String prefix) {
        return (wantedOrigin == null || wantedOrigin.equals(origin)) && (prefix == null || name.startsWith(prefix));
    }

    private <T> T call(Callable<T> read) {
        try {
            return worker.submit(read).get();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Runs on the worker: records the event, starts a session on the first one, and applies its triggers. */
    final void logEvent(String origin, String name, Bundle params) {
        long now = clock.millis();
        if (sessionId == null) {
            sessionId = now / 1000L;
            Bundle start = new Bundle();
            start.putLong("_sid", sessionId);
            record("auto", "_s", start, now);
        }
        record(origin, name, params, now);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
        for (Bundle p : conditionalProperties.values()) {
            if (name.equals(p.getString("trigger_event_name")) && !p.getBoolean("active")) {
                activate(p, now);
            }
        }
    }

    private void record(String origin, String name, Bundle params, long now) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        event.putLong("timestamp", now);
        events.add(event);
    }

    /** Runs on the worker: a property without a trigger event is active at once. */
    final void setConditionalProperty(Bundle property) {
        Bundle p = new Bundle(property);
        p.putLong("creation_timestamp", clock.millis());
        conditionalProperties.put(p.getString("name"), p);
        if (p.getString("trigger_event_name") == null) {
            activate(p, clock.millis());
        }
    }

    private void activate(Bundle p, long now) {
        p.putBoolean("active", true);
        p.putLong("triggered_timestamp", now);
        userProperties.put(p.getString("name"), p.get("value"));
    }

    final void clearConditionalProperty(String name) {
        Bundle p = conditionalProperties.remove(name);
        if (p != null && p.getBoolean("active")) {
            userProperties.remove(name);
        }
    }

    final void beginExposure(String adUnitId) {
        exposures.put(adUnitId, clock.millis());
    }

    /** Logs the exposure time of an ad unit that was begun; an unknown ad unit is ignored. */
    final void endExposure(String adUnitId) {
        Long begin = exposures.remove(adUnitId);
        if (begin != null) {
            Bundle params = new Bundle();
            params.putString("_ai", adUnitId);
            params.putLong("_xt", clock.millis() - begin);
            logEvent("am", "_xu", params);
        }
    }

    final String appInstanceId(boolean create) {
        if (instanceId == null && create) {
            instanceId = UUID.randomUUID().toString().replace("-", "");
        }
        return instanceId;
    }
}
