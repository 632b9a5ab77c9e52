// Stand-in for the push messaging library's intent handler: replacement written from its callers.
package session;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
