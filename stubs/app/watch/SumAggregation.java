// Stand-in for the document database wire message of a sum aggregation: on protobuf-javalite.
package app.watch;


public final class SumAggregation extends WireMessage {
    private static final SumAggregation DEFAULT_INSTANCE = register(new SumAggregation());
    private FieldReference field_;

    public static MessageBuilder newBuilder() {
        return builder(SumAggregation.class);
    }

    public static void setField(SumAggregation message, FieldReference field) {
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
