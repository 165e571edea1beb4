/*
 * Extends CommonNpsDialogModel with two optional Cta values, both null by default.
 */
package com.miretra.android.appdata.dto

import com.miretra.android.appdata.dto.response.Cta

data class GoodFeedbackDialog(
    val cta1: Cta? = null,
    val cta2: Cta? = null
) : CommonNpsDialogModel()
