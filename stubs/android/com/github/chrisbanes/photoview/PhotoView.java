// Stand-in for the zoomable photo view (com.github.chrisbanes.photoview.PhotoView, served only from JitPack), with
// the members the photo screens call: pinch to zoom between 1x and 3x around the fingers, a double tap goes to the
// owner's listener or resets the zoom, and a vertical fling while not zoomed asks the owner to close the screen.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float CLOSE_FLING_VELOCITY = 2000f;

    private float scale = 1f;
    private OnScaleChangedListener scaleListener;
    private CloseViewListener closeListener;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                applyScale(scale * factor);
                if (scaleListener != null) scaleListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null) return doubleTapListener.onDoubleTap(e);
                // With no listener this goes straight back to 1x, while the library's PhotoView
                // steps a double tap through its medium and maximum zoom before returning to the
                // minimum.
                applyScale(1f);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (scale <= 1f && closeListener != null && Math.abs(velocityY) > CLOSE_FLING_VELOCITY
                        && Math.abs(velocityY) > Math.abs(velocityX)) {
                    closeListener.closeView();
                    return true;
                }
                return false;
            }
        });
    }

    private void applyScale(float newScale) {
        scale = newScale;
        setScaleX(newScale);
        setScaleY(newScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch, double tap and fling are read here, so a one-finger drag does not pan a
        // zoomed image as it does in the library.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public float getScale() {
        return scale;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setCloseViewListener(CloseViewListener listener) {
        closeListener = listener;
    }
}
