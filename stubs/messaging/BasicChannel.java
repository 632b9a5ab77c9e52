// Stand-in for the Flutter engine's BasicMessageChannel (the flutter/system channel the engine keeps).
package messaging;

import engine.Messenger;
import plugin.DataCodec;

public final class BasicChannel {
    public final Messenger messenger;
    public final String name;
    public final DataCodec codec;

    /**
     * The task queue is dropped here, whereas the engine's channel runs its handler on it.
     */
    public BasicChannel(Messenger messenger, String name, DataCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
