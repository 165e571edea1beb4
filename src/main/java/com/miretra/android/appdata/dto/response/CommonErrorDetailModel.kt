/*
 * Error detail with a required description, where cta and label may be null.
 */
package com.miretra.android.appdata.dto.response

data class CommonErrorDetailModel(
 val description: String,
 val cta: String?,
 val label: String?,
)
