package app.tasks;

import A2.m6;
import A2.t0_2;

import io.flutter.plugins.googlemaps.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a d6.f_2 result into exactly one completer.o call. A failure goes through t0_2.a and a
 * success through m6.a. The kind picks the success value's type.
 */
public final class CompletionCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final z_2 completer;

    public CompletionCallback(z_2 completer, int kind) {
        super(1);
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-null throwable from d6.f_2.a means failure. Null means the wrapped value
                // is the success result.
                Throwable error0 = d6.f_2.a(((d6.f_2) obj).a);
                z_2 completer0 = this.completer;
                if (error0 != null) {
                    completer0.o(t0_2.a(error0));
                    break;
                } else {
                    // Kinds 0, 1, 2 and 4 drop the success value and complete with null.
                    completer0.o(m6.a(null));
                    break;
                }
            case 1:
                Throwable error1 = d6.f_2.a(((d6.f_2) obj).a);
                z_2 completer1 = this.completer;
                if (error1 != null) {
                    completer1.o(t0_2.a(error1));
                    break;
                } else {
                    completer1.o(m6.a(null));
                    break;
                }
            case 2:
                Throwable error2 = d6.f_2.a(((d6.f_2) obj).a);
                z_2 completer2 = this.completer;
                if (error2 != null) {
                    completer2.o(t0_2.a(error2));
                    break;
                } else {
                    completer2.o(m6.a(null));
                    break;
                }
            case 3:
                Object value3 = ((d6.f_2) obj).a;
                Throwable error3 = d6.f_2.a(value3);
                z_2 completer3 = this.completer;
                if (error3 != null) {
                    completer3.o(t0_2.a(error3));
                    break;
                } else {
                    // A d6.e_2 value becomes null before the cast. Any other value of the wrong
                    // type throws ClassCastException.
                    completer3.o(m6.a((G.I) (value3 instanceof d6.e_2 ? null : value3)));
                    break;
                }
            case 4:
                Throwable error4 = d6.f_2.a(((d6.f_2) obj).a);
                z_2 completer4 = this.completer;
                if (error4 != null) {
                    completer4.o(t0_2.a(error4));
                    break;
                } else {
                    completer4.o(m6.a(null));
                    break;
                }
            case 5:
                Object value5 = ((d6.f_2) obj).a;
                Throwable error5 = d6.f_2.a(value5);
                z_2 completer5 = this.completer;
                if (error5 != null) {
                    completer5.o(t0_2.a(error5));
                    break;
                } else {
                    completer5.o(m6.a((Long) (value5 instanceof d6.e_2 ? null : value5)));
                    break;
                }
            case 6:
                Object value6 = ((d6.f_2) obj).a;
                Throwable error6 = d6.f_2.a(value6);
                z_2 completer6 = this.completer;
                if (error6 != null) {
                    completer6.o(t0_2.a(error6));
                    break;
                } else {
                    completer6.o(m6.a((String) (value6 instanceof d6.e_2 ? null : value6)));
                    break;
                }
            case 7:
                Object value7 = ((d6.f_2) obj).a;
                Throwable error7 = d6.f_2.a(value7);
                z_2 completer7 = this.completer;
                if (error7 != null) {
                    completer7.o(t0_2.a(error7));
                    break;
                } else {
                    completer7.o(m6.a((Z.g_2) (value7 instanceof d6.e_2 ? null : value7)));
                    break;
                }
            default:
                Object value8 = ((d6.f_2) obj).a;
                Throwable error8 = d6.f_2.a(value8);
                z_2 completer8 = this.completer;
                if (error8 != null) {
                    completer8.o(t0_2.a(error8));
                    break;
                } else {
                    completer8.o(m6.a((ResponseData) (value8 instanceof d6.e_2 ? null : value8)));
                    break;
                }
        }
        // Every kind returns the same Unit.INSTANCE. The outcome reaches callers only through the
        // completer.
        return Unit.INSTANCE;
    }
}
