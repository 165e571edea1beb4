/*
 * Wraps a view's context in a themed context when a themeOverlay style is resolved for it.
 * wrapContext first looks up the overlay style through the view's attributes and default style,
 * and it stops early if there is none or the context already reports that same id. Otherwise it
 * builds a ThemeContext from the overlay. Then it applies any android:theme or appTheme attribute
 * on top, so that explicit theme wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.StyleAttr;

import themes.ThemeContext;

public class ThemeOverlays {
    /**
     * The index order matters: getThemeResId reads android:theme at 0 and appTheme at 1.
     */
    private static final int[] themeAttrs =
            {android.R.attr.theme, StyleAttr.appTheme};
    private static final int[] styleAttrs =
            {StyleAttr.themeOverlay};

    private static int getThemeResId(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = a.getResourceId(0, 0);
        int appThemeId = a.getResourceId(1, 0);
        a.recycle();

        // android:theme takes precedence when both are set, and the result is 0 when neither is.
        if (themeId == 0)
        {
            return appThemeId;
        }
        else
        {
            return themeId;
        }
    }

    private static int getStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        // This resolves from the view's attributes first, then from defStyleAttr in the current
        // theme, then from defStyleRes, giving 0 when nothing supplies the attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    // Wraps the context with the resolved overlay style, unless there is none or it is already applied.
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        final int styleResId = getStyleResId(context, attrs, defStyleAttr, defStyleRes);

        // This keeps the same overlay from being stacked again on a context that is already
        // wrapped with it.
        final boolean alreadyThemed = context instanceof ThemeContext &&
                ((ThemeContext) context).getThemeResId() == styleResId;

        if (styleResId == 0 || alreadyThemed) {
            return context;
        }

        Context newContext = new ThemeContext(context, styleResId);

        // The theme is read from the original context's attributes. It is applied after the
        // overlay with force true, so its values replace the overlay's for any shared attribute.
        int themeResId = getThemeResId(context, attrs);

        if (themeResId != 0)
        {
            newContext.getTheme().applyStyle(themeResId, true);
        }

        return newContext;
    }
}
