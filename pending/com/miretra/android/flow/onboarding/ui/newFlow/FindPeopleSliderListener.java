/*
 * Forwards each change of a Material RangeSlider to the fragment it holds: onValueChange passes
 * the slider, the new value and the from-user flag unchanged to a static handler on
 * OBFindPeopleFragment, with the held fragment as first argument.
 */
package com.miretra.android.flow.onboarding.ui.newFlow;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class FindPeopleSliderListener implements BaseOnChangeListener<RangeSlider> {
    public final OBFindPeopleFragment fragment;

    public FindPeopleSliderListener(OBFindPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(RangeSlider rangeSlider, float f, boolean z) {
        OBFindPeopleFragment.onRangeSliderChanged(this.fragment, rangeSlider, f, z);
    }
}
