/*
 * Holds six strings and is Parcelable, so it fits in a Bundle.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only privacy_link and terms_link are var and can be reassigned.
 */
@Parcelize
data class GDPRPopUpModel(
    val consent_text: String,
    val description: String,
    val image_url: String,
    var privacy_link: String,
    var terms_link: String,
    val cta_text: String
) : Parcelable
