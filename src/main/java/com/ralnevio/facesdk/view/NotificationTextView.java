/*
 * Shows a single hint string that fades in when it changes and is hidden when it is cleared. The
 * constructor reads a boolean style attribute and passes it to setShowBlinkingAnimation, whose
 * body is empty. For non-empty text, setHintText skips repeats, animates alpha to 1 over 250 ms,
 * and then runs a LivenessTask holding the new text as the end action. Null or empty text hides
 * the view at once.
 */
package com.ralnevio.facesdk.view;

import app.face.ThemeAttributes;

import app.liveness.LivenessTask;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatTextView;

public final class NotificationTextView extends AppCompatTextView {
    public static final int DEFAULT_FLAG = 0;
    public String hintText;

    public NotificationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hintText = "";
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ThemeAttributes.buttonAttrs, 0, 0);
        try {
            this.setShowBlinkingAnimation(typedArray.getBoolean(0, false));
        } finally {
            typedArray.recycle();
        }
    }

    public void setShowBlinkingAnimation(boolean showBlinkingAnimation) {
    }

    public void setHintText(String newHintText) {
        String oldHintText = this.hintText;
        // A null stored hint never matches, so repeated null calls still run the hide branch.
        if (oldHintText != null && oldHintText.equals(newHintText)) {
            return;
        }
        this.hintText = newHintText;

        if (newHintText != null && !newHintText.isEmpty()) {
            ViewPropertyAnimator animator = this.animate();
            animator.withEndAction(new LivenessTask(this, 22, newHintText));
            animator.alpha(1.0F).setDuration(250L).start();
        } else {
            setAlpha(0.0F);
            setVisibility(GONE);
        }

    }
}
