package ui.animation;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArrowFadeTest {
    @Test
    public void fadeAnimatorSetsTheArrowsOpacity() {
        ShaderRenderer renderer = new ShaderRenderer(RuntimeEnvironment.getApplication());
        ValueAnimator fade = ValueAnimator.ofFloat(0.0f, 1.0f);
        fade.setInterpolator(new LinearInterpolator());
        fade.addUpdateListener(new FloatValueUpdateListener(renderer, 0));
        fade.setCurrentFraction(0.25f);
        assertEquals(0.25f, renderer.alpha, 1e-4f);
    }
}
