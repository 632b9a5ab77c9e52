package app.fonts;

import app.colors.ColorPair;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Runs a font load off the calling thread. The type code decides whether failures propagate.
 */
public final class FontLoadCallable implements Callable {

    public final int generatorType;

    public final String callbackBlock;
    public final Context context;
    public final int writeTimeoutLength;
    public final ColorPair completionHandler;

    public FontLoadCallable(String str, Context context, ColorPair colorPair, int i, int i1) {
        this.generatorType = i1;
        this.callbackBlock = str;
        this.context = context;
        this.completionHandler = colorPair;
        this.writeTimeoutLength = i;
    }

    @Override
    public final Object call() {
        FontResult fontResult;
        switch (this.generatorType) {
            case 0:
                // Type 0 lets any exception from loadFont escape to the caller of call().
                return FontLoader.loadFont(this.callbackBlock, this.context, this.completionHandler, this.writeTimeoutLength);
            default:
                try {
                    fontResult = FontLoader.loadFont(this.callbackBlock, this.context, this.completionHandler, this.writeTimeoutLength);
                } catch (Throwable th) {
                    // Every other type turns any Throwable into a FontResult with code -3, so the
                    // task always completes with a value.
                    fontResult = new FontResult(-3);
                }
                return fontResult;
        }
    }
}
