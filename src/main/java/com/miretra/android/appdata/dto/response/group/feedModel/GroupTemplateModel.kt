/*
 * Gives the content of a group template, with an optional background image that defaults to null
 * when not passed.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

data class GroupTemplateModel(
    val content: String,
    val bgImage: String? = null
)
