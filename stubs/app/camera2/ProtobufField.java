// Stand-in for the event-encoder library's protobuf field annotation (second copy): tag and
// integer encoding.
package app.camera2;

public @interface ProtobufField {
    int tag();

    IntEncoding intEncoding();
}
