// Stand-in for the camera library's DualOutConfig: replacement written from its callers.
package app.dual;

import app.config.OutConfig;

public final class OutConfigPair
{
    public final OutConfig primary;
    public final OutConfig secondary;

    public OutConfigPair(OutConfig primary, OutConfig secondary)
    {
        this.primary = primary;
        this.secondary = secondary;
    }
}
