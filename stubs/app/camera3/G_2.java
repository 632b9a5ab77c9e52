// Stand-in for the camera video library's recorder as its output-uri consumer sees it (L: the saved file's uri), under the optimiser's name.
package app.camera3;

import android.net.Uri;

public final class G_2 {
    public Uri L;
}
