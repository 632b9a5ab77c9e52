// Stand-in for the HTTP request library's copy operation (copy a stream, then close the source): replacement written from its callers.
package app.measurement;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class StreamCopyCall implements Callable<Object> {
    private final Object owner;
    private final Closeable source;
    private final InputStream input;
    private final OutputStream output;
    private final int kind;

    public StreamCopyCall(Object owner, Closeable source, InputStream input, OutputStream output, int kind) {
        this.owner = owner;
        this.source = source;
        this.input = input;
        this.output = output;
        this.kind = kind;
    }

    /** Copies all of the input to the output, closes the source and returns the owner. */
    @Override
    public Object call() throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            source.close();
        }
        return owner;
    }
}
