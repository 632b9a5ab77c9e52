/*
 * Singleton channel handler whose encode always throws the error that StringUtils.castError builds
 * for the value. Its static block builds five protobuf field descriptors, numbered 1 to 5, each
 * with default int encoding, in the same way as the three-field handler.
 */
package app.camera2;

import app.encoders.ChannelHandler;

public final class ThrowingEventEncoder implements ChannelHandler {

    public static final ThrowingEventEncoder INSTANCE;

    static {
        INSTANCE = new ThrowingEventEncoder();
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(1, IntEncoding.DEFAULT)));
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(2, IntEncoding.DEFAULT)));
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(3, IntEncoding.DEFAULT)));
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(4, IntEncoding.DEFAULT)));
        StringUtils.build(StringUtils.withProperty(ProtobufField.class, new ProtobufFieldImpl(5, IntEncoding.DEFAULT)));
    }

    @Override // ChannelHandler
    public final void encode(Object value, Object writer) {
        // No value is ever written; every call ends in this throw.
        throw StringUtils.castError(value);
    }
}
