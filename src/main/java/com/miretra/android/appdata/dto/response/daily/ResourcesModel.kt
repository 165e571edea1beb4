/*
 * Holds one resource's link, icon, picture, title and third-party flag.
 */
package com.miretra.android.appdata.dto.response.daily

data class ResourcesModel(
    val URL: String,
    val icon: String,
    val picture: String,
    val thirdParty: Boolean,
    val title: String
)
