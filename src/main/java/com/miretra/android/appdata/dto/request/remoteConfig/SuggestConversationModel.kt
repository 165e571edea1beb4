package com.miretra.android.appdata.dto.request.remoteConfig

// Suggestion Conversation Model
data class SuggestConversationModel(
    val title: String,
    val cta: String,
    val weburl: String,
    val hide: Boolean
)
