/*
 * Gson request body for sending a weekly card: the answers map, contact name, send medium and
 * recipient, with an optional type.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class SendCardRequest(

    @SerializedName("answers")
    val answers: Answers,

    @SerializedName("contactName")
    val contactName: String,

    @SerializedName("sendMedium")
    val sendMedium: String,

    @SerializedName("sendTo")
    val sendTo: String,

    @SerializedName("weeklyCardId")
    val weeklyCardId: String,

    @SerializedName("type")
    val type: String? = null)
{
    /**
     * Wraps the map so the answers serialize as an object holding a text key.
     */
    data class Answers(

        @SerializedName("text")
        val text: HashMap<String, String>)

}
