// Stand-in for the camera library's TakePictureManager (its captures in flight): replacement written from its callers.
package capture;

import java.util.ArrayList;
import java.util.List;

public final class Session
{
    public final List<Capture> pending = new ArrayList<>();
}
