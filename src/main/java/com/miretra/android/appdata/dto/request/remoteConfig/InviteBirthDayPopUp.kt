/*
 * Holds popup text, an image URL and positive and negative button labels; only title and
 * description can be reassigned.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

data class InviteBirthDayPopUp(
    var title:String,
    var description:String,
    val image_url: String,
    val cta_positive_text: String,
    val cta_negative_text: String
)
