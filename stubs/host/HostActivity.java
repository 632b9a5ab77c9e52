// Stand-in for the AppCompat delegate that owns the auto night-mode managers (its context, where
// their receivers are registered), under the name the files use.
package host;

import android.content.Context;

public final class HostActivity {
    public final Context context;

    public HostActivity(Context context) {
        this.context = context;
    }
}
