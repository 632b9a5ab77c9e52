package app.tasks;

/**
 * Kinds 0–4 log a failed completion under a call-site tag and return null. Kind 5 forwards the
 * value to the source. Other kinds return the target's k.
 */
public final class ErrorReporter implements p6.l {
    public final int kind;
    public final Object target;

    public ErrorReporter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object h(Object value) {
        switch (this.kind) {
            case 0:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier = (CompletionNotifier) value;
                if (completionNotifier.failed) {
                    Throwable error = completionNotifier.error;
                    // A failed notifier must carry an error; a null error throws here instead of
                    // being logged.
                    j$.util.Objects.requireNonNull(error);
                    ErrorLogger.log("Analyzer.analyze", error);
                }
                return null;
            case 1:
                ((DeviceOrientationHandler) this.target).getClass();
                CompletionNotifier completionNotifier2 = (CompletionNotifier) value;
                if (completionNotifier2.failed) {
                    Throwable error2 = completionNotifier2.error;
                    j$.util.Objects.requireNonNull(error2);
                    ErrorLogger.log("DeviceOrientationManager.onDeviceOrientationChanged", error2);
                }
                return null;
            case 2:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier3 = (CompletionNotifier) value;
                if (completionNotifier3.failed) {
                    Throwable error3 = completionNotifier3.error;
                    j$.util.Objects.requireNonNull(error3);
                    ErrorLogger.log("Observer.onChanged", error3);
                }
                return null;
            case 3:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier4 = (CompletionNotifier) value;
                if (completionNotifier4.failed) {
                    Throwable error4 = completionNotifier4.error;
                    j$.util.Objects.requireNonNull(error4);
                    ErrorLogger.log("SystemServicesManager.onCameraError", error4);
                }
                return null;
            case 4:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier5 = (CompletionNotifier) value;
                if (completionNotifier5.failed) {
                    Throwable error5 = completionNotifier5.error;
                    j$.util.Objects.requireNonNull(error5);
                    ErrorLogger.log("VideoRecordEventListener.onEvent", error5);
                }
                return null;
            case 5:
                M.t_2 source = (M.t_2) this.target;
                source.l(value);
                // The return value is a fixed d6.j_2.a, whatever l did with the value.
                return d6.j_2.a;
            default:
                return ((G.y_2) this.target).k;
        }
    }
}
