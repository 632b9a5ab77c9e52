package app.tasks;

import app.fonts.ValueHolder;
import app.liveness.SectorCallback;

import bridge.ResultListener;
import bridge.ResultWrapper;

import org.json.JSONException;

/**
 * Parses a web-service reply with the holder and hands the parsed value, or the error, to the
 * listener. The mode is the caller's task kind; every mode parses the same way.
 */
public final class TaskCallback implements SectorCallback {
    public final ValueHolder parser;
    public final ResultListener listener;

    /**
     * mode is not kept and changes nothing.
     */
    public TaskCallback(ValueHolder parser, int mode, ResultListener listener) {
        this.parser = parser;
        this.listener = listener;
    }

    @Override
    public void onResult(ResultWrapper result) {
        // A failed call reports its own message and never reaches the parser.
        if (!result.success) {
            listener.onError(result.getError());
            return;
        }
        try {
            listener.onSuccess(parser.parse(result.data));
        } catch (JSONException e) {
            // A reply that cannot be parsed is reported as an error with the parser's message,
            // instead of throwing.
            listener.onError(e.getMessage());
        }
    }
}
