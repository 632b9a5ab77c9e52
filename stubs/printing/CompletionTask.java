// Stand-in for the printing plugin's raster-end callback: tells the Dart side the job ended, with
// the error message if there was one.
package printing;

import java.util.HashMap;

public final class CompletionTask implements Runnable {
    private final PrintContext job;
    private final String error;

    public CompletionTask(PrintContext job, String error, int kind) {
        this.job = job;
        this.error = error;
    }

    @Override
    public void run() {
        HashMap<String, Object> args = new HashMap<>();
        args.put("job", job.index);
        if (error != null) {
            args.put("error", error);
        }
        job.channel.invokeMethod("onPageRasterEnd", args, null);
    }
}
