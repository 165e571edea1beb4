/*
 * Builder collects the settings, and build returns an instance only when both a context and a
 * content view were given. The PopupWindow is created and configured once, at construction, from
 * the builder's fields, so later builder calls do not change an existing tooltip. text must be
 * called after contentView, because it looks the TextView up inside that view by the id passed
 * with it; called earlier, it does nothing.
 */
package tooltip

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A coach mark: a content view shown in a popup under an anchor view, with the given text and
 * background, closed by an outside touch when asked and reporting its dismissal.
 */
class CoachMarkTooltip private constructor(private val builder: Builder) {

    private val popup = PopupWindow(
        builder.contentView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        // Both flags follow one setting: a focusable popup receives the back key and outside
        // touches, and both of these dismiss it.
        isOutsideTouchable = builder.dismissOnOutsideTouch
        isFocusable = builder.dismissOnOutsideTouch
        // An animationStyle of 0 turns off the window's enter and exit animations; otherwise the
        // platform default runs.
        if (!builder.animated) animationStyle = 0
        builder.background?.let { setBackgroundDrawable(it) }
        // With maxWidth 600, content wanting 800px gets a popup 600px wide, and content wanting
        // 300px gets 300px. With maxWidth 0 the width stays WRAP_CONTENT.
        builder.contentView?.let { if (builder.maxWidth > 0) width = it.widthWithin(builder.maxWidth) }
        // Runs for every dismissal, whether through dismiss() or an outside touch.
        setOnDismissListener { builder.onDismiss?.invoke() }
    }

    fun show() {
        // Without an anchor the call returns and nothing is shown.
        val anchor = builder.anchorView ?: return
        // The popup's left edge is aligned with the anchor's, and margin pushes it that many
        // pixels below the anchor's bottom edge.
        popup.showAsDropDown(anchor, 0, builder.margin)
    }

    fun dismiss() {
        popup.dismiss()
    }

    private fun View.widthWithin(maxWidth: Int): Int {
        measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
        // A view may report more than its AT_MOST limit, so the width is capped again.
        return minOf(measuredWidth, maxWidth)
    }

    class Builder(private val context: Context?) {
        internal var contentView: View? = null
        internal var anchorView: View? = null
        internal var dismissOnOutsideTouch = true
        internal var margin = 0
        internal var maxWidth = 0
        internal var animated = true
        internal var background: Drawable? = null
        internal var onDismiss: (() -> Unit)? = null
        private var textViewId = 0

        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
        fun anchorView(view: View) = apply { anchorView = view }
        /** The popup draws no overlay and no arrow, so these two take no effect. */
        fun transparentOverlay(transparent: Boolean) = this
        fun contentView(view: View, textId: Int) = apply { contentView = view; textViewId = textId }
        fun margin(px: Int) = apply { margin = px }
        fun maxWidth(px: Int) = apply { maxWidth = px }
        fun animated(animate: Boolean) = apply { animated = animate }
        fun background(drawable: Drawable?) = apply { background = drawable }
        fun arrowColor(color: Int) = this
        fun onDismissListener(listener: () -> Unit) = apply { onDismiss = listener }

        fun text(textRes: Int) = apply {
            context?.let { contentView?.findViewById<TextView>(textViewId)?.text = it.getString(textRes) }
        }

        /** Null without a context or a content view. */
        fun build(): CoachMarkTooltip? =
            if (context == null || contentView == null) null else CoachMarkTooltip(this)
    }
}
