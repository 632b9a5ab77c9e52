// Stand-in for the camera video library's quirk of codecs that need an explicit data space: replacement written from its callers.
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecDefaultDataSpaceQuirk
{
}
