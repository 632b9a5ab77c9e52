// Stand-in for the Flutter engine's JSONMessageCodec (the codec of the flutter/system channel).
package plugin;

public final class DataCodec {
    public static final DataCodec INSTANCE = new DataCodec();

    private DataCodec() {
    }
}
