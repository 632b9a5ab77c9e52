/*
 * Observer that re-applies theme colors, texts and icons to a screen whenever the UI customization
 * value changes, with the screen picked by type. Each theme branch casts the new value to a
 * ThemeResolver, resolves every color against the target's resources, and pushes colors, label
 * texts, button texts and icons onto the target's views. ActivityClickListener removes the type 0
 * instance from the customization state live data once the onboarding screen is closed or started.
 * Type 1 forwards the value unchanged, and the camera branch applies nothing when the fragment has
 * no host.
 */
package app.face;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.ralnevio.facesdk.LivenessCaptureActivity;

import liveness.ui.CameraOverlayFragment;
import liveness.ui.CaptureHost;
import liveness.ui.FragmentHost;
import liveness.ui.LivenessFragment;

import theme.ThemeResolver;

import config.ButtonIconTheme;
import config.ColorKey;
import config.TextKey;

/**
 * One observer class serves several screens; type picks the branch and fixes the runtime class of
 * target and value. 0 expects a LivenessCaptureActivity, 1 a Function1, 2 a
 * CameraOverlayFragment, and any other value a LivenessFragment. A mismatch throws
 * ClassCastException on the first change.
 */
public final class ScreenUpdater implements Observer {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int type;
    public final Object target;

    public ScreenUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object targetObject = target;
        switch (this.type) {
            case 0:
                {
                    // Onboarding screen theme
                    ThemeResolver theme = (ThemeResolver) value;
                    // The activity's view holder must already be bound, because every onboarding
                    // view below is read from it without a null check.
                    LivenessCaptureActivity activity = (LivenessCaptureActivity) targetObject;
                    ((ConstraintLayout) activity.viewHolder.controls.root)
                            .setBackgroundColor(theme.resolveColor(ColorKey.ONBOARDING_SCREEN_BACKGROUND, activity.getResources()));
                    theme.applyButtonIcon((ImageButton) activity.viewHolder.controls.iconButton, activity.getResources(),
                            ButtonIconTheme.ONBOARDING_SCREEN_CLOSE_BUTTON);
                    // The start button background is set before its text color and its label text.
                    theme.applyButtonBackground((Button) activity.viewHolder.controls.actionButton, activity.getResources(),
                            ColorKey.ONBOARDING_SCREEN_START_BUTTON_BACKGROUND);
                    ((Button) activity.viewHolder.controls.actionButton)
                            .setTextColor(theme.resolveColor(ColorKey.ONBOARDING_SCREEN_START_BUTTON_TITLE, activity.getResources()));
                    theme.applyButtonText(TextKey.ONBOARDING_SCREEN_START_BUTTON, activity, (Button) activity.viewHolder.controls.actionButton);
                    theme.applyLabelText(TextKey.ONBOARDING_SCREEN_TITLE_LABEL, activity, (TextView) activity.viewHolder.controls.titleText);
                    theme.applyLabelText(TextKey.ONBOARDING_SCREEN_SUBTITLE_LABEL, activity, (TextView) activity.viewHolder.controls.ctaText);
                    // One message key serves three labels: subtitleText, captionText and infoText.
                    // The subtitle label key went to ctaText above, not to subtitleText.
                    TextKey messageKey = TextKey.ONBOARDING_SCREEN_MESSAGE_LABELS;
                    theme.applyLabelText(messageKey, activity, (TextView) activity.viewHolder.controls.subtitleText);
                    theme.applyLabelText(messageKey, activity, (TextView) activity.viewHolder.controls.captionText);
                    theme.applyLabelText(messageKey, activity, (TextView) activity.viewHolder.controls.infoText);
                    ((TextView) activity.viewHolder.controls.titleText)
                            .setTextColor(theme.resolveColor(ColorKey.ONBOARDING_SCREEN_TITLE_LABEL_TEXT, activity.getResources()));
                    // The subtitle color goes to ctaText, matching the key that set its text.
                    int subtitleColor = theme.resolveColor(ColorKey.ONBOARDING_SCREEN_SUBTITLE_LABEL_TEXT, activity.getResources());
                    ((TextView) activity.viewHolder.controls.ctaText).setTextColor(subtitleColor);
                    // Resolved once and shared by the three message labels.
                    int messageColor = theme.resolveColor(ColorKey.ONBOARDING_SCREEN_MESSAGE_LABELS_TEXT, activity.getResources());
                    ((TextView) activity.viewHolder.controls.subtitleText).setTextColor(messageColor);
                    ((TextView) activity.viewHolder.controls.captionText).setTextColor(messageColor);
                    ((TextView) activity.viewHolder.controls.infoText).setTextColor(messageColor);
                    // The three onboarding hint icons each get their own icon key.
                    theme.applyImage((ImageView) activity.viewHolder.controls.subtitleIcon, activity.getResources(),
                            ButtonIconTheme.ONBOARDING_SCREEN_ILLUMINATION);
                    theme.applyImage((ImageView) activity.viewHolder.controls.captionIcon, activity.getResources(),
                            ButtonIconTheme.ONBOARDING_SCREEN_ACCESSORIES);
                    theme.applyImage((ImageView) activity.viewHolder.controls.infoIcon, activity.getResources(),
                            ButtonIconTheme.ONBOARDING_SCREEN_CAMERA_LEVEL);
                    return;
                }
            case 1:
                {
                    ((kotlin.jvm.functions.Function1) targetObject).invoke(value);
                    return;
                }
            case 2:
                {
                    // Camera screen theme
                    ThemeResolver theme = (ThemeResolver) value;
                    CameraOverlayFragment fragment = (CameraOverlayFragment) targetObject;
                    // The resolver is stored on the fragment before use; the icon calls below read
                    // it from this field, not from the local.
                    fragment.themeResolver = theme;
                    FragmentHost host = fragment.host;
                    // Without a host only a debug line is logged; the theme is stored but no view
                    // is restyled.
                    if (host == null) {
                        FaceSdkManager.getInstance().logger.debug("BaseUiFragment#UiListener interface is not implemented in Activity");
                    } else {
                        // The host must be a BaseCameraActivity, because FragmentHost alone does
                        // not reach isFlashOn.
                        fragment.applyScreenTheme(((BaseCameraActivity) host).isFlashOn());
                        // The flash state is read again from the host so the light icon matches
                        // it; for example, with the flash on the icon key is LIGHT_ON.
                        boolean lightOn = ((BaseCameraActivity) fragment.host).isFlashOn();
                        View switchCameraButton = fragment.switchCameraButton;
                        // instanceof is also false for null, so a missing or non-image button is
                        // skipped without error.
                        if (switchCameraButton instanceof ImageButton) {
                            fragment.themeResolver.applyButtonIcon((ImageButton) switchCameraButton, fragment.getHostResources(),
                                    ButtonIconTheme.CAMERA_SCREEN_SWITCH_BUTTON);
                        }
                        View backButton = fragment.backButton;
                        if (backButton instanceof ImageButton) {
                            fragment.themeResolver.applyButtonIcon((ImageButton) backButton, fragment.getHostResources(),
                                    ButtonIconTheme.CAMERA_SCREEN_CLOSE_BUTTON);
                        }
                        // The light icon also needs a host activity, unlike the switch and back
                        // icons.
                        if (fragment.lightButton instanceof ImageButton && fragment.getHostActivity() != null) {
                            fragment.themeResolver.applyButtonIcon((ImageButton) fragment.lightButton, fragment.getHostResources(),
                                    lightOn ? ButtonIconTheme.CAMERA_SCREEN_LIGHT_ON_BUTTON : ButtonIconTheme.CAMERA_SCREEN_LIGHT_OFF_BUTTON);
                        }
                    }
                    return;
                }
            default:
                {
                    // Processing, retry and success screens theme
                    ThemeResolver theme = (ThemeResolver) value;
                    LivenessFragment fragment = (LivenessFragment) targetObject;
                    // The spinner's indeterminate drawable is tinted with SRC_ATOP, which keeps
                    // its shape and replaces its color.
                    fragment.progressBar.getIndeterminateDrawable()
                            .setColorFilter(theme.resolveColor(ColorKey.PROCESSING_SCREEN_PROGRESS, fragment.getHostResources()),
                                    PorterDuff.Mode.SRC_ATOP);
                    fragment.titleLabel.setTextColor(theme.resolveColor(ColorKey.PROCESSING_SCREEN_TITLE, fragment.getHostResources()));
                    // Text is applied through the host activity, which may differ from the
                    // resources used for colors.
                    theme.applyLabelText(TextKey.PROCESSING_SCREEN, fragment.getHostActivity(), fragment.titleLabel);
                    fragment.statusView.setBackgroundColor(
                            theme.resolveColor(ColorKey.PROCESSING_SCREEN_BACKGROUND, fragment.getHostResources()));
                    // From here on the retry screen is styled, in the same fragment as the
                    // processing screen.
                    fragment.promptPanel.setBackgroundColor(theme.resolveColor(ColorKey.RETRY_SCREEN_BACKGROUND, fragment.getHostResources()));
                    // The two retry hints get separate icons, one for the subject and one for the
                    // environment.
                    theme.applyTextIcon(fragment.primaryErrorText, fragment.getHostResources(), ButtonIconTheme.RETRY_SCREEN_HINT_SUBJECT);
                    theme.applyTextIcon(fragment.secondaryErrorText, fragment.getHostResources(),
                            ButtonIconTheme.RETRY_SCREEN_HINT_ENVIRONMENT);
                    theme.applyButtonBackground(fragment.retryButton, fragment.getHostResources(),
                            ColorKey.RETRY_SCREEN_RETRY_BUTTON_BACKGROUND);
                    fragment.retryButton.setTextColor(
                            theme.resolveColor(ColorKey.RETRY_SCREEN_RETRY_BUTTON_TITLE, fragment.getHostResources()));
                    // The back button is used directly as an image button, while closeButtonView
                    // below is type-checked first.
                    theme.applyButtonIcon(fragment.backButton, fragment.getHostResources(), ButtonIconTheme.RETRY_SCREEN_CLOSE_BUTTON);
                    fragment.hintTextView.setTextColor(
                            theme.resolveColor(ColorKey.RETRY_SCREEN_TITLE_LABEL_TEXT, fragment.getHostResources()));
                    // The subtitle color goes to subHintText only.
                    int subtitleColor = theme.resolveColor(ColorKey.RETRY_SCREEN_SUBTITLE_LABEL_TEXT, fragment.getHostResources());
                    fragment.subHintText.setTextColor(subtitleColor);
                    // One hint color is shared by both error texts, as is the hint text key below.
                    int hintColor = theme.resolveColor(ColorKey.RETRY_SCREEN_HINT_LABELS_TEXT, fragment.getHostResources());
                    fragment.primaryErrorText.setTextColor(hintColor);
                    fragment.secondaryErrorText.setTextColor(hintColor);
                    theme.applyLabelText(TextKey.RETRY_SCREEN_TITLE_LABEL, fragment.getHostActivity(), fragment.hintTextView);
                    theme.applyLabelText(TextKey.RETRY_SCREEN_SUBTITLE_LABEL, fragment.getHostActivity(), fragment.subHintText);
                    TextKey hintKey = TextKey.RETRY_SCREEN_HINT_LABELS;
                    theme.applyLabelText(hintKey, fragment.getHostActivity(), fragment.primaryErrorText);
                    theme.applyLabelText(hintKey, fragment.getHostActivity(), fragment.secondaryErrorText);
                    theme.applyButtonText(TextKey.RETRY_SCREEN_RETRY_BUTTON, fragment.getHostActivity(), fragment.retryButton);
                    View closeButtonView = fragment.closeButtonView;
                    // The processing close icon is applied only when that view is an ImageButton;
                    // otherwise it is left as is.
                    if (closeButtonView instanceof ImageButton) {
                        theme.applyButtonIcon((ImageButton) closeButtonView, fragment.getHostResources(),
                                ButtonIconTheme.PROCESSING_SCREEN_CLOSE_BUTTON);
                    }
                    // The success screen panel and image are styled last, in the same pass.
                    fragment.animationPanel.setBackgroundColor(
                            theme.resolveColor(ColorKey.SUCCESS_SCREEN_BACKGROUND, fragment.getHostResources()));
                    theme.applyImage(fragment.animationImage, fragment.getHostResources(), ButtonIconTheme.SUCCESS_SCREEN_IMAGE);
                    return;
                }
        }
    }
}
