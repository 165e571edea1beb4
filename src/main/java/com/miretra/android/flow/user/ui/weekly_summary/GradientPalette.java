/*
 * Maps an integer index to a gradient drawable resource id by cycling through one of two
 * seven-entry arrays, so index 7 wraps back to the first entry. The arrays share most entries and
 * differ only at the fourth and seventh. A negative index returns the first entry of gradients in
 * both getters. Koin access is delegated to the library's default implementation.
 */
package com.miretra.android.flow.user.ui.weekly_summary;

import com.miretra.android.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class GradientPalette implements KoinComponent {
    private final Integer[] altGradients;
    private final Integer[] gradients = {Integer.valueOf(R.drawable.gradient_1), Integer.valueOf(R.drawable.gradient_2), Integer.valueOf(R.drawable.gradient_3), Integer.valueOf(R.drawable.gradient_bg_4), Integer.valueOf(R.drawable.gradient_5), Integer.valueOf(R.drawable.gradient_6), Integer.valueOf(R.drawable.gradient_bg_7)};

    public GradientPalette() {
        Integer[] numArr = {Integer.valueOf(R.drawable.gradient_1), Integer.valueOf(R.drawable.gradient_2), Integer.valueOf(R.drawable.gradient_3), Integer.valueOf(R.drawable.gradient_4), Integer.valueOf(R.drawable.gradient_5), Integer.valueOf(R.drawable.gradient_6), Integer.valueOf(R.drawable.gradient_7)};
        this.altGradients = numArr;
    }

    public final int getAltGradient(int i) {
        if (i < 0) {
            return this.gradients[0].intValue();
        }
        // The modulo keeps any non-negative index in range; for example i = 9 gives 9 % 7 = 2, the
        // third entry, and i = 7 gives entry 0.
        return this.altGradients[i % this.altGradients.length].intValue();
    }

    public final int getGradient(int i) {
        if (i < 0) {
            return this.gradients[0].intValue();
        }
        return this.gradients[i % this.gradients.length].intValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
