package app.analytics;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

// Mode 0 resolves to a Long, any other mode to a String; both wait up to two minutes.
public final class AppInstanceIdCallable implements Callable {

    public final int mode;
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics analytics, int mode) {
        this.mode     = mode;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        // Both branches block the calling thread for up to 120000 ms, so call must not run on the
        // main thread.
        switch (mode) {
            case 0: {
                h0_2 service = this.analytics.a;
                service.getClass();
                T_2 receiver = new T_2();
                service.e(new q0_2(service, receiver, 5));
                // Mode 0 yields a Long, possibly null if no reply came before the wait ended.
                return (Long) T_2.f(receiver.e(120000L), Long.class);
            }
            default: {
                h0_2 service = this.analytics.a;
                service.getClass();
                T_2 receiver = new T_2();
                service.e(new q0_2(service, receiver, 6));
                // Any mode other than 0 takes this String path, not only 1.
                return receiver.C(120000L);
            }
        }
    }
}
