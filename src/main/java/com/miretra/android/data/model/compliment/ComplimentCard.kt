/*
 * Holds a compliment's id and text, plus a highlight flag that defaults to false.
 */
package com.miretra.android.data.model.compliment

data class ComplimentCard(
    var complimentId: String? = null,
    var content: String? = null,
    var highlight: Boolean = false,
)
