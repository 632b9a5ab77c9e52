// Stand-in for the event-encoder library's protobuf annotation value (second copy).
package app.camera2;

import java.lang.annotation.Annotation;

public final class ProtobufFieldImpl implements ProtobufField {
    private final int tag;
    private final IntEncoding intEncoding;

    public ProtobufFieldImpl(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufField.class;
    }
}
