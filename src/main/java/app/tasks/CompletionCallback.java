/*
 * Kinds 0, 1, 2 and 4 reply with a null success value whatever the Result held. Kinds 3, 5, 6, 7
 * and the default cast the value to ReplyValue, Long, String, FocusMeteringResult and ResponseData
 * respectively. The Result's value is read once per call and feeds both the error check and the
 * reply.
 */
package app.tasks;

import androidx.camera.core.FocusMeteringResult;

import app.result.Failure;
import app.result.Result;

import io.flutter.plugins.camerax.CameraXLibraryPigeonUtils;
import io.flutter.plugin.common.MessageReplyHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a Result into exactly one completer.o call. A failure goes through wrapError and a
 * success through wrapResult. The kind picks the success value's type.
 */
public final class CompletionCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Values 0 to 7 have their own case; any other value takes the default, which replies with a
     * ResponseData.
     */
    public final int kind;
    /**
     * Each invoke call sends exactly one reply here, so invoking twice replies twice.
     */
    public final MessageReplyHolder completer;

    public CompletionCallback(MessageReplyHolder completer, int kind) {
        // The arity of 1 matches the single argument of Function1.
        super(1);
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                // A non-null throwable from Result.exceptionOrNull means failure. Null means the wrapped value
                // is the success result.
                Throwable error0 = Result.exceptionOrNull(((Result) result).value);
                MessageReplyHolder completer0 = this.completer;
                if (error0 != null) {
                    completer0.reply(CameraXLibraryPigeonUtils.wrapError(error0));
                    break;
                } else {
                    // Any success value is discarded and null is sent in its place.
                    completer0.reply(CameraXLibraryPigeonUtils.wrapResult(null));
                    break;
                }
            case 1:
                Throwable error1 = Result.exceptionOrNull(((Result) result).value);
                MessageReplyHolder completer1 = this.completer;
                if (error1 != null) {
                    completer1.reply(CameraXLibraryPigeonUtils.wrapError(error1));
                    break;
                } else {
                    completer1.reply(CameraXLibraryPigeonUtils.wrapResult(null));
                    break;
                }
            case 2:
                Throwable error2 = Result.exceptionOrNull(((Result) result).value);
                MessageReplyHolder completer2 = this.completer;
                if (error2 != null) {
                    completer2.reply(CameraXLibraryPigeonUtils.wrapError(error2));
                    break;
                } else {
                    completer2.reply(CameraXLibraryPigeonUtils.wrapResult(null));
                    break;
                }
            case 3:
                // The value is kept in a local so the same object is tested for failure and then
                // replied with.
                Object value3 = ((Result) result).value;
                Throwable error3 = Result.exceptionOrNull(value3);
                MessageReplyHolder completer3 = this.completer;
                if (error3 != null) {
                    completer3.reply(CameraXLibraryPigeonUtils.wrapError(error3));
                    break;
                } else {
                    // A Failure value becomes null before the cast. Any other value of the wrong
                    // type throws ClassCastException.
                    completer3.reply(CameraXLibraryPigeonUtils.wrapResult((ReplyValue) (value3 instanceof Failure ? null : value3)));
                    break;
                }
            case 4:
                Throwable error4 = Result.exceptionOrNull(((Result) result).value);
                MessageReplyHolder completer4 = this.completer;
                if (error4 != null) {
                    completer4.reply(CameraXLibraryPigeonUtils.wrapError(error4));
                    break;
                } else {
                    completer4.reply(CameraXLibraryPigeonUtils.wrapResult(null));
                    break;
                }
            case 5:
                Object value5 = ((Result) result).value;
                Throwable error5 = Result.exceptionOrNull(value5);
                MessageReplyHolder completer5 = this.completer;
                if (error5 != null) {
                    completer5.reply(CameraXLibraryPigeonUtils.wrapError(error5));
                    break;
                } else {
                    // For example, a success value of 42L is replied as wrapResult(42L).
                    completer5.reply(CameraXLibraryPigeonUtils.wrapResult((Long) (value5 instanceof Failure ? null : value5)));
                    break;
                }
            case 6:
                Object value6 = ((Result) result).value;
                Throwable error6 = Result.exceptionOrNull(value6);
                MessageReplyHolder completer6 = this.completer;
                if (error6 != null) {
                    completer6.reply(CameraXLibraryPigeonUtils.wrapError(error6));
                    break;
                } else {
                    completer6.reply(CameraXLibraryPigeonUtils.wrapResult((String) (value6 instanceof Failure ? null : value6)));
                    break;
                }
            case 7:
                Object value7 = ((Result) result).value;
                Throwable error7 = Result.exceptionOrNull(value7);
                MessageReplyHolder completer7 = this.completer;
                if (error7 != null) {
                    completer7.reply(CameraXLibraryPigeonUtils.wrapError(error7));
                    break;
                } else {
                    // A success value that is not a FocusMeteringResult throws ClassCastException
                    // and no reply is sent.
                    completer7.reply(CameraXLibraryPigeonUtils.wrapResult((FocusMeteringResult) (value7 instanceof Failure ? null : value7)));
                    break;
                }
            // This branch also catches negative kinds and kinds above 7.
            default:
                Object value8 = ((Result) result).value;
                Throwable error8 = Result.exceptionOrNull(value8);
                MessageReplyHolder completer8 = this.completer;
                if (error8 != null) {
                    completer8.reply(CameraXLibraryPigeonUtils.wrapError(error8));
                    break;
                } else {
                    completer8.reply(CameraXLibraryPigeonUtils.wrapResult((ResponseData) (value8 instanceof Failure ? null : value8)));
                    break;
                }
        }
        // Every kind returns the same Unit.INSTANCE. The outcome reaches callers only through the
        // completer.
        return Unit.INSTANCE;
    }
}
