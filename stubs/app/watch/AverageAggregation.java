// Stand-in for the document database wire message of a average aggregation: on protobuf-javalite.
package app.watch;


public final class AverageAggregation extends WireMessage {
    private static final AverageAggregation DEFAULT_INSTANCE = register(new AverageAggregation());
    private FieldReference field_;

    public static MessageBuilder newBuilder() {
        return builder(AverageAggregation.class);
    }

    public static void setField(AverageAggregation message, FieldReference field) {
        message.field_ = field;
    }

    public FieldReference getField() {
        return field_;
    }

    @Override
    String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"field_"};
    }
}
