/*
 * Pairs a type string with a card model; ClubSelfPost holds it as optional data.
 */
package com.miretra.android.flow.clubs.model

data class LiveCardBlankGeneralModelWrapper(
    val type: String,
    val data: LiveCardBlankGeneralModel
)
