// Stand-in for the HTTP request library's request exception (an unchecked IOException wrapper): replacement written from its callers.
package app.http;

import java.io.IOException;

public final class NetworkException extends RuntimeException {
    public NetworkException(IOException cause) {
        super(cause);
    }

    @Override
    public IOException getCause() {
        return (IOException) super.getCause();
    }
}
