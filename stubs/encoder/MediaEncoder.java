// Stand-in for the camera video library's encoder (its state machine over a MediaCodec): replacement written from its callers.
package encoder;

import android.media.MediaCodec;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;

public final class MediaEncoder
{
    public final String tag;
    public final MediaCodec codec;
    public final Object input;
    public InternalState state = InternalState.CONFIGURED;

    /** Free codec input buffer indices, waiting for a request. */
    public final Queue<Integer> inputIndices = new ArrayDeque<>();

    /** Requests for an input buffer index, waiting for a free one. */
    public final Queue<CompletableFuture<Integer>> inputRequests = new ArrayDeque<>();

    public boolean surfaceReleased;
    public boolean stopCodec;
    public boolean codecStopped;

    public MediaEncoder(String tag, MediaCodec codec, Object input)
    {
        this.tag = tag;
        this.codec = codec;
        this.input = input;
    }

    /** Hands free input buffers to the waiting requests. */
    public void processInput()
    {
        while (!inputIndices.isEmpty() && !inputRequests.isEmpty()) {
            inputRequests.poll().complete(inputIndices.poll());
        }
    }

    public void setState(InternalState newState)
    {
        if (state == newState) {
            return;
        }
        Log.d(tag, "Transitioning encoder internal state: " + state + " --> " + newState);
        state = newState;
    }

    public void start()
    {
        switch (state) {
            case CONFIGURED:
                codec.start();
                codecStopped = false;
                setState(InternalState.STARTED);
                return;
            case PAUSED:
                setState(InternalState.STARTED);
                return;
            case STOPPING:
            case PENDING_START_PAUSED:
                setState(InternalState.PENDING_START);
                return;
            case PENDING_RELEASE:
            case RELEASED:
                throw new IllegalStateException("Encoder is released");
            default:
                return;
        }
    }

    public void pause()
    {
        switch (state) {
            case STARTED:
                setState(InternalState.PAUSED);
                return;
            case PENDING_START:
                setState(InternalState.PENDING_START_PAUSED);
                return;
            case PENDING_RELEASE:
            case RELEASED:
                throw new IllegalStateException("Encoder is released");
            default:
                return;
        }
    }

    /** Resets the codec so it can be configured again. */
    public void resetCodec()
    {
        codec.reset();
        inputIndices.clear();
        surfaceReleased = false;
        codecStopped = false;
    }

    public void release()
    {
        codec.release();
        inputIndices.clear();
        for (CompletableFuture<Integer> request : inputRequests) {
            request.cancel(true);
        }
        inputRequests.clear();
        setState(InternalState.RELEASED);
    }
}
