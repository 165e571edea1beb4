/*
 * Paints soft shadows with gradients: a radial one around a pie-shaped arc and a linear one over a
 * rectangle stretched upward. setShadowColor derives three alpha levels of one colour, and each
 * draw method loads them into static arrays before it builds its shader. Both draw methods apply
 * the given matrix inside a canvas save and restore, so their transforms and clips do not reach
 * the caller. Both change the caller's RectF, drawArcShadow only for a non-negative sweep.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * The arrays are static, so every instance writes into the same ones; each draw call refills
     * the colours, and the radial middle stops, before it creates a shader.
     */
    private static final int[] linearColors;
    private static final float[] linearStops;
    private static final int[] radialColors;
    private static final float[] radialStops;
    /**
     * The shadow colour at alpha 68, 20 and 0 out of 255, set by setShadowColor.
     */
    private int startColor;
    private int midColor;
    private int endColor;
    /**
     * Reused across calls and rewound for each non-negative sweep.
     */
    private final Path arcPath;
    private Paint clearPaint;
    private final Paint radialPaint;
    private final Paint arcPaint;
    private final Paint linearPaint;

    public ShadowRenderer(int color) {
        this.arcPath = new Path();
        this.clearPaint = new Paint();
        this.radialPaint = new Paint();
        // radialPaint must exist before this call because setShadowColor sets its colour.
        setShadowColor(color);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // linearPaint copies this paint's flags and fill style.
        this.arcPaint = new Paint(Paint.DITHER_FLAG);
        this.arcPaint.setStyle(Paint.Style.FILL);
        this.linearPaint = new Paint(this.arcPaint);
    }

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public void drawArcShadow(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep draws the gradient reversed and without cutting out the arc
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = this.arcPath;
        // Here bounds are not grown and the wedge path is not rebuilt, because no clip is applied
        // later.
        if (negativeSweep) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.endColor;
            colors[2] = this.midColor;
            colors[3] = this.startColor;
        } else {
            // Builds a closed wedge from the centre along the arc. Bounds then grow outward by
            // shadowSize on every side, so 80 wide becomes 100 for shadowSize 10.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            bounds.inset((-shadowSize), (-shadowSize));
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = this.startColor;
            colors[2] = this.midColor;
            colors[3] = this.endColor;
        }
        // The gradient radius. RadialGradient needs a positive radius, so empty bounds draw
        // nothing.
        float width = bounds.width() / 2.0f;
        if (width <= 0.0f) {
            return;
        }
        // For radius 50 and shadowSize 10, innerStop is 0.8 and the stops are 0, 0.8, 0.9 and 1.0.
        // The colour ramp from startColor to endColor therefore fills only the outer shadowSize
        // band.
        float innerStop = 1.0f - (shadowSize / width);
        float[] stops = radialStops;
        stops[1] = innerStop;
        stops[2] = innerStop + ((1.0f - innerStop) / 2.0f);
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), width, radialColors, stops, Shader.TileMode.CLAMP);
        this.arcPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scales y by height over width, e.g. 0.5 for 100 by 50 bounds, so the circular gradient
        // becomes elliptical.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!negativeSweep) {
            // The wedge itself is clipped out, so only the ring outside the arc receives shadow.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.clearPaint);
        }
        // useCenter true draws a filled sector rather than an open arc.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.arcPaint);
        canvas.restore();
    }

    public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize) {
        // Grows the rect down and then shifts it up, so only its top moves: top 10, bottom 20 and
        // size 5 give top 5 and bottom 20.
        bounds.bottom += shadowSize;
        bounds.offset(0.0f, (-shadowSize));
        // With stops 0, 0.5 and 1, the gradient fades from transparent at the top to startColor at
        // the bottom.
        int[] colors = linearColors;
        colors[0] = this.endColor;
        colors[1] = this.midColor;
        colors[2] = this.startColor;
        this.linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, this.linearPaint);
        canvas.restore();
    }

    public void setShadowColor(int color) {
        // Only alpha changes; the colour's RGB stays as given.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.radialPaint.setColor(this.startColor);
    }

    /**
     * Returns the live paint, whose colour follows each setShadowColor call.
     */
    public Paint getRadialPaint() {
        return this.radialPaint;
    }

    static {
        linearColors = new int[3];
        linearStops = new float[]{0.0f, 0.5f, 1.0f};
        radialColors = new int[4];
        radialStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    }
}
