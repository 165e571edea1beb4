/*
 * Enlarges a view's touch area by giving its parent a TouchDelegate with padded bounds. It
 * combines delegates through MultiTouchDelegate so several children can be expanded, and it also
 * formats a member count label.
 */
package com.miretra.android.lwcommonui

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import app.common.MultiTouchDelegate
import app.common.dpToPx

fun TextView.setMembersCount(membersCount: Int) {
    this.text = "$membersCount Members"
}

fun expandTouchArea(view: View, touchAreaDp: Int) {
    expandTouchAreaBy(view, touchAreaDp, touchAreaDp, touchAreaDp, touchAreaDp)
}

fun expandTouchAreaBy(
    view: View,
    top: Int,
    left: Int,
    right: Int,
    bottom: Int
) {
    // Throws if the view has no parent or the parent is not a View. Posting defers the work so the
    // hit rect is read after the pending layout pass.
    val parent = view.parent as View
    parent.post {
        view.applyTouchArea(top, left, bottom, right, parent)
    }
}

private fun View.applyTouchArea(
    top: Int,
    left: Int,
    bottom: Int,
    right: Int,
    parent: View
) {
    val bounds = Rect()
    getHitRect(bounds)

    // The hit rect is in parent coordinates, and each edge moves outward by its dp amount
    // converted with dpToPx.
    bounds.top -= context.dpToPx(top)
    bounds.left -= context.dpToPx(left)
    bounds.bottom += context.dpToPx(bottom)
    bounds.right += context.dpToPx(right)

    val existingDelegate = parent.touchDelegate
    val delegate = TouchDelegate(bounds, this)
    // An existing MultiTouchDelegate gets the new delegate appended, and a single existing
    // delegate is wrapped together with the new one so neither is dropped. Calling this twice for
    // the same view adds a second delegate rather than replacing the first.
    parent.touchDelegate = if (existingDelegate != null) {
        when {
            existingDelegate is MultiTouchDelegate -> {
                existingDelegate.apply {
                    addDelegate(delegate)
                }
            }
            else -> {
                MultiTouchDelegate(this).apply {
                    addDelegate(existingDelegate)
                    addDelegate(delegate)
                }
            }
        }
    } else delegate
}
