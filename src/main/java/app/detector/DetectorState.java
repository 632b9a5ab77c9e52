package app.detector;

import app.liveness.CoreBridge;

import common.ApiResponse;

/**
 * The liveness detector's session state: the core's answers to the session start, each frame and
 * the abort, and the flags the frame path and the package finalizing read.
 */
public final class DetectorState {
    /**
     * Volatile so that a flag set on one thread is seen by the frame path on another.
     */
    public volatile boolean aborted;
    public volatile boolean finished;
    public volatile boolean paused;
    public volatile boolean released;
    public volatile boolean stopped;
    /**
     * Starts true, and no method here clears it.
     */
    public volatile boolean pending = true;
    public ApiResponse response;

    /** The core's answer to the session start: a new session is neither aborted nor finished. */
    public final void setResponse(ApiResponse response) {
        this.response = response;
        this.aborted = false;
        this.finished = false;
        // paused and released are left unchanged for a new session.
        this.stopped = false;
    }

    /** The core's answer to a frame: status 1 means the session is done. */
    public final void onResult(ApiResponse response) {
        this.response = response;
        // A null answer or any other status leaves finished unchanged.
        if (response != null && CoreBridge.getResultCode(response.code) == 1) {
            this.finished = true;
        }
    }

    /** The core's answer to the abort, null when the core was not reached: the session is aborted. */
    public final void setResult(ApiResponse response) {
        this.response = response;
        // Aborted even when the answer is null.
        this.aborted = true;
    }
}
