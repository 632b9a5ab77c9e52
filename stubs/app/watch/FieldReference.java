// Stand-in for the document database wire message FieldReference: on protobuf-javalite.
package app.watch;


public final class FieldReference extends WireMessage {
    private static final FieldReference DEFAULT_INSTANCE = register(new FieldReference());
    private String fieldPath_ = "";

    public static MessageBuilder newBuilder() {
        return builder(FieldReference.class);
    }

    public static void setFieldPath(FieldReference message, String path) {
        message.fieldPath_ = path;
    }

    public String getFieldPath() {
        return fieldPath_;
    }

    @Override
    String info() {
        return "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"fieldPath_"};
    }
}
