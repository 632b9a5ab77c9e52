// Stand-in for the camera library's Camera2 DeviceQuirks: replacement written from its callers.
package app.compat;

import quirks.QuirkRegistry;

public final class DeviceQuirkRegistry
{
    /** The quirks registered for this device. */
    public static final QuirkRegistry quirks = new QuirkRegistry();
}
