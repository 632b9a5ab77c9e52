// Stand-in for the document database plugin's reply to a Flutter call, under the name DispatchTask uses.
package pigeon;

import core.ResultHandler;

public interface MethodResult extends ResultHandler {
}
