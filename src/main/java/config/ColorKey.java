package config;

import com.ralnevio.facesdk.R;

/**
 * The colours of the SDK's screens that a client may override; each has a default colour
 * resource that ThemeResolver uses when no override is set.
 */
public enum ColorKey {
    /**
     * Several keys share one default resource, so overriding one key leaves the others on the
     * shared default.
     */
    ONBOARDING_SCREEN_BACKGROUND(R.color.face_panel_background),
    ONBOARDING_SCREEN_START_BUTTON_BACKGROUND(R.color.face_accent),
    ONBOARDING_SCREEN_START_BUTTON_TITLE(R.color.face_on_accent),
    ONBOARDING_SCREEN_TITLE_LABEL_TEXT(R.color.face_panel_text),
    ONBOARDING_SCREEN_SUBTITLE_LABEL_TEXT(R.color.face_panel_text),
    ONBOARDING_SCREEN_MESSAGE_LABELS_TEXT(R.color.face_panel_text),
    CAMERA_SCREEN_STROKE_NORMAL(R.color.face_on_accent),
    CAMERA_SCREEN_STROKE_ACTIVE(R.color.face_accent),
    CAMERA_SCREEN_SECTOR_TARGET(R.color.face_accent),
    CAMERA_SCREEN_SECTOR_ACTIVE(R.color.face_accent),
    CAMERA_SCREEN_FRONT_HINT_LABEL_TEXT(R.color.face_on_accent),
    CAMERA_SCREEN_FRONT_HINT_LABEL_BACKGROUND(R.color.face_hint_background_front),
    CAMERA_SCREEN_BACK_HINT_LABEL_TEXT(R.color.face_on_accent),
    CAMERA_SCREEN_BACK_HINT_LABEL_BACKGROUND(R.color.face_hint_background_back),
    CAMERA_SCREEN_LIGHT_TOOLBAR_TINT(R.color.face_panel_text),
    CAMERA_SCREEN_DARK_TOOLBAR_TINT(R.color.face_on_accent),
    PROCESSING_SCREEN_BACKGROUND(R.color.face_panel_background),
    PROCESSING_SCREEN_PROGRESS(R.color.face_accent),
    PROCESSING_SCREEN_TITLE(R.color.face_panel_text),
    RETRY_SCREEN_BACKGROUND(R.color.face_panel_background),
    RETRY_SCREEN_RETRY_BUTTON_BACKGROUND(R.color.face_accent),
    RETRY_SCREEN_RETRY_BUTTON_TITLE(R.color.face_on_accent),
    RETRY_SCREEN_TITLE_LABEL_TEXT(R.color.face_panel_text),
    RETRY_SCREEN_SUBTITLE_LABEL_TEXT(R.color.face_panel_text),
    RETRY_SCREEN_HINT_LABELS_TEXT(R.color.face_panel_text),
    SUCCESS_SCREEN_BACKGROUND(R.color.face_panel_background);

    /**
     * A colour resource id to be resolved, not an ARGB value.
     */
    public final int defaultColor;

    ColorKey(int defaultColor) {
        this.defaultColor = defaultColor;
    }
}
