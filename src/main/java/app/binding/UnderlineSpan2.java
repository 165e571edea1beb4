/*
 * Character span that underlines text by calling TextPaint's setUnderlineText(int, float) through
 * reflection with a black color and a thickness of 3.5. If that call fails, it falls back to a
 * plain underline.
 */
package app.binding;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.annotation.Nullable;

public final class UnderlineSpan2 extends CharacterStyle implements UpdateAppearance {

    private final void applyUnderline(TextPaint paint) {
        try {
            // hidden API taking underline color and thickness
            java.lang.reflect.Method method = TextPaint.class.getMethod(
                    "setUnderlineText", int.class, float.class);
            // The method lookup is repeated on every draw, and getMethod finds only public
            // methods, so a missing, inaccessible or throwing target ends up in the catch.
            method.invoke(paint,Color.BLACK,3.5f);
        } catch (Exception e) {
            paint.setUnderlineText(true); // fallback
        }
    }

    @Override
    public void updateDrawState(@Nullable TextPaint tp) {
        // A null paint is skipped without any change.
        if (tp == null) {
            return;
        }
        applyUnderline(tp);
    }
}
