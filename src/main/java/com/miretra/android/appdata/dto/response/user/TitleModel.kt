/*
 * Holds a title and subtitle; Gson names the subtitle "subTitle", while Firebase Database names it
 * "body".
 */
package com.miretra.android.appdata.dto.response.user

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName

data class TitleModel constructor(

    val title: String = "",

    @SerializedName("subTitle")
    @PropertyName("body")
    @get:PropertyName("body")
    val subTitle: String = ""
)
