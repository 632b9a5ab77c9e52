// Stand-in for the camera video library's MimeInfo: replacement written from its callers.
package videoconfig;

import androidx.camera.core.impl.h_2;

public final class MimeInfo
{
    public final String mimeType;
    public final h_2 profile;

    public MimeInfo(String mimeType, h_2 profile)
    {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
