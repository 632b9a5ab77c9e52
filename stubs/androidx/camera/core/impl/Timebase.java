// Stand-in for the camera library's Timebase (the clock of the camera's timestamps): replacement written from its callers.
package androidx.camera.core.impl;

public enum Timebase
{
    UPTIME,
    REALTIME
}
