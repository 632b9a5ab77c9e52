package proto.compat;

import com.google.protobuf.F_2;
import com.google.protobuf.I;

public final class ProtoInfoWrapper extends F_2 {

    public ProtoInfoWrapper(I instance) {
        super(instance);
    }
}
