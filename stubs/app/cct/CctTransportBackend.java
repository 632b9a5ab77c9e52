// Stand-in for the event transport's CCT backend (its HTTP settings and request encoder): replacement written from its callers.
package app.cct;

import app.json.DataEncoder;

public final class CctTransportBackend
{
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout)
    {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}
