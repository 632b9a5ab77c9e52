// Stand-in for the document database wire message BloomFilter (an existence filter's unchanged names): on protobuf-javalite.
package app.watch;

/** bits (1: bitmap bytes, 2: padding) and hash_count (2), as the watch stream sends them. */
public final class UnchangedNames extends WireMessage {
    private static final UnchangedNames DEFAULT_INSTANCE = register(new UnchangedNames());
    private Bits bits_;
    private int hashCount_;

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"bits_", "hashCount_"};
    }

    /** The filter's bit sequence: bitmap (1) and padding (2). */
    public static final class Bits extends WireMessage {
        private static final Bits DEFAULT_INSTANCE = register(new Bits());
        private com.google.protobuf.ByteString bitmap_ = com.google.protobuf.ByteString.EMPTY;
        private int padding_;

        @Override
        String info() {
            return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\u0004";
        }

        @Override
        Object[] fieldNames() {
            return new Object[] {"bitmap_", "padding_"};
        }
    }
}
