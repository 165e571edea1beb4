/*
 * Draws an overlay in the given colour over the whole view and cuts a transparent rectangle or
 * oval around an anchor view, grown by padding on each side. The overlay is rendered into an
 * off-screen bitmap once and reused on each draw. It is rebuilt at the current measured size only
 * when layout or a new anchor sets the redraw flag, or when the bitmap is missing or recycled.
 */
package spotlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/**
 * Dimmed overlay with a transparent cut-out around the anchor view.
 */
@SuppressLint("ViewConstructor")
public class SpotlightView extends View {

    /**
     * Resource id whose integer value, read on each render, becomes the overlay paint's alpha.
     */
    private static final int overlayAlphaRes = IntegerRes.overlayAlphaRes;
    private final float padding;
    private final int color;
    private final int shape;
    private View anchor;
    /**
     * Starts true so the first draw renders the bitmap.
     */
    private boolean needsRedraw = true;
    private Bitmap bitmap;

    SpotlightView(Context context, View anchor, int shape, float padding, int color) {
        super(context);
        this.anchor = anchor;
        this.padding = padding;
        this.shape = shape;
        this.color = color;
    }

    private void renderCutout() {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Before measurement the size is zero, so nothing is built and needsRedraw stays true; the
        // next draw tries again.
        if (w > 0 && h > 0) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas temp = new Canvas(bitmap);
            RectF rectF = new RectF(0.0F, 0.0F, (float) w, (float) h);
            Paint paint = new Paint(1);
            paint.setColor(color);
            paint.setAntiAlias(true);
            // Alpha is set after setColor because setColor replaces the alpha with the colour's
            // own.
            paint.setAlpha(getResources().getInteger(overlayAlphaRes));
            temp.drawRect(rectF, paint);
            paint.setColor(0);
            // With SRC_OUT, a fully transparent source clears every overlay pixel it covers, which
            // makes the hole.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            RectF anchorRect = ViewUtils.getRect(anchor);
            RectF myRect = ViewUtils.getRect(this);
            // Both rects come from the same helper, so subtracting gives the anchor's offset from
            // this view's origin. For example, anchor at 100,200, this view at 0,50, padding 8 and
            // a 40x40 anchor give a target of 92,142 to 148,198.
            float left = anchorRect.left - myRect.left;
            float top = anchorRect.top - myRect.top;
            RectF targetRect = new RectF(left - padding,
                    top - padding,
                    left + (float) anchor.getMeasuredWidth() + padding,
                    top + (float) anchor.getMeasuredHeight() + padding);
            // shape 1 cuts out a rectangle, any other value an oval
            if (shape == 1) {
                temp.drawRect(targetRect, paint);
            } else {
                temp.drawOval(targetRect, paint);
            }
            needsRedraw = false;
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bitmap is rebuilt when flagged or when it is gone; if the size is still zero,
        // nothing is drawn.
        if (needsRedraw || bitmap == null || bitmap.isRecycled()) {
            renderCutout();
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout may move the anchor or resize this view, so the cut-out is rebuilt on the next
        // draw.
        needsRedraw = true;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    public void setAnchorView(View anchorView) {
        anchor = anchorView;
        needsRedraw = true;
        // invalidate schedules dispatchDraw, which rebuilds the bitmap for the new anchor.
        invalidate();
    }

    public View getAnchorView() {
        return anchor;
    }
}
