/*
 * Call-to-action whose type and label may both be null.
 */
package com.miretra.android.flow.conversations.model

data class Cta(
    val type: String?,
    val label: String?
)
