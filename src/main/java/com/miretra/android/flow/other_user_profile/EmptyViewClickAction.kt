package com.miretra.android.flow.other_user_profile

import android.view.View

/** (View) -> Unit with no behavior. */
private object EmptyViewClickAction : (View) -> Unit {
    /**
     * A shared handler for click slots that must ignore taps.
     */
    override fun invoke(p1: View) = Unit
}
