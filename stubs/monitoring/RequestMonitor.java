// Stand-in for the camera library's RequestMonitor: replacement written from its callers.
package monitoring;

import java.util.ArrayList;
import java.util.List;

/** Keeps the futures of the capture requests still in flight. */
public final class RequestMonitor
{
    public final List listeners = new ArrayList();
}
