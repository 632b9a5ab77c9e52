// Stand-in for the document database wire message QueryTarget (parent name and structured query): on protobuf-javalite.
package app.watch;

import com.google.protobuf.F_2;

public final class ConfigMessage extends WireMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = register(new ConfigMessage());
    private String name_ = "";
    private StructuredQuery value_;

    public static ConfigMessage of(String name, StructuredQuery value) {
        F_2 builder = builder(ConfigMessage.class);
        ((ConfigMessage) builder.b).name_ = name;
        ((ConfigMessage) builder.b).value_ = value;
        return (ConfigMessage) builder.b();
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
