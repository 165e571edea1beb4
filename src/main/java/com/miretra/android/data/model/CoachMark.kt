/*
 * Holds a required title and message plus an optional call-to-action.
 */
package com.miretra.android.data.model

import com.miretra.android.data.model.home.Cta

data class CoachMark(
        val title: String,
        val message: String,
        val cta: Cta?
)
