/*
 * Click handler that sends any view tap to the host activity's back press.
 */
package com.miretra.android.flow.other_user_profile

import android.view.View

internal class BackPressClickListener(private val fragment: OtherUserDetailsFragment) : (View) -> Unit {
        override fun invoke(v: View) { fragment.activity?.onBackPressed() }
    }
