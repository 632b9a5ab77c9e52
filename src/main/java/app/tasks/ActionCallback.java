package app.tasks;

import A2.f5_2;
import A2.p4_2;

import android.net.Uri;
import android.view.Surface;

import java.util.Map;
import java.util.Set;

/**
 * The kind fixes how the target and argument are cast. A kind paired with the wrong target type
 * throws ClassCastException.
 */
public final class ActionCallback implements D0.a_2 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventRelay) this.target).owner.dispatcher.post(new PostedTask(this.target, 3, (a0.c0_2) obj));
                return;
            case 1:
                G.m_2 event = (G.m_2) obj;
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    // This is the offset of event.b from the key's f, negated when the key's g is
                    // set. For example, b=90 and f=30 give 60, or -60 with g.
                    int delta = event.b - ((W.b_2) entry.getKey()).f;
                    if (((W.b_2) entry.getKey()).g) {
                        delta = -delta;
                    }
                    int adjusted = M.u_2.i(delta);
                    U.m_2 handler = (U.m_2) entry.getValue();
                    f5_2.c(new U.j_2(handler, adjusted, -1));
                }
                return;
            case 2:
                ((app.camera3.Recorder) this.target).outputUri = (Uri) obj;
                return;
            case 3:
                G.l result = (G.l) obj;
                app.camera3.VideoEncoderSession session = (app.camera3.VideoEncoderSession) this.target;
                p4_2.a("VideoEncoderSession", "Surface can be closed: " + result.b.hashCode());
                // Only the session's current surface is cleared, handed to releasedCompleter and
                // followed by terminateNow(). Any other surface is released right here.
                if (result.b == ((Surface) session.activeSurface)) {
                    session.activeSurface = null;
                    ((l0.i_2) session.releasedCompleter).b((h0.A_2) session.videoEncoder);
                    session.terminateNow();
                    return;
                } else {
                    result.b.release();
                    return;
                }
            case 4:
                ((n5.u_2) this.target).setWindowInfoListenerDisplayFeatures((w1.j_2) obj);
                return;
            default:
                ((B6.p_2) this.target).h((w1.j_2) obj);
                return;
        }
    }
}
