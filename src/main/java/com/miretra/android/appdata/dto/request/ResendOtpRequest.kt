/*
 * Request body for resending an OTP, carrying the phone, message id and socket and MQTT session
 * fields.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson skips loginHash because it is transient; finalCheckSum is sent as event_key and, being a
 * var, can be set after construction.
 */
data class ResendOtpRequest(
        val messageId: String,
        val sendAndroidAppHash: Boolean =true,
        val phone: GenerateOtpRequest.Phone,
        @Expose(serialize = false, deserialize = false) @Transient val loginHash: String,
        val type: String= "phone",
        @SerializedName("event_key")
        var finalCheckSum: String? = null,


        val socket_channel: String,
        val socket_chat_session: String,
        val mqtt_session: String,
        val mqtt_topics: String,

        )
