/*
 * CommonNpsDialogModel subtype with an optional button and hint; showFeedbackField defaults to
 * true.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.appdata.dto.response.Cta

data class BadFeedbackDialog(
    val cta1: Cta? = null,
    val hint: String? = null,
    val showFeedbackField : Boolean? = true,
): CommonNpsDialogModel()
