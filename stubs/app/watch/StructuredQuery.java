// Stand-in for the document database wire message StructuredQuery (here: all documents of one collection): on protobuf-javalite.
package app.watch;


public final class StructuredQuery extends WireMessage {
    private static final StructuredQuery DEFAULT_INSTANCE = register(new StructuredQuery());
    private String collection_ = "";

    public static StructuredQuery of(String collection) {
        MessageBuilder builder = builder(StructuredQuery.class);
        ((StructuredQuery) builder.message).collection_ = collection;
        return (StructuredQuery) builder.build();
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
