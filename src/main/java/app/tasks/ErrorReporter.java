/*
 * Kinds 0 to 4 cast the argument to CompletionNotifier, log its error under a fixed call-site
 * label when it failed, and return null. They differ only in the label and in the target type they
 * check. Kind 5 pushes the argument into a MediatorLiveData, and any other kind returns a holder's
 * stored value.
 */
package app.tasks;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorReporter implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ErrorReporter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier = (CompletionNotifier) value;
                if (completionNotifier.failed) {
                    Throwable error = completionNotifier.error;
                    // A failed notifier whose error is null throws NullPointerException here
                    // instead of being logged.
                    java.util.Objects.requireNonNull(error);
                    ErrorLogger.log("Analyzer.analyze", error);
                }
                // Kinds 0 to 4 return null, unlike kind 5, which returns Unit.INSTANCE.
                return null;
            case 1:
                ((DeviceOrientationHandler) this.target).getClass();
                CompletionNotifier completionNotifier2 = (CompletionNotifier) value;
                if (completionNotifier2.failed) {
                    Throwable error2 = completionNotifier2.error;
                    java.util.Objects.requireNonNull(error2);
                    ErrorLogger.log("DeviceOrientationManager.onDeviceOrientationChanged", error2);
                }
                return null;
            case 2:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier3 = (CompletionNotifier) value;
                if (completionNotifier3.failed) {
                    Throwable error3 = completionNotifier3.error;
                    java.util.Objects.requireNonNull(error3);
                    ErrorLogger.log("Observer.onChanged", error3);
                }
                return null;
            case 3:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier4 = (CompletionNotifier) value;
                if (completionNotifier4.failed) {
                    Throwable error4 = completionNotifier4.error;
                    java.util.Objects.requireNonNull(error4);
                    ErrorLogger.log("SystemServicesManager.onCameraError", error4);
                }
                return null;
            case 4:
                ((PostedTask) this.target).getClass();
                CompletionNotifier completionNotifier5 = (CompletionNotifier) value;
                if (completionNotifier5.failed) {
                    Throwable error5 = completionNotifier5.error;
                    java.util.Objects.requireNonNull(error5);
                    ErrorLogger.log("VideoRecordEventListener.onEvent", error5);
                }
                return null;
            case 5:
                MediatorLiveData source = (MediatorLiveData) this.target;
                // setValue on LiveData must run on the main thread, so this kind may only be
                // invoked there.
                source.setValue(value);
                // The return value is a fixed Unit.INSTANCE, whatever l did with the value.
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 5 ignores the argument and returns the holder's current
                // value.
                return ((ValueHolder) this.target).value;
        }
    }
}
