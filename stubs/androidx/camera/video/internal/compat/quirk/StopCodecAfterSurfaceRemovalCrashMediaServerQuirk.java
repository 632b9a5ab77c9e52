// Stand-in for the camera video library's quirk of codecs that crash when stopped after surface removal: replacement written from its callers.
package androidx.camera.video.internal.compat.quirk;

public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
{
}
