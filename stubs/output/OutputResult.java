// Stand-in for the camera library's ImageCapture.OutputFileResults: replacement written from its callers.
package output;

import android.net.Uri;

public final class OutputResult
{
    public final Uri savedUri;

    public OutputResult(Uri savedUri)
    {
        this.savedUri = savedUri;
    }
}
