/*
 * Base for requests that run an HTTP match call on a worker thread and deliver results through a
 * Handler. The same class can also register a broadcast receiver and cache wrapped menu items. Two
 * untyped fields change role with the constructor used. contextOrReceiver holds a Context or the
 * registered SwitchingReceiver, and hostOrMenuItems holds the HostActivity or a MenuItemMap. A
 * caller must only use the methods that match how the instance was built.
 */
package app.liveness;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import requests.ResultCallback;
import app.camera.SwitchingReceiver;
import collection.MenuItemMap;
import app.dispatch.TaskRunnable;
import app.face.ActivityHolder;
import app.face.LivenessContext;
import host.HostActivity;
import menu.WrappedMenuItem;
import support.MenuItemCompat;

public abstract class ApiRequest {

    // the context, or the registered receiver
    public Object contextOrReceiver;
    // the host activity, or the map of wrapped menu items
    public Object hostOrMenuItems;
    // the liveness screen a session start answers to, and the context its package upload answers to
    public ActivityHolder activity;
    public LivenessContext receiver;

    public ApiRequest(HostActivity activity) {
        hostOrMenuItems = activity;
    }

    public ApiRequest() {}

    public abstract int getType();
    public abstract void refresh();

    /**
     * Returns at once when createMatchRequest yields null, and the callback is then never invoked.
     */
    public void executeAsync(final ResultCallback callback, SectorCallback progressCallback) {
        MatchApiRequest request = createMatchRequest();
        if (request == null) return;

        // Results are posted on the calling thread's looper. A thread without one falls back to
        // the main looper.
        Looper looper = Looper.myLooper();
        if (looper == null) looper = Looper.getMainLooper();

        Handler handler = new Handler(looper);
        // A new single-thread executor is created per call and shut down once its task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        TaskRunnable task = new TaskRunnable(request, callback, handler, progressCallback, 6);
        executor.execute(task);
        executor.shutdown();
    }

    public abstract CommandProcessor createRequest();
    public abstract MatchApiRequest createMatchRequest();
    public abstract IntentFilter createIntentFilter();

    public ApiRequest(Context context) {
        contextOrReceiver = context;
    }

    /**
     * This can be called when nothing is registered: a null field is skipped, and the
     * IllegalArgumentException for a receiver that is not registered is swallowed. hostOrMenuItems
     * must hold a HostActivity here.
     */
    public void unregisterReceiver() {
        SwitchingReceiver receiver = (SwitchingReceiver) contextOrReceiver;
        if (receiver != null) {
            try {
                ((HostActivity) hostOrMenuItems).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Ignore
            }
            // Clearing the field makes the next registerReceiver build a fresh SwitchingReceiver.
            this.contextOrReceiver = null;
        }
    }

    /**
     * Only MenuItemCompat items are wrapped. Each one maps to a single WrappedMenuItem, created on
     * first request and reused after that, and the map is created lazily in hostOrMenuItems. Any
     * other item is returned unchanged.
     */
    public MenuItem wrapMenuItem(MenuItem item) {
        MenuItem wrapped;

        if (item instanceof MenuItemCompat) {
            MenuItemCompat compat = (MenuItemCompat) item;
            if (hostOrMenuItems == null) {
                hostOrMenuItems = new MenuItemMap();
            }
            MenuItemMap map = (MenuItemMap) hostOrMenuItems;

            wrapped = (MenuItem) map.getOrDefault(compat, null);
            if (wrapped == null) {
                // contextOrReceiver must hold a Context at this point, not a receiver.
                wrapped = new WrappedMenuItem((Context) contextOrReceiver, compat);
                map.put(compat, wrapped);
            }
        } else {
            wrapped = item;
        }

        return wrapped;
    }

    /**
     * Any earlier registration is removed first, so repeated calls do not stack receivers. An
     * IntentFilter with no actions registers nothing and leaves the field null.
     */
    public void registerReceiver() {
        this.unregisterReceiver();
        IntentFilter filter = this.createIntentFilter();
        if (filter.countActions() != 0) {
            if (contextOrReceiver == null) {
                contextOrReceiver = new SwitchingReceiver(4, this);
            }

            ((HostActivity) hostOrMenuItems).context.registerReceiver((SwitchingReceiver) contextOrReceiver, filter);
        }
    }
}
