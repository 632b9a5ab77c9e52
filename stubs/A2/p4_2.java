// Stand-in for the camera library's Logger.d, under the optimiser's name.
package A2;

import android.util.Log;

public final class p4_2 {
    private p4_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
