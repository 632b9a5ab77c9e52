/*
 * A View that darkens everything outside an oval. When ovalBounds is set, it draws a thin border
 * on the oval and an inverse oval path in the mask paint, then clips to that outside region before
 * a final fill. FaceAlphaListener animates the mask alpha, which onDraw reads on every pass.
 */
package app.face.ui;

import androidx.core.content.ContextCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class FaceOvalView extends View {

    public ValueAnimator sizeAnimator;
    public ValueAnimator alphaAnimator;
    public RectF ovalBounds;

    public Paint maskPaint;
    public Paint borderPaint;
    public final Path maskPath;
    public Drawable bgDrawable;

    public FaceOvalView(Context context) {
        super(context);
        initPaints();
        this.maskPath = new Path();
        initPaints();
    }

    public final void initPaints() {
        maskPaint = new Paint();
        maskPaint.setColor(Color.BLACK);
        // The mask starts fully transparent and becomes visible only once its alpha is raised.
        maskPaint.setAlpha(0);

        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0F);

        bgDrawable = ContextCompat.getDrawable(getContext(), 2131165316);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no oval set, only the full mask colour fill below runs.
        if (ovalBounds != null) {
            Path clipPath = this.maskPath;
            clipPath.reset();
            clipPath.addOval(ovalBounds, Path.Direction.CW);
            // The inverse even-odd fill makes the path cover everything outside the oval instead
            // of inside it.
            clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            canvas.drawOval(ovalBounds, borderPaint);
            // The background drawable shows only while the mask is visible, and at the mask's own
            // alpha.
            if (maskPaint.getAlpha() > 0 && bgDrawable != null) {
                bgDrawable.setAlpha(maskPaint.getAlpha());
                bgDrawable.draw(canvas);
            }
            canvas.drawPath(clipPath, maskPaint);
            // After this clip, the final drawColor paints only outside the oval, leaving the hole
            // untouched.
            canvas.clipPath(clipPath);
        }
        // getColor carries the alpha set by setAlpha, so this fill follows the animated mask alpha
        // and is transparent at alpha 0.
        canvas.drawColor(maskPaint.getColor());
    }
}
