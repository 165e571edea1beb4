/*
 * Request body for generating an OTP for a phone, with session and channel identifiers.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips loginHash because it is transient, and finalCheckSum is written under the JSON key
 * event_key.
 */
data class GenerateOtpRequest(
    val phone: Phone,
    val type: String,
    val sendAndroidAppHash: Boolean = true,
    @Expose(deserialize = false, serialize = false) @Transient val loginHash: String,
    @SerializedName("event_key") var finalCheckSum: String? = null,
    val socket_channel: String,
    val socket_chat_session: String,
    val mqtt_session: String,
    val mqtt_topics:String

) {
    data class Phone(
        val countryCode: String,
        val nationalNumber: String

    )
}
