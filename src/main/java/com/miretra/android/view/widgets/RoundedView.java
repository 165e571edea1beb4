/*
 * LinearLayout that clips its children to a rectangle with separately rounded corners. Radii start
 * at 0, which gives square corners. Each setter stores a radius and calls invalidate, so
 * dispatchDraw redraws with the new clip.
 */
package com.miretra.android.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundedView extends LinearLayout {

    private float topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;

    /**
     * Only corners whose flag is true get the radius, and the others keep their previous values.
     * Example: (true, false, false, true, 16) sets top-left and bottom-right to 16.
     */
    public void setCornerRadii(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight, int radius) {
        if (topLeft) {
            this.topLeftRadius = radius;
        }
        if (topRight) {
            this.topRightRadius = radius;
        }
        if (bottomLeft) {
            this.bottomLeftRadius = radius;
        }
        if (bottomRight) {
            this.bottomRightRadius = radius;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The clip sits between save and restoreToCount, so it affects only the children drawn by
        // super.dispatchDraw and not later drawing on the same canvas.
        int saveCount = canvas.save();
        Path path = new Path();
        // addRoundRect takes x and y radius pairs clockwise from top-left, so the order is
        // top-left, top-right, bottom-right, bottom-left, with each radius used for both axes.
        path.addRoundRect(
                new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()),
                new float[]{this.topLeftRadius, this.topLeftRadius, this.topRightRadius, this.topRightRadius, this.bottomRightRadius, this.bottomRightRadius, this.bottomLeftRadius, this.bottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBottomLeftCornerRadius(float radius) {
        this.bottomLeftRadius = radius;
        invalidate();
    }

    public void setBottomRightCornerRadius(float radius) {
        this.bottomRightRadius = radius;
        invalidate();
    }

    public void setTopLeftCornerRadius(float radius) {
        this.topLeftRadius = radius;
        invalidate();
    }

    public void setTopRightCornerRadius(float radius) {
        this.topRightRadius = radius;
        invalidate();
    }

}
