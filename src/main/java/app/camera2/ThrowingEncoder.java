/*
 * Singleton channel handler whose encode always throws the error that StringUtils.castError builds
 * for the value. Its static block builds three protobuf field descriptors, numbered 1 to 3, each
 * with default int encoding.
 */
package app.camera2;

import app.encoders.ChannelHandler;

public final class ThrowingEncoder implements ChannelHandler {

    public static final ThrowingEncoder INSTANCE;

    static {
        INSTANCE = new ThrowingEncoder();
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, IntEncoding.DEFAULT)));
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(2, IntEncoding.DEFAULT)));
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(3, IntEncoding.DEFAULT)));
    }

    @Override // ChannelHandler
    public final void encode(Object value, Object writer) {
        throw StringUtils.castError(value);
    }
}
