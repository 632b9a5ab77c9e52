// Stand-in for the camera video library's AudioSource (its state and callback): replacement written from its callers.
package audio;

import java.util.concurrent.Executor;

public final class AudioInput
{
    public enum State
    {
        CONFIGURED,
        STARTED,
        RELEASED
    }

    public State state = State.CONFIGURED;
    public Executor callbackExecutor;
    public Object callback;
}
