// Stand-in for protobuf-javalite's GeneratedMessageLite.Builder under its optimiser name: hands on to protobuf-javalite.
package com.google.protobuf;

/** b is the message being built; d() makes it writable before each setter. */
public final class F_2 extends GeneratedMessageLite.Builder {
    public GeneratedMessageLite b;

    public F_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        b = instance;
    }

    public void d() {
        copyOnWrite();
        b = instance;
    }

    public GeneratedMessageLite b() {
        return (GeneratedMessageLite) build();
    }
}
