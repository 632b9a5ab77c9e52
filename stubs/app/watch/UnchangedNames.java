// Stand-in for the document database wire message BloomFilter (an existence filter's unchanged names): on protobuf-javalite.
package app.watch;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/** bits (1: bitmap bytes, 2: padding) and hash_count (2), as the watch stream sends them. */
public final class UnchangedNames extends GeneratedMessageLite {
    private static final UnchangedNames DEFAULT_INSTANCE = new UnchangedNames();
    private Bits bits_;
    private int hashCount_;

    static {
        GeneratedMessageLite.registerDefaultInstance(UnchangedNames.class, DEFAULT_INSTANCE);
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UnchangedNames();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE) {};
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0004", new Object[] {"bits_", "hashCount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    /** The filter's bit sequence: bitmap (1) and padding (2). */
    public static final class Bits extends GeneratedMessageLite {
        private static final Bits DEFAULT_INSTANCE = new Bits();
        private ByteString bitmap_ = ByteString.EMPTY;
        private int padding_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Bits.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Bits();
                case NEW_BUILDER:
                    return new Builder(DEFAULT_INSTANCE) {};
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\u0004", new Object[] {"bitmap_", "padding_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                default:
                    return null;
            }
        }
    }
}
