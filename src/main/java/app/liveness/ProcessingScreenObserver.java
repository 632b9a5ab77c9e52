/*
 * Applies theme colors to the processing screen. Each emitted value is cast to ThemeResolver, then
 * used to set the background color and tint the indeterminate progress drawable.
 */
package app.liveness;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import config.ColorKey;
import theme.ThemeResolver;

public final class ProcessingScreenObserver implements Observer {

    public final ProgressBar progressBar;
    public final ProcessingFragment fragment;
    public final View view;

    public ProcessingScreenObserver(ProcessingFragment fragment, View view, ProgressBar progressBar) {
        this.fragment = fragment;
        this.view = view;
        this.progressBar = progressBar;
    }

    @Override
    public final void onChanged(Object theme) {
        // Colors are resolved against the host's resources rather than the fragment's own.
        int color = ((ThemeResolver) theme).resolveColor(ColorKey.PROCESSING_SCREEN_BACKGROUND,
                this.fragment.getHostResources());
        this.view.setBackgroundColor(color);
        Drawable drawable = this.progressBar.getIndeterminateDrawable();
        color = ((ThemeResolver) theme).resolveColor(ColorKey.PROCESSING_SCREEN_PROGRESS,
                this.fragment.getHostResources());
        // SRC_ATOP tints only the drawable's visible pixels, so its shape and transparency are
        // kept.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
