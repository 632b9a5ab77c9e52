// Stand-in for the document database's generated wire messages (their shared generated part): on protobuf-javalite.
package app.watch;

import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;
import java.util.Map;

/** A protobuf-lite message described by its message info (field table and field names). */
abstract class WireMessage extends GeneratedMessageLite {
    private static final Map<Class<?>, WireMessage> DEFAULTS = new HashMap<>();

    static <T extends WireMessage> T register(T defaultInstance) {
        synchronized (DEFAULTS) {
            DEFAULTS.put(defaultInstance.getClass(), defaultInstance);
        }
        registerDefaultInstance((Class) defaultInstance.getClass(), defaultInstance);
        return defaultInstance;
    }

    static MessageBuilder builder(Class<?> type) {
        return new MessageBuilder(defaultOf(type));
    }

    private static WireMessage defaultOf(Class<?> type) {
        synchronized (DEFAULTS) {
            return DEFAULTS.get(type);
        }
    }

    abstract String info();

    abstract Object[] fieldNames();

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        WireMessage defaultInstance = defaultOf(getClass());
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case NEW_BUILDER:
                return new MessageBuilder(defaultInstance);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance, info(), fieldNames());
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Unlike generated messages, which cache one parser in a static field, this stub
                // builds a new parser on every call.
                return new DefaultInstanceBasedParser(defaultInstance);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
