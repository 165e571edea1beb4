/*
 * Gson request body for sign-out, carrying the clevertapId and push token as required strings.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class SignOutRequest(

    @SerializedName("clevertapId")
    val clevertapId: String,

    @SerializedName("pushToken")
    val pushToken: String)
