package app.logging;

/**
 * Writes an uncaught exception to the open log file, then hands it to the handler it replaced.
 */
public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Written only while a log file is open; the previous handler always runs afterwards.
        FaceLogger sink = LogRouter.instance.sink;
        if (sink != null) {
            sink.error(throwable);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
