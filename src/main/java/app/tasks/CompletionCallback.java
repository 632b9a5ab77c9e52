package app.tasks;

import A2.m6;
import A2.t0_2;

import io.flutter.plugin.common.MessageReplyHolder;

/**
 * Turns a d6.f_2 result into exactly one completer.o call. A failure goes through t0_2.a and a
 * success through m6.a. The kind picks the success value's type.
 */
public final class CompletionCallback extends q6.h_2 implements p6.l {
    public final int kind;
    public final MessageReplyHolder completer;

    public CompletionCallback(MessageReplyHolder completer, int kind) {
        super(1);
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-null throwable from d6.f_2.a means failure. Null means the wrapped value
                // is the success result.
                Throwable error0 = d6.f_2.a(((d6.f_2) obj).a);
                MessageReplyHolder completer0 = this.completer;
                if (error0 != null) {
                    completer0.reply(t0_2.a(error0));
                    break;
                } else {
                    // Kinds 0, 1, 2 and 4 drop the success value and complete with null.
                    completer0.reply(m6.a(null));
                    break;
                }
            case 1:
                Throwable error1 = d6.f_2.a(((d6.f_2) obj).a);
                MessageReplyHolder completer1 = this.completer;
                if (error1 != null) {
                    completer1.reply(t0_2.a(error1));
                    break;
                } else {
                    completer1.reply(m6.a(null));
                    break;
                }
            case 2:
                Throwable error2 = d6.f_2.a(((d6.f_2) obj).a);
                MessageReplyHolder completer2 = this.completer;
                if (error2 != null) {
                    completer2.reply(t0_2.a(error2));
                    break;
                } else {
                    completer2.reply(m6.a(null));
                    break;
                }
            case 3:
                Object value3 = ((d6.f_2) obj).a;
                Throwable error3 = d6.f_2.a(value3);
                MessageReplyHolder completer3 = this.completer;
                if (error3 != null) {
                    completer3.reply(t0_2.a(error3));
                    break;
                } else {
                    // A d6.e_2 value becomes null before the cast. Any other value of the wrong
                    // type throws ClassCastException.
                    completer3.reply(m6.a((G.I) (value3 instanceof d6.e_2 ? null : value3)));
                    break;
                }
            case 4:
                Throwable error4 = d6.f_2.a(((d6.f_2) obj).a);
                MessageReplyHolder completer4 = this.completer;
                if (error4 != null) {
                    completer4.reply(t0_2.a(error4));
                    break;
                } else {
                    completer4.reply(m6.a(null));
                    break;
                }
            case 5:
                Object value5 = ((d6.f_2) obj).a;
                Throwable error5 = d6.f_2.a(value5);
                MessageReplyHolder completer5 = this.completer;
                if (error5 != null) {
                    completer5.reply(t0_2.a(error5));
                    break;
                } else {
                    completer5.reply(m6.a((Long) (value5 instanceof d6.e_2 ? null : value5)));
                    break;
                }
            case 6:
                Object value6 = ((d6.f_2) obj).a;
                Throwable error6 = d6.f_2.a(value6);
                MessageReplyHolder completer6 = this.completer;
                if (error6 != null) {
                    completer6.reply(t0_2.a(error6));
                    break;
                } else {
                    completer6.reply(m6.a((String) (value6 instanceof d6.e_2 ? null : value6)));
                    break;
                }
            case 7:
                Object value7 = ((d6.f_2) obj).a;
                Throwable error7 = d6.f_2.a(value7);
                MessageReplyHolder completer7 = this.completer;
                if (error7 != null) {
                    completer7.reply(t0_2.a(error7));
                    break;
                } else {
                    completer7.reply(m6.a((Z.g_2) (value7 instanceof d6.e_2 ? null : value7)));
                    break;
                }
            default:
                Object value8 = ((d6.f_2) obj).a;
                Throwable error8 = d6.f_2.a(value8);
                MessageReplyHolder completer8 = this.completer;
                if (error8 != null) {
                    completer8.reply(t0_2.a(error8));
                    break;
                } else {
                    completer8.reply(m6.a((ResponseData) (value8 instanceof d6.e_2 ? null : value8)));
                    break;
                }
        }
        // Every kind returns the same d6.j_2.a. The outcome reaches callers only through the
        // completer.
        return d6.j_2.a;
    }
}
