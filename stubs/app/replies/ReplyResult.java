// Stand-in for the maps plugin's generated reply result: a value goes back wrapped in a list, an
// error as [code, message, details].
package app.replies;

import io.flutter.plugins.googlemaps.FlutterError;
import io.flutter.plugin.common.MessageReplyHolder;

import java.util.Arrays;
import java.util.List;

public final class ReplyResult {
    private final List<Object> wrapped;
    private final MessageReplyHolder reply;

    public ReplyResult(List<Object> wrapped, MessageReplyHolder reply, int kind) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    public void success(Object result) {
        wrapped.add(0, result);
        reply.reply(wrapped);
    }

    public void error(FlutterError error) {
        reply.reply(Arrays.asList(error.code, error.getMessage(), error.details));
    }
}
