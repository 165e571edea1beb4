/*
 * Request body setting a card's boolean status, serialized under the JSON key "state".
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class UpdateSaveCardStatus(
    @SerializedName("cardId")
    val cardId: String,

    @SerializedName("state")
    val status: Boolean,
)
