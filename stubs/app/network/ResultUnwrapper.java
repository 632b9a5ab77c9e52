// Stand-in for the connectivity mode value the wrapper holds: replacement written from its callers.
package app.network;

public enum ResultUnwrapper
{
    ONLINE
}
