// Stand-in for the document database wire message RunAggregationQueryRequest: on protobuf-javalite.
package app.watch;


public final class RunAggregationQuery extends WireMessage {
    private static final RunAggregationQuery DEFAULT_INSTANCE = register(new RunAggregationQuery());
    private String parent_ = "";
    private StructuredAggregation structuredAggregation_;

    public static MessageBuilder newBuilder() {
        return builder(RunAggregationQuery.class);
    }

    public static void setParent(RunAggregationQuery message, String parent) {
        message.parent_ = parent;
    }

    public static void setStructuredAggregation(RunAggregationQuery message, StructuredAggregation aggregation) {
        message.structuredAggregation_ = aggregation;
    }

    public StructuredAggregation getStructuredAggregation() {
        return structuredAggregation_;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"parent_", "structuredAggregation_"};
    }
}
