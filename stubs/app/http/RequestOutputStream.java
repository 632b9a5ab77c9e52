// Stand-in for the HTTP request library's buffered request-body stream: replacement written from its callers.
package app.http;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class RequestOutputStream extends BufferedOutputStream {
    public RequestOutputStream(OutputStream stream, int bufferSize) {
        super(stream, bufferSize);
    }
}
