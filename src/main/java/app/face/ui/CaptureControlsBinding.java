package app.face.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the onboarding panel included in the camera screen layout; BaseCameraActivity fills
 * it while binding the layout.
 */
public final class CaptureControlsBinding {
    /**
     * All fields stay null until BaseCameraActivity binds the layout, so read them only after
     * binding.
     */
    public ConstraintLayout root;
    public View titleText;
    public View ctaText;
    public View subtitleIcon;
    public View subtitleText;
    public View captionIcon;
    public View captionText;
    public View infoIcon;
    public View infoText;
    public View iconButton;
    public View actionButton;
}
