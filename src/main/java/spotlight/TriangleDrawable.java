/*
 * Fills a triangle in the paint colour within its bounds, with the tip at the middle of one edge
 * and the base along the opposite edge, as chosen by the direction code. The path is rebuilt on
 * each bounds change, and lazily on first draw if no bounds change came first. Its coordinates
 * start at 0,0 rather than at the bounds' left and top. Alpha, colour and colour filter all go to
 * the paint, and getOpacity is judged from that paint.
 */
package spotlight;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/**
 * A solid triangle drawable pointing in one of four directions.
 */
public class TriangleDrawable extends ColorDrawable {
    /*
    direction: 0: left, 1: up, 2: right, 3: down
     */
    private final int backgroundColor;
    private final int direction;
    private final Paint paint;
    private Path path;

    TriangleDrawable(int color, int direction) {
        super();
        // Always 0 here, so the colour drawn first in draw is fully transparent.
        backgroundColor = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        this.direction = direction;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        // The path is still null when draw runs before any bounds change.
        if (path == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        // A colour filter may change alpha, so any filter is reported as translucent.
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift leaves the alpha byte as 0 to 255: 0xFF112233 gives 255, which is
        // OPAQUE, and 0x80112233 gives 128, which is TRANSLUCENT.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }

        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Midpoints use integer division, so a width of 15 puts the tip at x 7. Any direction outside
     * 0 to 3 leaves the path empty.
     */
    private synchronized void buildPath(Rect bounds) {

        path = new Path();
        switch (direction) {
            // Points up: the tip is at top centre and the base runs along the bottom.
            case 1:
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
            // Points left: the tip is at left middle and the base runs along the right edge.
            case 0:
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());
                break;
        }

        path.close();
    }
}
