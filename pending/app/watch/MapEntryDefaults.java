package app.watch;

import com.google.protobuf.e1_2;
import com.google.protobuf.i0_2;

public abstract class MapEntryDefaults {
    public static final i0_2 defaultEntry =
        new i0_2(
            e1_2.STRING,
            e1_2.MESSAGE,
            MapValueMessage.getDefaultInstance());
}
