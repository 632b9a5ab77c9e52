// Stand-in for the event-encoder library's protobuf integer encoding.
package app.camera2;

public enum MessageCodec {
    DEFAULT
}
