// Stand-in for the camera library's quirk of devices with extra supported surface combinations: replacement written from its callers.
package androidx.camera.camera2.internal.compat.quirk;

public final class ExtraSupportedSurfaceCombinationsQuirk
{
}
