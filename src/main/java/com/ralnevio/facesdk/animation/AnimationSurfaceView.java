/*
 * Hosts a ShaderRenderer on an OpenGL ES 2.0 surface with an RGBA8888 color buffer and a 16-bit
 * depth buffer. hideAnimation stops it at once: it cancels the renderer's animations, pauses the
 * GL thread and removes the view from layout. animateOut instead drives the renderer's
 * pulseAnimator from 1 to 0 over 200 ms and hands completion to a TaskRunnable2. sectorAngle is
 * derived from the sector count.
 */
package com.ralnevio.facesdk.animation;

import app.dispatch.TaskRunnable2;

import app.face.AnimatorCallback;

import ui.animation.FloatValueUpdateListener;
import ui.animation.ShaderRenderer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class AnimationSurfaceView extends GLSurfaceView {
    public static final int DEFAULT_INDEX = 0;
    public final ShaderRenderer renderer;
    // Angle of a single sector in degrees
    public float sectorAngle = 45;

    public boolean hidden = false;

    public AnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new ShaderRenderer(context);
        // GLSurfaceView throws if the client version or config chooser is set after setRenderer,
        // so these calls must stay above it.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(renderer);
    }

    public final void hideAnimation() {
        renderer.cancelAnimations();
        onPause();
        setVisibility(GONE);
    }

    // Fades the rendered animation out
    public final void animateOut() {
        renderer.cancelAnimations();
        // The previous pulseAnimator is cancelled above before this one replaces it.
        TaskRunnable2 onFinished = new TaskRunnable2(12, this);
        (renderer.pulseAnimator = ValueAnimator.ofFloat(1.0F, 0.0F)).setDuration(200L);
        renderer.pulseAnimator.addUpdateListener(new FloatValueUpdateListener(renderer, 1));
        renderer.pulseAnimator.addListener(new AnimatorCallback(1, onFinished));
        renderer.pulseAnimator.start();
    }

    public void setNumSectors(int numSectors) {
        // 8 sectors give 45 degrees, 7 give about 51.43.
        sectorAngle = 360.0F / numSectors;
    }
}
