/*
 * Plain holder of a user's names, optional image URL and a stroke flag defaulting off.
 */
package com.miretra.android.lwcommonui.model

data class UserImageModel(
    val firstName: String,
    val lastName: String,
    val imageUrl: String? = "",
    val showWhiteStroke: Boolean = false
)
