// Stand-in for the camera video library's recorder as its output-uri consumer sees it (outputUri: the saved file's uri).
package app.camera3;

import android.net.Uri;

public final class Recorder {
    public Uri outputUri;
}
