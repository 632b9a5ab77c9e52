// Stand-in for the downloadable-fonts typeface result: a typeface, or the failure code; a fetched font file's uri and code.
package app.fonts;

import android.graphics.Typeface;
import android.net.Uri;

public final class FontResult {
    public final Typeface typeface;
    public final int resultCode;
    public Uri uri;

    public FontResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }

    public FontResult(Uri uri, int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
        this.uri = uri;
    }

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }
}
