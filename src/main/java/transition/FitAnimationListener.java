package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.face.AnimatorCallback;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * End of the oval fit hint on the capture screen: the hint oval the fit animation moved is taken
 * away, then the screen's callback runs.
 */
public final class FitAnimationListener extends AnimatorListenerAdapter {
    public final FaceAreaView view;
    public final AnimatorCallback callback;

    public FitAnimationListener(FaceAreaView view, AnimatorCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clears the oval before hiding the view.
        this.view.iconView.setOvalRectF(null);
        this.view.iconView.setVisibility(View.INVISIBLE);
        // Runs last, so the callback sees the hint already gone.
        this.callback.onAnimationEnd(animator);
    }
}
