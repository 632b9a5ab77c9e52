// Stand-in for the printing plugin's print job (its context, the plugin channel and the job index).
package printing;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

public final class PrintContext {
    public final Context context;
    public final MethodChannel channel;
    public final int index;

    public PrintContext(Context context, MethodChannel channel, int index) {
        this.context = context;
        this.channel = channel;
        this.index = index;
    }
}
