// Stand-in for the camera library's session request handler: replacement written from its callers.
package control;

import futures.Completer;

public interface SessionHandler
{
    void handle(int value, Completer<Object> completer);
}
