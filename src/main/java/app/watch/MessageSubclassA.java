/*
 * Builder for a lite message, started from the given message instance.
 */
package app.watch;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageSubclassA extends GeneratedMessageLite.Builder {
    public MessageSubclassA(GeneratedMessageLite m) {
        super(m);
    }
}
