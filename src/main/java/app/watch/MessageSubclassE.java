package app.watch;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageSubclassE extends GeneratedMessageLite.Builder {
    public MessageSubclassE(GeneratedMessageLite m) {
        super(m);
    }
}
