package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.EnumMap;
import java.util.Map;

import config.ButtonIconTheme;
import config.ColorKey;
import config.TextKey;

/**
 * A client's theme for the SDK's screens: the colours, fonts and images it overrides. The screens
 * observe it and apply it to their views; a colour without an override falls back to its key's
 * default, a font or image without one leaves the view as it is.
 */
public class ThemeResolver {
    /**
     * A key with no entry in these maps has no override.
     */
    public final Map<ColorKey, Integer> colors = new EnumMap<>(ColorKey.class);
    public final Map<TextKey, Typeface> fonts = new EnumMap<>(TextKey.class);
    /** Text sizes in sp. */
    public final Map<TextKey, Integer> fontSizes = new EnumMap<>(TextKey.class);
    public final Map<ButtonIconTheme, Bitmap> images = new EnumMap<>(ButtonIconTheme.class);

    public int resolveColor(ColorKey key, Resources resources) {
        Integer color = colors.get(key);
        // The fallback reads the key's default colour resource with no theme.
        return color != null ? color : ResourcesCompat.getColor(resources, key.defaultColor, null);
    }

    /**
     * Returns a copy of the drawable tinted with the key's colour.
     */
    public Drawable resolveDrawable(Drawable drawable, Resources resources, ColorKey key) {
        // A null drawable passes through as null.
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        Drawable tinted = drawable.mutate();
        // SRC_IN keeps the drawable's shape and replaces its colours with the one colour.
        tinted.setColorFilter(resolveColor(key, resources), PorterDuff.Mode.SRC_IN);
        return tinted;
    }

    public void applyButtonIcon(ImageButton button, Resources resources, ButtonIconTheme key) {
        Bitmap image = images.get(key);
        // A null view or a key without an image leaves the button as it is.
        if (button != null && image != null) {
            button.setImageDrawable(new BitmapDrawable(resources, image));
        }
    }

    public void applyImage(ImageView view, Resources resources, ButtonIconTheme key) {
        Bitmap image = images.get(key);
        if (view != null && image != null) {
            view.setImageDrawable(new BitmapDrawable(resources, image));
        }
    }

    /**
     * Puts the key's image at the start of the text.
     */
    public void applyTextIcon(TextView view, Resources resources, ButtonIconTheme key) {
        Bitmap image = images.get(key);
        if (view != null && image != null) {
            // Placed at the start edge, which is on the right in right-to-left layouts; the other
            // three sides are cleared.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(new BitmapDrawable(resources, image), null, null, null);
        }
    }

    public void applyButtonBackground(Button button, Resources resources, ColorKey key) {
        // The button must not be null; a tint is always set, the key's default when there is no
        // override.
        button.setBackgroundTintList(ColorStateList.valueOf(resolveColor(key, resources)));
    }

    /**
     * The context is not used; the font and the size are each applied only when overridden.
     */
    public void applyTextStyle(TextKey key, Context context, TextView view) {
        Typeface font = fonts.get(key);
        if (font != null) {
            view.setTypeface(font);
        }
        Integer size = fontSizes.get(key);
        if (size != null) {
            // Sizes are in sp, so they follow the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    /**
     * Labels and buttons get exactly the same styling.
     */
    public void applyLabelText(TextKey key, Context context, TextView label) {
        applyTextStyle(key, context, label);
    }

    public void applyButtonText(TextKey key, Context context, Button button) {
        applyTextStyle(key, context, button);
    }
}
