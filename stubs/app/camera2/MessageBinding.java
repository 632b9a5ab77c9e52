// Stand-in for the event-encoder library's protobuf annotation value (tag, integer encoding).
package app.camera2;

import java.lang.annotation.Annotation;

public final class MessageBinding implements Message {
    private final int tag;
    private final MessageCodec intEncoding;

    public MessageBinding(int tag, MessageCodec intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public MessageCodec intEncoding() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Message.class;
    }
}
