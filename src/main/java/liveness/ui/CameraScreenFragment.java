/*
 * Concrete camera overlay that finds its views by fixed resource ids and styles them through the
 * inherited ThemeResolver. Each finder stores the view in its own field and also returns it, so
 * after onCreateView the parent's fields and these fields point at the same views. The light state
 * chooses between pairs of theme keys. Those keys set the light button's icon, the tint of all
 * three buttons, and the hint label's text color, style and background.
 */
package liveness.ui;

import app.liveness.LivenessTask;
import config.ButtonIconTheme;
import config.ColorKey;
import config.TextKey;
import theme.ThemeResolver;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class CameraScreenFragment extends CameraOverlayFragment {
    public View switchCameraButtonView;
    public View lightButtonView;
    public View backButtonView;
    public TextView hintLabel;

    @Override
    public final View findBackButton(View view) {
        this.backButtonView = view.findViewById(2131230882);
        return this.backButtonView;
    }

    @Override
    public final View findSwitchCameraButton(View view) {
        this.switchCameraButtonView = view.findViewById(2131231038);
        return this.switchCameraButtonView;
    }

    @Override
    public final View findLightButton(View view) {
        this.lightButtonView = view.findViewById(2131230930);
        return this.lightButtonView;
    }

    @Override
    public final TextView findHintView(View view) {
        this.hintLabel = view.findViewById(2131230949);
        return this.hintLabel;
    }

    /**
     * The host is updated first, then the icon is swapped. The icon changes only for an
     * ImageButton and only while the fragment has a context, because getResources throws on a
     * detached fragment. themeResolver must already be set, since nothing checks it for null.
     */
    @Override
    public final void setLightOn(boolean lightOn) {
        super.setLightOn(lightOn);
        View view = this.lightButtonView;
        if (view != null && view instanceof ImageButton && this.getContext() != null) {
            this.themeResolver.applyButtonIcon((ImageButton) this.lightButtonView, this.getResources(), lightOn ? ButtonIconTheme.CAMERA_SCREEN_LIGHT_ON_BUTTON : ButtonIconTheme.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
        }
    }

    @Override
    public final void applyScreenTheme(boolean lightOn) {
        // One tint is resolved per call: the LIGHT toolbar key when lightOn is true, the DARK key
        // otherwise. SRC_ATOP replaces each icon's colors while keeping its alpha shape.
        int toolbarTint = this.themeResolver.resolveColor(lightOn ? ColorKey.CAMERA_SCREEN_LIGHT_TOOLBAR_TINT : ColorKey.CAMERA_SCREEN_DARK_TOOLBAR_TINT, this.getResources());
        View view = this.backButtonView;
        if (view != null && view instanceof ImageButton) {
            ((ImageButton) view).setColorFilter(toolbarTint, PorterDuff.Mode.SRC_ATOP);
        }
        if ((view = this.switchCameraButtonView) != null && view instanceof ImageButton) {
            ((ImageButton) view).setColorFilter(toolbarTint, PorterDuff.Mode.SRC_ATOP);
        }
        if ((view = this.lightButtonView) != null) {
            if (view instanceof ImageButton) {
                ((ImageButton) view).setColorFilter(toolbarTint, PorterDuff.Mode.SRC_ATOP);
            }
        }
        Context context = this.getContext();
        // The color is resolved even when hintLabel is null. applyTextStyle runs before
        // setTextColor, so this explicit color overrides any color the style sets.
        int hintTextColor = this.themeResolver.resolveColor(lightOn ? ColorKey.CAMERA_SCREEN_FRONT_HINT_LABEL_TEXT : ColorKey.CAMERA_SCREEN_BACK_HINT_LABEL_TEXT, this.getResources());
        if (this.hintLabel != null) {
            this.themeResolver.applyTextStyle(TextKey.CAMERA_SCREEN_HINT_LABEL, this.getContext(), this.hintLabel);
            this.hintLabel.setTextColor(hintTextColor);
        }
        // ContextCompat.getDrawable needs a Context. Without one, no background task is posted.
        if (context != null) {
            ThemeResolver resolver = this.themeResolver;
            Drawable drawable;
            Resources resources;
            ColorKey backgroundKey;
            // lightOn chooses both the base drawable and the FRONT background key; otherwise the
            // other drawable and the BACK key are used.
            if (lightOn) {
                drawable = ContextCompat.getDrawable(context, 2131165306);
                resources = this.getResources();
                backgroundKey = ColorKey.CAMERA_SCREEN_FRONT_HINT_LABEL_BACKGROUND;
            } else {
                drawable = ContextCompat.getDrawable(context, 2131165307);
                resources = this.getResources();
                backgroundKey = ColorKey.CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND;
            }
            // The resolver receives the base drawable, the resources and the chosen color key, and
            // returns the drawable passed to the posted task.
            Drawable background = resolver.resolveDrawable(drawable, resources, backgroundKey);
            View hint = this.hintLabel;
            if (hint != null) {
                // post queues the LivenessTask (type code 8) on the hint label's UI-thread message
                // queue, so it runs after work that is already pending there.
                hint.post(new LivenessTask(this, 8, background));
            }
        }
    }
}
