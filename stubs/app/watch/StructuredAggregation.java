// Stand-in for the document database wire message StructuredAggregationQuery: on protobuf-javalite.
package app.watch;

import com.google.protobuf.Internal;

import java.util.List;

public final class StructuredAggregation extends WireMessage {
    private static final StructuredAggregation DEFAULT_INSTANCE = register(new StructuredAggregation());
    private StructuredQuery base_;
    private Internal.ProtobufList<AggregationField> aggregations_ = emptyProtobufList();

    public static MessageBuilder newBuilder() {
        return builder(StructuredAggregation.class);
    }

    public static void setBase(StructuredAggregation message, StructuredQuery base) {
        message.base_ = base;
    }

    public static void setAggregations(StructuredAggregation message, List<AggregationField> aggregations) {
        if (!message.aggregations_.isModifiable()) {
            message.aggregations_ = mutableCopy(message.aggregations_);
        }
        message.aggregations_.addAll(aggregations);
    }

    public StructuredQuery getBase() {
        return base_;
    }

    public List<AggregationField> getAggregations() {
        return aggregations_;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0001\u0000\u0001\t\u0003\u001b";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"base_", "aggregations_", AggregationField.class};
    }
}
