/*
 * Relays camera availability events from the platform CameraManager to an AvailabilityListener by
 * queuing one task per event on a CameraExecutor. Available and unavailable events become
 * CameraCallbackTask objects with kind 0 or 1, and access-priority changes become TaskRunnable2
 * task 0; each task reads the listener back from this object when it runs.
 */
package app.dispatch;

import android.hardware.camera2.CameraManager;

import app.core.AvailabilityListener;
import app.executor.CameraExecutor;

/** Forwards availability events to the listener on the given executor. */
public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback
{
    public final CameraExecutor executor;

    /** Guards {@code closed}. */
    public final Object lock = new Object();

    /**
     * Read by the queued tasks when they run, not when the platform event arrives.
     */
    public final AvailabilityListener listener;

    /** Only accessed inside lock. */
    public boolean closed = false;

    public CameraAvailabilityCallback(CameraExecutor executor, AvailabilityListener listener)
    {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Prevents new events from being sent to the available callback.
     */
    public final void disable()
    {
        // Takes the same lock as the callbacks, so it waits for any enqueue already in progress
        // and no task is queued after it returns; tasks already handed to the executor still run.
        synchronized(lock) {
            closed = true;
        };
    }

    @Override
    public final void onCameraAccessPrioritiesChanged()
    {
        synchronized (lock) {
            if (!closed) {
                executor.execute(new TaskRunnable2(0, this));
            }

        }
    }

    @Override
    public final void onCameraAvailable(String cameraId)
    {
        synchronized (lock) {
            if (!closed) {
                executor.execute(new CameraCallbackTask(this, cameraId, 0));
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String cameraId)
    {
        synchronized (lock) {
            if (!closed) {
                executor.execute(new CameraCallbackTask(this, cameraId, 1));
            }
        }
    }
}
