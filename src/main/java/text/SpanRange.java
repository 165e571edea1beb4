/*
 * Mutable holder for a character style and a range whose start and end are -1 until set. Nothing
 * ties start to end or checks their order.
 */
package text;

import android.text.style.CharacterStyle;

public final class SpanRange {
    private CharacterStyle style;
    private int start = -1;
    private int end = -1;

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStyle(CharacterStyle style) {
        this.style = style;
    }

    public final void setStart(int start) {
        this.start = start;
    }
}
