package app.resources2;

/**
 * Styleable attribute sets that views read by this name.
 */
public final class StyleableIds {
    public static final int[] readMoreTextView = com.miretra.android.R.styleable.ReadMoreTextView;

    private StyleableIds() {
    }
}
