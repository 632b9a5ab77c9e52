package app.watch;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageSubclassB extends GeneratedMessageLite.Builder {
    public MessageSubclassB(GeneratedMessageLite m) {
        super(m);
    }
}
