package app.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.miretra.android.R
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.interfaces.ShareFileDownloadListener

class AppUtils {

    companion object {
        /**
         * Toggle label span; it always notifies listener before toggling.
         */
        private class ViewMoreToggleSpan(
            val spanPosition: Int,
            val listener: PostViewMoreListener?,
            val canToggle: Boolean,
            val isExpanded: Boolean,
            private val textView: TextView,
            private val spanned: SpannableStringBuilder,
            private val lineLimit: Int
        ) : LinkSpan(spanPosition) {
            override fun onClick(widget: View) {
                listener?.onViewMoreClick()
                // When isExpanded is true, the next call shows the whole text with "View Less"
                // (spanPosition -1). Otherwise it re-truncates with "View More" at the line count
                // carried in lineLimit. spanPosition and lineLimit swap on each toggle, so the
                // collapsed line count survives the expanded state.
                if (canToggle) {
                    if (isExpanded) {
                        // Reassigning layoutParams requests a new layout, so the listener added by
                        // setExpandableText fires.
                        textView.layoutParams = textView.layoutParams
                        // The tag holds the full text, but toString drops its spans.
                        textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
                        textView.invalidate()
                        setExpandableText(
                            textView,
                            spanned,
                            lineLimit,
                            "View Less",
                            canToggle,
                            false,
                            listener,
                            -1,
                            spanPosition
                        )
                    } else {
                        textView.layoutParams = textView.layoutParams
                        textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
                        textView.invalidate()
                        setExpandableText(
                            textView,
                            spanned,
                            lineLimit,
                            "View More",
                            canToggle,
                            true,
                            listener,
                            lineLimit,
                            spanPosition
                        )
                    }
                }
            }
        }

        /**
         * Styles the label with the toggle span, a color and the view's text size, then joins it
         * onto builder.
         */
        private fun applyExpandSpan(
            builder: SpannableStringBuilder,
            textView: TextView,
            spanned: SpannableStringBuilder,
            lineLimit: Int,
            label: String,
            isFullText: Boolean,
            isCanToggle: Boolean,
            listener: PostViewMoreListener?,
            spanPosition: Int,
            lineLimitt: Int
        ): SpannableStringBuilder {
            val stringBuilderLabel = SpannableStringBuilder(label)
            stringBuilderLabel.setSpan(
                ViewMoreToggleSpan(
                    spanPosition,
                    listener,
                    isCanToggle,
                    isFullText,
                    textView,
                    spanned,
                    lineLimitt
                ),
                0,
                stringBuilderLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The label is colored view_more_color when isFullText is true, and appBlack
            // otherwise.
            stringBuilderLabel.setSpan(
                ForegroundColorSpan(getColor(if (isFullText) R.color.view_more_color else R.color.appBlack)),
                0,
                stringBuilderLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // AbsoluteSizeSpan takes pixels, so the label matches the TextView's current text
            // size.
            stringBuilderLabel.setSpan(
                AbsoluteSizeSpan(textView.textSize.toInt()),
                0,
                stringBuilderLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // lineLimit here is compared with character length. When longer, the plain label the
            // caller already appended at the end is replaced in place by the styled copy. With
            // lineLimit -1, replacement always happens.
            return if (builder.length > lineLimit) builder.replace(
                builder.length - label.length,
                builder.length,
                stringBuilderLabel
            )
            else
                SpannableStringBuilder().append(builder).append(stringBuilderLabel)
        }

        // Keeps the full text in the tag and shortens it with a toggle label once the view is laid out
        fun setExpandableText(
            textView: TextView,
            spanned: SpannableStringBuilder,
            lineCount: Int,
            dots: String,
            isCanToggle: Boolean,
            isExpanded: Boolean,
            listener: PostViewMoreListener?,
            spanPosition: Int,
            lineLimit: Int
        ) {
            // ViewMoreToggleSpan reads this tag back as the full text on each toggle.
            textView.tag = spanned
            textView.setText(spanned, TextView.BufferType.SPANNABLE)
            // Each call adds a new listener, but each listener removes itself on its first layout,
            // so toggles do not stack listeners.
            textView.viewTreeObserver.addOnGlobalLayoutListener(
                ExpandTextLayoutListener(
                    textView,
                    spanPosition,
                    spanned,
                    dots,
                    "...",
                    lineCount,
                    isExpanded,
                    isCanToggle,
                    listener,
                    lineLimit,
                )
            )
        }

        /**
         * Runs once after layout and cuts the text at the end of line spanPosition, leaving room
         * for the ellipsis and label.
         */
        class ExpandTextLayoutListener( private val textView: TextView,
                                        private val spanPosition: Int,
                                        private val spanned: SpannableStringBuilder,
                                        private val dots: String,
                                        private val ellipsis: String,
                                        private val lineCount: Int,
                                        private val isExpanded: Boolean,
                                        val isCanToggle: Boolean,
                                        val listener: PostViewMoreListener?,
                                        val lineLimit: Int) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // Nothing changes when the text has no more lines than spanPosition. A
                    // negative spanPosition always passes and takes the full-text branch.
                    if (spanPosition < textView.lineCount) {
                        val lineStart: Int
                        val builderTwo: SpannableStringBuilder
                        when {
                            spanPosition == 0 -> {
                                // spanPosition 0 cuts at the end of the first line, the same as 1.
                                lineStart = textView.layout.getLineEnd(0)
                                // Cuts back by label plus ellipsis length. For example, line end
                                // 120 with "View More" (9) and "..." (3) keeps 108 characters
                                // before the 13-character suffix is appended.
                                builderTwo = SpannableStringBuilder(
                                    spanned.subSequence(
                                        0,
                                        lineStart - (dots.length + ellipsis.length)
                                    )
                                )
                            }

                            spanPosition > 0 && textView.lineCount >= spanPosition -> {
                                lineStart = textView.layout.getLineEnd(spanPosition - 1)
                                builderTwo = SpannableStringBuilder(
                                    spanned.subSequence(
                                        0,
                                        lineStart - (dots.length + ellipsis.length)
                                    )
                                )
                            }

                            else -> {
                                // Reached only for a negative spanPosition: keeps the text up to
                                // the last line end and appends the label.
                                lineStart = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                                builderTwo = SpannableStringBuilder(
                                    spanned.subSequence(
                                        0,
                                        lineStart
                                    )
                                )
                            }
                        }
                        builderTwo.append("$ellipsis $dots")
                        // Needed for the ClickableSpan label to receive taps.
                        textView.setMovementMethod(LinkMovementMethod.getInstance())
                        textView.setText(
                            applyExpandSpan(
                                builderTwo,
                                textView,
                                spanned,
                                lineCount,
                                dots,
                                isExpanded,
                                isCanToggle,
                                listener,
                                spanPosition,
                                lineLimit
                            ), TextView.BufferType.SPANNABLE
                        )
                    }
                } catch (e: Exception) {
                    // Failures, such as a cut shorter than the suffix, are logged, and the full
                    // text set earlier stays shown.
                    Log.e("AppUtils", ": ", e)
                }

            }

        }

        /**
         * Glide target that saves the loaded bitmap for sharing, or reports onError if loading
         * fails.
         */
        class ShareImageTarget(
            val storeInCache: Boolean, val listener: ShareFileDownloadListener) : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                listener.onError()
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // If saveBitmapForShare returns null, neither listener callback fires.
                AppUtils.saveBitmapForShare(resource, storeInCache)?.let {
                    listener.onDownloadComplete(it)
                }
            }
        }
    }
}
