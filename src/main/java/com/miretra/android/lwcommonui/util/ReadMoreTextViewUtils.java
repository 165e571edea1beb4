/*
 * A text view that shows its text either trimmed, with a clickable label after an ellipsis, or in
 * full, with an optional clickable label at the end; tapping the label switches between the two
 * forms. The constructor reads the trim settings from styled attributes. setText stores the raw
 * text and buffer type, and every refreshText call rebuilds the shown text from them through
 * trimText. In line mode a one-shot global layout listener waits for layout, records in
 * lastLineEnd where the allowed lines end, and refreshes again, so the first pass shows untrimmed
 * text. The flag expanded, flipped by the toggle span, selects the trimmed form when true and the
 * full form when false.
 */
package com.miretra.android.lwcommonui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.miretra.android.lwcommonui.ColorResources;
import com.miretra.android.lwcommonui.StringResources;
import com.miretra.android.lwcommonui.StyleableAttributes;

public class ReadMoreTextViewUtils extends AppCompatTextView
{
    /**
     * Trim expanded text
     */
    private CharSequence expandedText;

    /**
     * Trim collapsed text
     */
    private CharSequence collapsedText;

    /**
     * Show less text
     */
    private boolean expanded = true;

    /**
     * Raw text from the last setText call; every rebuild starts from it, never from what is
     * currently displayed.
     */
    private CharSequence text;

    /**
     * Buffer type handed back to super.setText on each refresh.
     */
    private BufferType bufferType;

    /**
     * Number of Lines
     */
    private int trimLines;

    /**
     * One span instance, reused on each rebuild and attached to whichever label is appended.
     */
    private ToggleClickSpan toggleSpan;

    /**
     * In length mode the trimmed form keeps trimLength + 1 characters; line mode also falls back
     * to this when its own budget goes negative.
     */
    private int trimLength; //in characters
    private int clickableColor;

    /**
     * Character offset where the last allowed line ends in the measured layout, or -1 when there
     * are fewer lines; while it is 0 or below, line mode does not trim.
     */
    private int lastLineEnd;

    private int trimMode;

    /**
     * When false the full form gets no label, so once expanded the text cannot be collapsed again
     * by tapping.
     */
    private boolean appendExpandedText;

    public ReadMoreTextViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults when an attribute is absent: 240 characters, 5 lines, line mode, label
        // appended; recycle must come after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.ReadMoreTextView);
        this.trimLength = typedArray.getInt(StyleableAttributes.ReadMoreTextView_trimLength, 240);

        int collapseTextResId = typedArray.getResourceId(StyleableAttributes.ReadMoreTextView_trimCollapsedText, StringResources.trim_collapsed_text);
        int expandTextResId = typedArray.getResourceId(StyleableAttributes.ReadMoreTextView_trimExpandedText, StringResources.trim_expanded_text);

        this.collapsedText = getResources().getString(collapseTextResId);
        this.expandedText = getResources().getString(expandTextResId);
        this.trimLines = typedArray.getInt(StyleableAttributes.ReadMoreTextView_trimLines, 5);
        this.clickableColor = typedArray.getColor(StyleableAttributes.ReadMoreTextView_colorClickableText, ContextCompat.getColor(context, ColorResources.clickable_text));
        this.appendExpandedText= typedArray.getBoolean(StyleableAttributes.ReadMoreTextView_appendTrimExpandedText, true);
        this.trimMode = typedArray.getInt(StyleableAttributes.ReadMoreTextView_trimMode, TRIM_MODE_LINES);
        typedArray.recycle();

        toggleSpan = new ToggleClickSpan();

        addLayoutListener();

        refreshText();
    }

    private void addLayoutListener() {
        // The null check keeps repeated setText calls from stacking listeners; length mode needs
        // no measurement.
        if (trimMode == TRIM_MODE_LINES && layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself makes the listener fire once, and clearing the field lets
                    // the next setText register a new one.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutListener = null;

                    // The Handler is bound to the looper of the thread running the layout
                    // callback, and the measurement runs 10 ms later instead of inside the
                    // callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            updateLastLineEnd();
                            refreshText();
                        }
                    }, 10);
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * For trimLines = 5 and an 8-line layout this stores the end offset of the fifth line (index
     * 4); trimLines = 0 takes the first line; any exception, such as a missing layout, is printed
     * and the old value is kept.
     */
    private void updateLastLineEnd() {
        try {
            if (trimLines == 0) {
                lastLineEnd = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                lastLineEnd = getLayout().getLineEnd(trimLines - 1);
            } else {
                lastLineEnd = -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void refreshText()
    {
        super.setText(getDisplayableText(), bufferType);
        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight stops the tapped label from being shaded.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setHighlightColor(Color.TRANSPARENT);

        if (expanded && getX() != 0) {
            // move to top
            this.scrollTo(0, 0);
        }
    }

    /**
     * Length mode trims only text longer than trimLength. Line mode also needs a measured
     * lastLineEnd, and in the trimmed state it trims only when the current layout has more than
     * trimLines lines.
     */
    private CharSequence trimText(CharSequence text) {
        if (trimMode == TRIM_MODE_LENGTH &&
                text != null &&
                text.length() > trimLength)
        {
            if (expanded) {
                return buildCollapsedText();
            } else {
                return buildExpandedText();
            }
        }

        if (trimMode == TRIM_MODE_LINES &&
                text != null &&
                lastLineEnd > 0)
        {
            if (expanded) {
                if (getLayout().getLineCount() > trimLines) {
                    return buildCollapsedText();
                }
            } else {
                return buildExpandedText();
            }
        }

        return text;
    }

    private CharSequence buildCollapsedText() {

        int end = text.length();
        if (trimMode == TRIM_MODE_LENGTH) {
            end = trimLength + 1;
        } else if (trimMode == TRIM_MODE_LINES) {
            // Leaves room on the last line for the ellipsis (4 characters), the label and one more
            // character: with lastLineEnd 200 and a 9-character label, end = 200 - 14 = 186.
            end = lastLineEnd - (ELLIPSIZE.length() + collapsedText.length() + 1);
            if (end < 0) {
                end = trimLength + 1;
            }
        }

        // Clamps end so the copy never runs past the raw text.
        if (end > text.length()) {
            end = text.length();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, end).
                append(ELLIPSIZE).
                append(collapsedText);

        return applyToggleSpan(builder, collapsedText);
    }

    private CharSequence buildExpandedText() {


        return appendExpandedText ?
                applyToggleSpan(new SpannableStringBuilder(text, 0, text.length()).append(expandedText), expandedText)
                :
                text;
    }

    /**
     * Marks the last text.length() characters clickable and bold, so it relies on the label having
     * just been appended at the end; EXCLUSIVE_EXCLUSIVE keeps text inserted at its edges out of
     * the span.
     */
    private CharSequence applyToggleSpan(SpannableStringBuilder builder, CharSequence text) {
        builder.setSpan(toggleSpan,
                builder.length() - text.length(),
                builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - text.length(), builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Stores the text and re-registers the layout listener so line mode measures again for the new
     * content.
     */
    @Override
    public void setText(CharSequence text, BufferType type){

        this.text = text;
        this.bufferType = type;

        addLayoutListener();
        refreshText();
    }

    private class ToggleClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            expanded = !expanded;
            refreshText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(clickableColor);
        }
    }

    /**
     * Only this setter refreshes at once; the others below take effect on the next setText or
     * toggle.
     */
    public void setTrimLength(int lenght){
        this.trimLength = lenght;
        refreshText();
    }

    private CharSequence getDisplayableText() {
        return trimText(text);
    }

    public void setColorClickableText(int colorClickableText) {
        this.clickableColor = colorClickableText;
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.collapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.expandedText = trimExpandedText;
    }

    /**
     * Does not recompute lastLineEnd; that happens only after the next layout pass started by
     * setText.
     */
    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    public static final int TRIM_MODE_LINES = 0;
    public static final int TRIM_MODE_LENGTH = 1;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private static final String ELLIPSIZE = "... ";
}
