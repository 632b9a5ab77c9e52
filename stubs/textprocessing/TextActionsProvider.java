// Stand-in for the Flutter engine's ProcessTextChannel.ProcessTextMethodHandler.
package textprocessing;

import java.util.Map;

import results.ReplyResult;

public interface TextActionsProvider {
    Map<String, String> queryTextActions();

    void processTextAction(String id, String text, boolean readOnly, ReplyResult result);
}
