// Stand-in for the document database wire message StructuredQuery (here: all documents of one collection): on protobuf-javalite.
package app.watch;

import com.google.protobuf.F_2;

public final class StructuredQuery extends WireMessage {
    private static final StructuredQuery DEFAULT_INSTANCE = register(new StructuredQuery());
    private String collection_ = "";

    public static StructuredQuery of(String collection) {
        F_2 builder = builder(StructuredQuery.class);
        ((StructuredQuery) builder.b).collection_ = collection;
        return (StructuredQuery) builder.b();
    }

    public String getCollection() {
        return collection_;
    }

    @Override
    String info() {
        return "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"collection_"};
    }
}
