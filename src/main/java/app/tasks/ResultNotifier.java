package app.tasks;

import android.os.Handler;

import app.face.FaceSdkManager;

import face.errors.FaceError;

/**
 * Ends the SDK's initialisation on the caller's looper: records whether the core is ready, then
 * tells the caller.
 */
public final class ResultNotifier {
    public final FaceSdkManager manager;
    public final Handler handler;
    public final InitCallback callback;
    public final int kind;

    public ResultNotifier(FaceSdkManager manager, Handler handler, InitCallback callback, int kind) {
        this.manager = manager;
        this.handler = handler;
        this.callback = callback;
        this.kind = kind;
    }

    public final void complete(boolean success, FaceError error) {
        // Both steps run on the handler's thread. The flag is set first, so the callback already
        // sees the new state.
        handler.post(() -> {
            manager.initialized = success;
            callback.complete(success, error);
        });
    }
}
