/*
 * Text view that shortens long text and appends a clickable bold label that toggles between the
 * shortened and full forms. The full text lives in the text field, and every change goes through
 * updateText, which renders computeDisplayableText via super.setText. In character mode (trimMode
 * 1) the cut falls after trimLength characters. In line mode (trimMode 0) a one-shot layout
 * listener waits for a layout pass, then stores where line trimLines ends in trimEndIndex and
 * redraws. Tapping the label's span flips the expanded flag.
 */
package com.miretra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.miretra.android.R;

import com.miretra.android.lwcommonui.StyleableAttributes;

public class ReadMoreTextView extends AppCompatTextView {

    /**
     * Full, untrimmed text as last passed to setText; the view itself shows a derived copy.
     */
    private CharSequence text;

    private TextView.BufferType bufferType;

    /**
     * While true, the trimmed text with the collapsed label is shown; false shows the full text.
     */
    private boolean expanded = true;

    private int trimLength;

    private CharSequence trimCollapsedText;

    private CharSequence trimExpandedText;

    private ToggleClickableSpan clickableSpan;

    private int colorClickableText;

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private int trimLines;

    /**
     * End offset of the last allowed line in line mode. A value of -1 or 0 means no line trim is
     * applied.
     */
    private int trimEndIndex;

    private boolean showLessEnabled;

    private int trimMode;

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults when attributes are absent are 240 characters, 2 lines, line mode 0, show-less
        // enabled, the read_more and read_less strings, and secondary_grey_new.
        TypedArray readMoreTextView = context.obtainStyledAttributes(attrs, StyleableAttributes.ReadMoreTextView);
        // Attribute indices follow the order of StyleableAttributes.ReadMoreTextView.
        this.trimLength = readMoreTextView.getInt(4, 240);

        int trimCollapsedId = readMoreTextView.getResourceId(2, R.string.read_more);
        int trimExpandedId = readMoreTextView.getResourceId(3, R.string.read_less);

        this.trimCollapsedText = getResources().getString(trimCollapsedId);
        this.trimExpandedText = getResources().getString(trimExpandedId);

        this.trimLines = readMoreTextView.getInt(5, 2);
        this.colorClickableText = readMoreTextView.getColor(0, ContextCompat.getColor(context, R.color.secondary_grey_new));
        this.showLessEnabled = readMoreTextView.getBoolean(1, true);
        this.trimMode = readMoreTextView.getInt(6, 0);
        readMoreTextView.recycle();

        // One span instance is reused for every label, so each tap toggles this view.
        this.clickableSpan = new ToggleClickableSpan();

        // The listener must be registered before the first layout, otherwise line mode never
        // computes trimEndIndex.
        setupLayoutListener();

        updateText();
    }

    // Marks the trailing readMoreText of ssb as clickable and bold
    private CharSequence appendClickableSpan(SpannableStringBuilder ssb, CharSequence readMoreText) {
        // Text appended later does not take on the span.
        ssb.setSpan(this.clickableSpan, ssb.length() - readMoreText.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - readMoreText.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private CharSequence computeDisplayableText(CharSequence text) {
        // Character mode trims only when the text exceeds trimLength; e.g. 300 characters with the
        // default 240 show the collapsed form while expanded is true.
        if (this.trimMode == 1 && text != null && text.length() > this.trimLength) {
            if (this.expanded) {
                return getCollapsedText();
            }
            return getExpandedText();
        }
        // Line mode needs a positive trimEndIndex from calculateTrimEndIndex, and trims only when
        // the laid-out text has more lines than trimLines.
        if (this.trimMode == 0 && text != null && this.trimEndIndex > 0) {
            if (this.expanded) {
                if (getLayout().getLineCount() > this.trimLines) {
                    return getCollapsedText();
                }
                return text;
            }
            return getExpandedText();
        }
        return text;
    }

    private void setupLayoutListener() {
        if (this.trimMode == 0 && this.globalLayoutListener == null) {
            this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so measurement runs once per
                    // registration. Nulling the field lets setText register a fresh one.
                    ReadMoreTextView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ReadMoreTextView.this.globalLayoutListener = null;
                    // Measurement and redraw are posted to run 10 ms later instead of inside the
                    // layout callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ReadMoreTextView.this.calculateTrimEndIndex();
                            ReadMoreTextView.this.updateText();
                        }
                    }, 10);
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        }
    }

    private void calculateTrimEndIndex() {
        try {
            // trimLines 0 keeps just the first line. Fewer lines than trimLines gives -1, which
            // disables line trimming.
            if (this.trimLines == 0) {
                this.trimEndIndex = getLayout().getLineEnd(0);
            } else if (this.trimLines > 0 && getLineCount() >= this.trimLines) {
                this.trimEndIndex = getLayout().getLineEnd(this.trimLines - 1);
            } else {
                this.trimEndIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateText() {
        // super.setText bypasses the override below, so the stored full text is not replaced by
        // the display copy.
        super.setText(getDisplayableText(), this.bufferType);
        // LinkMovementMethod routes taps to the ClickableSpan, and highlight color 0 hides the tap
        // highlight.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
    }

    private CharSequence getCollapsedText() {
        // Line-mode example: trimEndIndex 80 with a 9-character label keeps 80 − 14 = 66
        // characters, and 66 + 4 + 9 = 79 stays within the line.
        int endIndex = this.text.length();
        if (this.trimMode != 0) {
            if (this.trimMode == 1) {
                // Character mode keeps trimLength + 1 characters, e.g. 241 with the default 240.
                endIndex = this.trimLength + 1;
            }
        } else {
            // leave room for "... " and the collapsed label
            endIndex = this.trimEndIndex - (4 + this.trimCollapsedText.length() + 1);
            // A short trimmed line can push the result below zero, so it falls back to the
            // character limit trimLength + 1.
            if (endIndex < 0) {
                endIndex = this.trimLength + 1;
            }
        }
        // The clamp keeps the builder from reading past the end of the text.
        if (endIndex > this.text.length()) {
            endIndex = this.text.length();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(this.text, 0, endIndex).append("... ").append(this.trimCollapsedText);
        return appendClickableSpan(builder, this.trimCollapsedText);
    }

    private CharSequence getExpandedText() {
        // With showLessEnabled, the label is appended directly after the text with no separator
        // and made clickable. Otherwise the plain text is returned, with no label to tap.
        if (this.showLessEnabled) {
            return appendClickableSpan(new SpannableStringBuilder(this.text, 0, this.text.length()).append(this.trimExpandedText), this.trimExpandedText);
        }
        return this.text;
    }

    public void toggleExpanded() {
        this.expanded = !this.expanded;
        updateText();
    }

    /** Shows the trimmed text with its read-more link. */
    public void collapse() {
        // false makes computeDisplayableText choose getExpandedText, so the full text is what gets
        // drawn.
        this.expanded = false;
        updateText();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Stores the full text and re-registers the layout listener when none is pending, so line
        // mode re-measures for the new content.
        this.text = text;
        this.bufferType = type;
        setupLayoutListener();
        updateText();
    }

    public void setTrimLength(int trimLength) {
        // In line mode trimLength is used only as the fallback cut in getCollapsedText.
        this.trimLength = trimLength;
        updateText();
    }

    private CharSequence getDisplayableText() {
        return computeDisplayableText(this.text);
    }

    public void setColorClickableText(int color) {
        // The color is read in updateDrawState, so it shows the next time the span is drawn.
        this.colorClickableText = color;
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        // The label setters do not redraw; the new label is used from the next updateText.
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    public void setTrimLines(int trimLines) {
        // Does not recompute trimEndIndex; the new line count is measured only after a later
        // setText registers the listener again.
        this.trimLines = trimLines;
    }

    public void setTrimMode(int trimMode) {
        // The layout listener is registered only from the constructor and setText, so a switch to
        // line mode needs a later setText to measure.
        this.trimMode = trimMode;
    }

    private class ToggleClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Same flip as toggleExpanded.
            ReadMoreTextView.this.expanded = !ReadMoreTextView.this.expanded;
            ReadMoreTextView.this.updateText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Super is not called, so the label gets the custom color but no underline.
            ds.setColor(ReadMoreTextView.this.colorClickableText);
        }
    }
}
