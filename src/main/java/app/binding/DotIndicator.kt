/*
 * Builds a row of equally sized dot views inside a LinearLayout and marks one as selected, so a
 * pager can show its position. show() creates the dots and selects selectedPosition, and
 * onPageChanged maps any page index onto a dot. The dot drawable has to react to the selected
 * state for the choice to show.
 */
package app.binding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.miretra.android.R

class DotIndicator(
    private var context: Context?,
    private val layout: LinearLayout?,
    private var dotBackground: Int?,
    private val dotCount: Int = 0,
    private val selectedPosition: Int = 0,
    private val dotSpacing: Int = R.dimen.dimen_4,
    private val dotSize: Int = R.dimen.dimen_8
) {

    private fun createDots() {
        // With no layout, or dotCount 0, the existing children stay as they are.
        if (layout != null && dotCount > 0) {
            layout.removeAllViews()

            repeat(dotCount) { index ->
                context?.let { ctx ->
                    val dotView = View(ctx)
                    val sizePx = resolveDimen(ctx, dotSize)
                    val marginPx = resolveDimen(ctx, dotSpacing)

                    val params = LinearLayout.LayoutParams(sizePx, sizePx).apply {
                        // Only the dots after the first get a left margin, so the row starts flush
                        // with the layout.
                        setMargins(if (index == 0) 0 else marginPx, 0, 0, 0)
                    }

                    dotView.layoutParams = params

                    dotBackground?.let { dotView.setBackgroundResource(it) }
                    dotView.isSelected = (index == 0)

                    layout.addView(dotView)
                }
            }
        }
    }


    private fun updateSelection(position: Int) {
        if (layout == null) {
            return
        }
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            child?.isSelected = i == position
        }
    }

    fun onPageChanged(position: Int) {
        // The modulo lets looping pagers wrap: page 7 of 5 dots selects dot 2. With dotCount 0
        // this throws ArithmeticException.
        val adjustedPosition = position % dotCount
        updateSelection(adjustedPosition)
    }

    fun show() {
        createDots()
        // Overrides the index-0 selection that createDots sets.
        updateSelection(selectedPosition)
        layout?.visibility = View.VISIBLE
    }

    fun hide() {
        layout?.visibility = View.GONE
    }

    private fun resolveDimen(context: Context, @DimenRes dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }
}
