/*
 * A stateless ChannelHandler singleton whose handle method accepts nothing: it throws the
 * exception StringUtils.unsupported builds from the value. Loading the class also registers six
 * Message bindings with MessageCodec.DEFAULT in its static block.
 */
package app.camera2;

import handler.ChannelHandler;

public final class ErrorThrowingHandlerC implements ChannelHandler {
    /**
     * Class initialization creates this instance first and then runs the registrations below, both
     * at most once per class loader.
     */
    public static final ErrorThrowingHandlerC INSTANCE = new ErrorThrowingHandlerC();

    // Registers one binding for each of ids 1 to 6.
    static {
        StringUtils.register(StringUtils.bind(Message.class, new MessageBinding(1, MessageCodec.DEFAULT)));
        StringUtils.register(StringUtils.bind(Message.class, new MessageBinding(2, MessageCodec.DEFAULT)));
        StringUtils.register(StringUtils.bind(Message.class, new MessageBinding(3, MessageCodec.DEFAULT)));
        StringUtils.register(StringUtils.bind(Message.class, new MessageBinding(4, MessageCodec.DEFAULT)));
        StringUtils.register(StringUtils.bind(Message.class, new MessageBinding(5, MessageCodec.DEFAULT)));
        StringUtils.register(StringUtils.bind(Message.class, new MessageBinding(6, MessageCodec.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // The context argument is not used, and only the value reaches the thrown error.
        throw StringUtils.unsupported(value);
    }
}
