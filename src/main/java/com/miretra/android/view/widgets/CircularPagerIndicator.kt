/*
 * Draws a centered row of dot images for a pager, one per page, with the current page shown in the
 * selected drawable. setPageCount rebuilds the row and must run before setSelectedPosition has
 * anything to update, since the latter walks pageCount children and casts each to ImageView.
 */
package com.miretra.android.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.miretra.android.R
import app.binding.AppUtils

class CircularPagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pageCount = 0
    private var selectedPosition = 0

    /**
     * Lays the indicators out in a centered horizontal row
     */
    private fun configure(context: Context) : View {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        return this
    }

    /**
     * Replaces all dots: each gets the unselected drawable and a 10 dp end margin, then page 0 is
     * selected; a count of 0 leaves the row empty.
     */
    fun setPageCount(context: Context, pageCount: Int) {
        this.pageCount = pageCount
        configure(context)
        // Clear
        if (childCount > 0) {
            removeAllViews()
        }

        for (i in 0 until pageCount) {
            val view = ImageView(this.context)
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context, R.drawable.circular_indicator_unselected
                )
            )
            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginEnd = AppUtils.dpToPx(this.context, 10)
            addView(view, params)
        }
        setSelectedPosition(0)
    }

    fun setSelectedPosition(index: Int) {
        selectedPosition = index

        for (i in 0 until pageCount) {
            // Only the matching child turns selected; an index of -1, or of pageCount or more,
            // leaves every dot unselected.
            val drawableRes = if (i == index) {
                R.drawable.circular_indicator_selected
            } else {
                R.drawable.circular_indicator_unselected
            }
            val drawable = ContextCompat.getDrawable(context, drawableRes)
            (getChildAt(i) as ImageView).setImageDrawable(drawable)
        }
    }
}
