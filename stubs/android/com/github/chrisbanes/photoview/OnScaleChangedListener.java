// Part of the photo viewer stand-in (see PhotoView): told of each pinch step's scale factor and focus.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
