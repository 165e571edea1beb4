/*
 * Pairs a user's names and image URL with an optional ambassador record.
 */
package com.miretra.android.lwcommonui.model

data class AmbassadorUserImageModel(
    val firstName: String,
    val lastName: String,
    val imageUrl: String? = "",
    val ambassadorModelCUI: AmbassadorModelCUI? = null
)
