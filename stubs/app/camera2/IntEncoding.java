// Stand-in for the event-encoder library's protobuf integer encoding (second copy).
package app.camera2;

public enum IntEncoding {
    DEFAULT
}
