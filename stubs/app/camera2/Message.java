// Stand-in for the event-encoder library's protobuf field annotation: tag and integer encoding.
package app.camera2;

public @interface Message {
    int tag();

    MessageCodec intEncoding();
}
