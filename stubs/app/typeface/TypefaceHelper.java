// Stand-in for androidx core's TypefaceCompat entry point: replacement written from its callers, on the real TypefaceCompat.
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import app.fonts.FontResult;

public final class TypefaceHelper
{
    public static final TypefaceHelper impl = new TypefaceHelper();

    /** A typeface from the fetched font files, in the given style. */
    public Typeface create(Context context, FontResult[] fonts, int style)
    {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = new FontsContractCompat.FontInfo(fonts[i].uri, 0, 400, false, fonts[i].resultCode);
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
