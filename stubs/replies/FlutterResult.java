// Stand-in for the document database plugin's reply to a Flutter call, under the name CoreTaskRunnable uses.
package replies;

import core.ResultHandler;

public interface FlutterResult extends ResultHandler {
}
