package com.miretra.android.appdata.dto.remoteConfigModel

/**
 * Holds three required label strings, one each for phone, Google and Apple login.
 */
data class RemoteConfigLoginText(
    val phone_login_cta: String,
    val google_login_cta: String,
    val apple_login_cta: String
)
