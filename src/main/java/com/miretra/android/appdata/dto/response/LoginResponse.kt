/*
 * Login reply that adds only a success flag to BaseResponse.
 */
package com.miretra.android.appdata.dto.response

data class LoginResponse(
    val success: Boolean
) : BaseResponse()
