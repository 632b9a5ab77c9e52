// Stand-in for the RPC library's trace context (PerfMark-like task tracing): replacement written from its callers.
package app.net;

public final class TraceSession {

    /** The open trace; set by begin. */
    public static Object current;

    public static void begin() {
        current = new Object();
    }
}
