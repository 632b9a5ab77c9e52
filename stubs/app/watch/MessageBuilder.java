// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder (the generated messages' builders, merged by the optimiser): hands on to protobuf-javalite.
package app.watch;

import com.google.protobuf.GeneratedMessageLite;

/** message is the message being built; copyOnWriteMessage() makes it writable before each setter. */
public final class MessageBuilder extends GeneratedMessageLite.Builder {
    public GeneratedMessageLite message;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        message = instance;
    }

    public void copyOnWriteMessage() {
        copyOnWrite();
        message = instance;
    }
}
