/*
 * Carries a birthday card to send: its answers, contact name, send medium and recipient, card id
 * and an optional type.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName
import com.miretra.android.data.model.home.Media
import java.util.HashMap

data class BirthdayCardRequest(
    @SerializedName("answers")
    val answers: Answers,
    @SerializedName("contactName")
    val contactName: String,
    @SerializedName("sendMedium")
    val sendMedium: String,
    @SerializedName("sendTo")
    val sendTo: String,
    @SerializedName("birthdayCardId")
    val birthdayCardId: String,
    @SerializedName("type")
    val type: String? = null
) {
    /**
     * Within this class, the answers property resolves to this nested type rather than the
     * imported one; text is required, while media and others may be null.
     */
    data class Answers(
        @SerializedName("text")
        val text: HashMap<String, String>,
        val media: Media? = null,
        val others: HashMap<String, String>? = null
    )
}
