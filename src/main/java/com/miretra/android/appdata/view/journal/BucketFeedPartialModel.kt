/*
 * Optional data plus the binding variable id and layout to inflate, defaulting to the bucket
 * check-in card.
 */
package com.miretra.android.appdata.view.journal

import com.miretra.android.R

data class BucketFeedPartialModel<out M>(
    val inflatedLayoutData: M? = null,
    // data binding variable id
    val bindingVariable: Int = 98,
    val contentLayout: Int = R.layout.bucket_check_in_card_view,
)
