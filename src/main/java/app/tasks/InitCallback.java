package app.tasks;

import face.errors.FaceError;

/**
 * Told once whether initialising the SDK succeeded, with the error when it did not.
 */
public interface InitCallback {
    /**
     * ResultNotifier calls this on its handler's thread.
     */
    void complete(boolean success, FaceError error);
}
