// Stand-in for the camera video library's MimeInfo: replacement written from its callers.
package videoconfig;

import androidx.camera.core.impl.VideoProfileProxy;

public final class MimeInfo
{
    public final String mimeType;
    public final VideoProfileProxy profile;

    public MimeInfo(String mimeType, VideoProfileProxy profile)
    {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
