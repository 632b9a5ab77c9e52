// Stand-in for the HTTP request library's request object (URL connection, body stream, content
// length): replacement written from its callers.
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnection {
    private final String url;
    private final String method;
    private HttpURLConnection connection;
    public RequestOutputStream outputStream;
    public long contentLength = -1L;

    public HttpConnection(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public HttpURLConnection getConnection() {
        if (connection == null) {
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
            } catch (IOException e) {
                throw new NetworkException(e);
            }
        }
        return connection;
    }

    /** Opens the request body, streamed with a fixed length when the length is known. */
    public void openOutputStream() throws IOException {
        if (outputStream != null) {
            return;
        }
        HttpURLConnection c = getConnection();
        c.setDoOutput(true);
        if (contentLength > 0) {
            c.setFixedLengthStreamingMode(contentLength);
        }
        outputStream = new RequestOutputStream(c.getOutputStream(), 8192);
    }

    /** The response body: the error stream for an error status, when there is one. */
    public InputStream getInputStream() {
        HttpURLConnection c = getConnection();
        try {
            if (c.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                return c.getInputStream();
            }
            InputStream error = c.getErrorStream();
            return error != null ? error : c.getInputStream();
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }
}
