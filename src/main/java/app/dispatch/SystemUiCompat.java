package app.dispatch;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * System UI helper of the camera screen: asks for the window insets to be dispatched again to the
 * root view, before the content is set.
 */
public final class SystemUiCompat {
    public static void applyRootInsets(View root) {
        // Dispatches insets to the root again, even if they were dispatched already.
        ViewCompat.requestApplyInsets(root);
    }
}
