/*
 * Builds styled Android text. Styling helpers wrap a string or spannable in one span covering its
 * whole length, highlight marks each match of a search term, and results are added to one shared
 * SpannableStringBuilder that text exposes. Styling methods return text without appending it, so
 * callers pass their results to append, appendText or appendString.
 */
package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import dj.ColorIds
import dj.FontIds
import java.text.Normalizer
import ui.extensions.getColor as getColorCompat
import ui.extensions.getFont as getFontCompat

class SpannableTextBuilder(val context: Context) {

    private val builder = SpannableStringBuilder()

    /**
     * Returns the live builder rather than a snapshot, so anything appended later also shows up in
     * a text value read earlier.
     */
    val text: CharSequence
        get() = builder

    fun append(span: Spannable) {
        builder.append(span)
    }

    fun appendText(span: CharSequence) {
        builder.append(span)
    }

    fun appendString(text: String) {
        append(SpannableString(text))
    }

    fun bold(span: CharSequence): CharSequence =
        applySpan(span, typefaceOf(FontIds.bold))

    fun color(span: CharSequence, color: Int): CharSequence =
        applySpan(span, ForegroundColorSpan(color))

    /**
     * The true flag makes size density-independent, so 16 renders as 32 pixels on a 2x-density
     * screen.
     */
    fun size(span: CharSequence, size: Int): CharSequence =
        applySpan(span, AbsoluteSizeSpan(size, true))

    fun highlight(
        span: CharSequence,
        substring: String?
    ): CharSequence {
        // A null or empty search term returns the input unchanged, with no highlight.
        substring ?: return span

        if (substring.isEmpty()) return span

        // Matching runs on an accent-stripped, lowercased copy, so the search term must already be
        // lowercase without accents; "Café" then matches "cafe". Offsets found there are applied
        // to the original span, so a copy whose length differs (already-decomposed accents,
        // Hangul) gives way to the lowercased original.
        val content = Normalizer.normalize(span, Normalizer.Form.NFD)
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
            .lowercase()
            .takeIf { it.length == span.length } ?: span.toString().lowercase()

        // Match offsets found in content are used as-is on the original span.
        val indices = TextSearch.indicesOf(content, substring)
        if (indices.isNotEmpty()) {
            // Copies the input so highlighting leaves it untouched, and makes a new
            // BackgroundColorSpan per match, because setting one span object again would move it
            // rather than add a second range.
            return SpannableString(span).apply {
                indices.forEach {
                    setSpan(
                        BackgroundColorSpan(context.getColorCompat(ColorIds.highlight)),
                        it,
                        it + substring.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            }
        }
        return span
    }

    /**
     * Unlike bold, underline, strikethrough and monospace, which load font resources, italic uses
     * a StyleSpan and so applies to whatever typeface is already in effect.
     */
    fun italic(span: CharSequence): CharSequence =
        applySpan(span, StyleSpan(Typeface.ITALIC))


    fun underline(span: CharSequence): CharSequence =
        applySpan(span, typefaceOf(FontIds.underline))

    fun strikethrough(span: CharSequence): CharSequence =
        applySpan(span, typefaceOf(FontIds.strikethrough))

    fun monospace(span: CharSequence): CharSequence =
        applySpan(span, typefaceOf(FontIds.monospace))

    /**
     * String input gets a fresh SpannableString, but SpannableStringBuilder and SpannableString
     * inputs are changed in place and returned, so every holder of that object sees the new style.
     * Any other CharSequence, such as a SpannedString, throws.
     */
    fun applySpan(span: CharSequence, style: Any): CharSequence = when (span) {
        is String -> SpannableString(span).apply {
            setSpan(style, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        is SpannableStringBuilder -> {
            span.setSpan(style, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span
        }

        is SpannableString -> {
            span.setSpan(style, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span
        }

        else -> throw IllegalArgumentException("unhandled type $style")
    }


    /**
     * Wraps the loaded font in a FontSpan; the !! throws if the font lookup returns null.
     */
    private fun typefaceOf(id: Int) = context.getFontCompat(id)!!.run { FontSpan(this) }

}
