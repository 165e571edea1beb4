/*
 * Optional data, its binding variable id and layout (default: filled journal partial), plus
 * optional follow event data.
 */
package com.miretra.android.appdata.view.journal

import com.miretra.android.R
import app.analytics.events3.FollowEventData

data class PartialModel<out M>(
    val inflatedLayoutData: M? = null,
    // data binding variable id
    val bindingVariable: Int = 98,
    val contentLayout: Int = R.layout.journal_filled_partial_view,
    val followCtaEventData: FollowEventData? = null,
)
