// Stand-in for the camera library's ImageCapture.OutputFileResults: replacement written from its callers.
package imaging;

import android.net.Uri;

public final class CaptureOutput
{
    public final Uri savedUri;

    public CaptureOutput(Uri savedUri)
    {
        this.savedUri = savedUri;
    }
}
