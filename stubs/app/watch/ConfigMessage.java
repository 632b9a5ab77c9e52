// Stand-in for the document database wire message QueryTarget (parent name and structured query): on protobuf-javalite.
package app.watch;


public final class ConfigMessage extends WireMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = register(new ConfigMessage());
    private String name_ = "";
    private StructuredQuery value_;

    public static ConfigMessage of(String name, StructuredQuery value) {
        MessageBuilder builder = builder(ConfigMessage.class);
        ((ConfigMessage) builder.message).name_ = name;
        ((ConfigMessage) builder.message).value_ = value;
        return (ConfigMessage) builder.build();
    }

    public String getName() {
        return name_;
    }

    public StructuredQuery getValue() {
        return value_;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
    }

    @Override
    Object[] fieldNames() {
        return new Object[] {"name_", "value_"};
    }
}
