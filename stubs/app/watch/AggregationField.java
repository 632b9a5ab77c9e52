// Stand-in for the document database wire message of one aggregation (count, sum or average, under an alias): on protobuf-javalite.
package app.watch;


public final class AggregationField extends WireMessage {
    private static final AggregationField DEFAULT_INSTANCE = register(new AggregationField());
    private CountAggregation count_;
    private SumAggregation sum_;
    private AverageAggregation average_;
    private String alias_ = "";

    public static MessageBuilder newBuilder() {
        return builder(AggregationField.class);
    }

    public static void setCount(AggregationField message, CountAggregation count) {
        message.count_ = count;
    }

    public static void setSum(AggregationField message, SumAggregation sum) {
        message.sum_ = sum;
    }

    public static void setAverage(AggregationField message, AverageAggregation average) {
        message.average_ = average;
    }

    public static void setAlias(AggregationField message, String alias) {
        message.alias_ = alias;
    }

    public boolean hasCount() {
        return count_ != null;
    }

    public SumAggregation getSum() {
        return sum_;
    }

    public AverageAggregation getAverage() {
        return average_;
    }

    public String getAlias() {
        return alias_;
    }

    @Override
    String info() {
        return "\u0000\u0004\u0000\u0000\u0001\u0007\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0007\u0208";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"count_", "sum_", "average_", "alias_"};
    }
}
