package app.watch;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageSubclassC extends GeneratedMessageLite.Builder {
    public MessageSubclassC(GeneratedMessageLite m) {
        super(m);
    }
}
