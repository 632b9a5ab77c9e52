package app.dispatch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Receiver registration for API 33 and later, where a receiver must say whether other apps may
 * reach it; the screens' receiver only takes the app's own broadcasts.
 */
public final class ReceiverCompat {
    public static void register(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // Not exported, so only this app's broadcasts arrive. Call only on API 33 and later.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
