// Stand-in for the push messaging library's entry class: replacement written from its callers.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Keeps auto-init in the messaging preferences and the token in the app-id preferences. */
public final class FirebaseMessaging {
    private static volatile FirebaseMessaging instance;
    private static final ScheduledExecutorService topicsIo = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Firebase-Messaging-Topics-Io");
        thread.setDaemon(true);
        return thread;
    });

    public final Context b;
    public final AutoInit e;

    public FirebaseMessaging(Context context) {
        this.b = context;
        this.e = new AutoInit(context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE));
        instance = this;
    }

    public static FirebaseMessaging c() {
        FirebaseMessaging messaging = instance;
        if (messaging == null) {
            throw new IllegalStateException("FirebaseMessaging is not initialized");
        }
        return messaging;
    }

    public final void h(Boolean enabled) {
        e.set(enabled);
    }

    /** Runs the task on the topics thread after the delay in seconds. */
    public static void b(Runnable task, long delaySeconds) {
        topicsIo.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }

    /** The stored token of this app, made once and kept under "|T|<package>|*". */
    public final synchronized String a() {
        SharedPreferences store = b.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String key = b.getPackageName() + "|T|" + b.getPackageName() + "|*";
        String token = store.getString(key, null);
        if (token == null) {
            // A random UUID, where the library fetches its token from the messaging service.
            token = UUID.randomUUID().toString();
            store.edit().putString(key, token).commit();
        }
        return token;
    }

    public static final class AutoInit {
        private final SharedPreferences preferences;

        AutoInit(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean p() {
            // The library also reads a manifest default; this stub does not.
            return preferences.getBoolean("auto_init", true);
        }

        void set(boolean enabled) {
            preferences.edit().putBoolean("auto_init", enabled).apply();
        }
    }
}
