/*
 * Wraps one FontLoader.loadFont call as a Callable. When kind is 0, an exception from the load
 * reaches the caller of call(). Any other kind turns a thrown error into a FontResult carrying
 * FAIL_REASON_FONT_LOAD_ERROR.
 */
package app.fonts;

import app.colors.ColorPair;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {

    public final int kind;

    public final String font;
    public final Context context;
    public final int weight;
    public final ColorPair request;

    public FontLoadCallable(String font, Context context, ColorPair request, int weight, int kind) {
        this.kind = kind;
        this.font = font;
        this.context = context;
        this.request = request;
        this.weight = weight;
    }

    @Override
    public final Object call() {
        FontResult fontResult;
        switch (this.kind) {
            case 0:
                return FontLoader.loadFont(this.font, this.context, this.request, this.weight);
            default:
                try {
                    fontResult = FontLoader.loadFont(this.font, this.context, this.request, this.weight);
                } catch (Throwable th) {
                    fontResult = new FontResult(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
                }
                return fontResult;
        }
    }
}
