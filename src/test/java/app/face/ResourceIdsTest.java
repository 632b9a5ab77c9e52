package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void hardCodedIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        // one id of each type the code uses by number; strings are overridden by entry name
        int[] ids = {2130903065, 2131034198, 2131099762, 2131165273, 2131427365, 2131689546, 2131689567, 2131755176};
        String[] names = {"anim/face_spinner", "color/sector_unknown", "dimen/face_stroke_normal",
                "drawable/face_icon_animated", "layout/face_camera_screen", "string/face_hint_fit_face",
                "string/not_set", "style/FaceSdkOverlay"};
        // Each id must resolve to the type and entry paired with it, so a renumbered resource
        // fails here by name.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], res.getResourceTypeName(ids[i]) + "/" + res.getResourceEntryName(ids[i]));
        }
        // the spinner and the animated icon load as FaceAreaView and ProgressRingView load them
        assertTrue(AnimationUtils.loadAnimation(context, 2130903065) instanceof RotateAnimation);
        assertTrue(AnimatedVectorDrawableCompat.create(context, 2131165273) != null);
        // the overlay style read through ThemeAttributes gives its own colours, not the defaults
        TypedArray overlay = context.getTheme().obtainStyledAttributes(2131755176, ThemeAttributes.overlayAttrs);
        // A 0 here would mean the style does not set that attribute and the default was returned.
        assertEquals(0xA6000000, overlay.getColor(0, 0));
        assertEquals(0xF0FFFFFF, overlay.getColor(1, 0));
        // The array must not be read after recycle.
        overlay.recycle();
        // the result panels hold the views LivenessFragment casts
        View view = LayoutInflater.from(context).inflate(2131427369, null, false);
        View retryPanel = view.findViewById(2131230979);
        assertTrue(retryPanel.findViewById(2131230980) instanceof Button);
        assertTrue(retryPanel.findViewById(2131230882) instanceof ImageButton);
        // Each nested lookup searches only inside its own panel, not the whole layout.
        assertTrue(view.findViewById(2131230969).findViewById(2131230936) != null);
        assertTrue(view.findViewById(2131230970) instanceof ProgressBar);
    }
}
