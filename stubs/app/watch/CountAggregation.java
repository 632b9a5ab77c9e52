// Stand-in for the document database wire message of a count aggregation: on protobuf-javalite.
package app.watch;

public final class CountAggregation extends WireMessage {
    private static final CountAggregation DEFAULT_INSTANCE = register(new CountAggregation());

    public static CountAggregation create() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0000";
    }

    @Override
    Object[] fieldNames() {
        return new Object[0];
    }
}
