package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Модель UbuntuByInfo.
 * @property total - общее число
 * @property message - сообщение из ответа сервера
 * **/
@Serializable
data class UbuntuByInfo(
    @SerializedName("total")
    val total: Int,
    @SerializedName("message")
    val message: String
)
