/*
 * Two no-argument callbacks, one for each direction of a toggle.
 */
package com.miretra.android.interfaces;

public interface PostViewMoreListener {
    void onViewMoreClick();
    void onViewLessClick();
}
