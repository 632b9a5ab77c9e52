/*
 * A GeneratedMessageLite.Builder subclass that only passes the given instance to the superclass
 * constructor.
 */
package proto.compat;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoInfoWrapper extends GeneratedMessageLite.Builder {

    public ProtoInfoWrapper(GeneratedMessageLite instance) {
        super(instance);
    }
}
