package app.logging;

/**
 * Where log lines from outside the manager go: to the file logger while a log file is open.
 */
public final class LogRouter {
    public static final LogRouter instance = new LogRouter();

    /**
     * Null while no log file is open; volatile, so other threads see it change.
     */
    public volatile FaceLogger sink;
}
