package app.log;

import app.face.FaceSdkManager;
import app.logging.FaceLogger;
import app.logging.LogRouter;

/**
 * Static log for code without the manager at hand: to the open log file if any, else through the
 * manager's logger, so that its lines, like the manager's, are written only while the SDK's
 * logging is on (setLogs).
 */
public final class Logger {
    private Logger() {
    }

    private static FaceLogger sink() {
        // Looked up on every call, so a log file opened or closed later is followed at once.
        FaceLogger sink = LogRouter.instance.sink;
        return sink != null ? sink : FaceSdkManager.getInstance().logger;
    }

    public static void debug(String message) {
        sink().debug(message);
    }

    public static void warn(String message) {
        sink().warn(message);
    }

    public static void error(String message) {
        sink().error(message);
    }

    /**
     * Keeps the stack trace, not just the message.
     */
    public static void error(Throwable thrown) {
        sink().error(thrown);
    }
}
