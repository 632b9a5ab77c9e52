// Stand-in for androidx TypefaceCompat: builds a typeface from the provider's font file that best
// matches the style, through the platform's Typeface.Builder.
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.fonts.FontEntry;

import java.io.IOException;

public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public Typeface createTypeface(Context context, FontEntry[] entries, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontEntry entry : entries) {
            int score = Math.abs(entry.weight - weight) * 2 + (entry.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = entry;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.uri, "r")) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor()).setWeight(best.weight).setItalic(best.italic).setTtcIndex(best.ttcIndex).build();
        } catch (IOException e) {
            return null;
        }
    }
}
