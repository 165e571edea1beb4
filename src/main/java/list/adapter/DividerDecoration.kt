/*
 * Draws a divider drawable in the gap after each visible child except the last, spanning the
 * parent's width minus its padding and an optional inset on both sides.
 */
package list.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import resources.DrawableRes
import ui.extensions.getDrawable

class DividerDecoration(context: Context, private val inset: Int = 0) : RecyclerView.ItemDecoration() {

  private val divider: Drawable? = context.getDrawable(DrawableRes.divider)

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    val left = parent.paddingLeft + inset
    val right = parent.width - parent.paddingRight - inset

    // no divider below the last child
    (0 until parent.childCount - 1).forEach {
      val view = parent.getChildAt(it)
      val params = view.layoutParams as RecyclerView.LayoutParams
      val top = view.bottom + params.bottomMargin
      // The height comes from the drawable's intrinsic size. For example, width 1080, paddings 16
      // and inset 24 give left 40 and right 1040.
      val bottom = top + (divider?.intrinsicHeight ?: 0)
      divider?.setBounds(left, top, right, bottom)
      divider?.draw(c)
    }
  }

}
