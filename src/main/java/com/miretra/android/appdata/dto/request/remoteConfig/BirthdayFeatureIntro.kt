/*
 * Holds the title, description, image URL and button label for a birthday feature introduction.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

data class BirthdayFeatureIntro(
    val title:String,
    val description:String,
    val image_url:String,
    val cta_text:String,
)
