/*
 * Wraps one authorization code, with its JSON key fixed by the annotation on the backing field.
 */
package com.miretra.android.appdata.dto.request

import com.google.gson.annotations.SerializedName

data class AuthorizationRequest(

    @field:SerializedName("authorizationCode")
    val authorizationCode: String
)
