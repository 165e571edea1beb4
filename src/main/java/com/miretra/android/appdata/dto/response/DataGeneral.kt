/*
 * Wraps a response payload of any type with two nullable listen-status codes. Both codes default
 * to the ListenItem.ListenType.EMPTY_ICON value.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.listen.ListenItem
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class DataGeneral<M>(
    @SerializedName("data")
    @Polymorphic
    val data:M,
    val listenedByUser: Int? = ListenItem.ListenType.EMPTY_ICON.value,
    val listeningToUser: Int? = ListenItem.ListenType.EMPTY_ICON.value,
)
