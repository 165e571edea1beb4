/*
 * Draws a divider drawable beneath each attached RecyclerView child except the last, spanning the
 * list's width inside its left and right padding.
 */
package decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.State

class DividerItemDecoration(private val divider: Drawable) :
        ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // No divider is drawn below the last child
        val childCount = parent.childCount - 2
        for (i in 0..childCount) {
            val child: View = parent.getChildAt(i)
            val params = child
                    .layoutParams as LayoutParams
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
