// Stand-in for the minified tooltip library the app used for the tagged-user menu (spotlight.g_2 in
// the first commit; not served by any repository). Written from its one caller (AppUtils.showTagClickDialog):
// a content view shown in a PopupWindow above or below an anchor view, on a rounded background of
// the given colour with a small arrow pointing at the anchor; dismissed by dismiss(), by a touch
// outside (if enabled) or inside (if enabled); the dismiss listener gets the tooltip.
package tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip private constructor(private val b: Builder) {

    private var popup: PopupWindow? = null

    val isShowing: Boolean get() = popup?.isShowing == true

    /** Shows the content next to the anchor (above for Gravity.TOP, else below). */
    fun show() {
        val anchor = b.anchor ?: return
        val content = b.content ?: return
        if (isShowing || anchor.windowToken == null) return
        (content.parent as? ViewGroup)?.removeView(content)
        val density = b.context.resources.displayMetrics.density
        val above = b.gravity == Gravity.TOP
        val bubble = LinearLayout(b.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        content.background = GradientDrawable().apply {
            setColor(b.backgroundColor)
            cornerRadius = 8 * density
        }
        val arrow = ArrowView(b.context, b.arrowColor, pointsDown = above)
        val arrowSize = (8 * density).toInt()
        val arrowParams = LinearLayout.LayoutParams(arrowSize * 2, arrowSize)
        if (above) {
            bubble.addView(content); bubble.addView(arrow, arrowParams)
        } else {
            bubble.addView(arrow, arrowParams); bubble.addView(content)
        }
        if (b.dismissOnInsideTouch) content.setOnClickListener { dismiss() }
        val window = PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = b.dismissOnOutsideTouch
        window.isFocusable = b.dismissOnOutsideTouch
        window.setOnDismissListener { popup = null; b.onDismiss?.invoke(this) }
        bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val xOff = (anchor.width - bubble.measuredWidth) / 2
        val yOff = if (above) -(anchor.height + bubble.measuredHeight) else 0
        popup = window
        window.showAsDropDown(anchor, xOff, yOff)
    }

    fun dismiss() {
        popup?.dismiss()
    }

    class Builder(val context: Context) {
        internal var anchor: View? = null
        internal var content: View? = null
        private var textViewId: Int = 0
        internal var gravity: Int = Gravity.BOTTOM
        internal var arrowColor: Int = Color.BLACK
        internal var backgroundColor: Int = Color.BLACK
        internal var dismissOnOutsideTouch = true
        internal var dismissOnInsideTouch = false
        internal var onDismiss: ((Tooltip) -> Unit)? = null

        fun dismissOnOutsideTouch(value: Boolean) = apply { dismissOnOutsideTouch = value }
        fun dismissOnInsideTouch(value: Boolean) = apply { dismissOnInsideTouch = value }
        fun anchorView(view: View) = apply { anchor = view }

        /** The view shown in the bubble and the id of its TextView that [text] fills. */
        fun contentView(view: View, textViewId: Int) = apply { content = view; this.textViewId = textViewId }
        fun text(text: CharSequence) = apply { content?.findViewById<TextView>(textViewId)?.text = text }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun arrowColor(color: Int) = apply { arrowColor = color }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun onDismissListener(listener: (Tooltip) -> Unit) = apply { onDismiss = listener }
        fun build() = Tooltip(this)
    }

    private class ArrowView(context: Context, color: Int, private val pointsDown: Boolean) : View(context) {
        private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        override fun onDraw(canvas: android.graphics.Canvas) {
            val w = width.toFloat(); val h = height.toFloat()
            val path = android.graphics.Path()
            if (pointsDown) {
                path.moveTo(0f, 0f); path.lineTo(w, 0f); path.lineTo(w / 2, h)
            } else {
                path.moveTo(0f, h); path.lineTo(w, h); path.lineTo(w / 2, 0f)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
