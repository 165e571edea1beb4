/*
 * Describes one new-conversation entry, with display text, image and banner fields, level, age
 * group, call to action, URL and flags. Every field is nullable, so callers must handle any of
 * them being absent.
 */
package com.miretra.android.flow.conversations.model

data class NewConvoDataItem(
    val imageURL: String?,
    val title: String?,
    val subTitle: String?,
    val id: String?,
    val level: String?,
    val prompts: String?,
    val ageGroup: String?,
    val description: String?,
    val bannerType: String?,
    val banner: String?,
    val bottomText: String?,
    val upcoming: Boolean?,
    val cta: Cta?,
    val url: String?,
    val showStartConversation: Boolean?
)
