// Stand-in for the camera library's Quirks (the quirks that apply to one camera): replacement written from its callers.
package app.shared;

import java.util.ArrayList;
import java.util.List;

public final class Quirks
{
    public final List<Object> all;

    public Quirks(List<Object> all)
    {
        this.all = new ArrayList<>(all);
    }
}
