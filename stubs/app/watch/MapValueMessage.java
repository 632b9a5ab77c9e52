// Stand-in for the document database's value message, as the value of its string-keyed map entries: replacement written from its callers.
package app.watch;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class MapValueMessage extends GeneratedMessageLite<MapValueMessage, MapValueMessage.Builder> {
    private static volatile Parser<MapValueMessage> PARSER;
    private static final MapValueMessage DEFAULT_INSTANCE;

    static {
        MapValueMessage defaultInstance = new MapValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MapValueMessage.class, defaultInstance);
    }

    public static MapValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MapValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MapValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MapValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<MapValueMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MapValueMessage, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
