/*
 * Holds a card validity value and a journal count as two plain Int fields.
 */
package com.miretra.android.lwcore.model

data class JsProfileInviteCardDetailsModel (
        val card_validity: Int,
        val journal_count: Int
)
