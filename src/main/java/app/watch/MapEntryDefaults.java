/*
 * Holds one shared default map entry that pairs a string key with a default MapValueMessage value.
 */
package app.watch;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MapEntryDefaults {
    public static final MapEntryLite defaultEntry =
        MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "",
            WireFormat.FieldType.MESSAGE,
            MapValueMessage.getDefaultInstance());
}
