package com.miretra.android.flow.conversations.model

/**
 * The welcome card a feed can open with ("welcomeCard"): a title and a description over a start
 * button.
 */
data class WelcomeCardResponse(
    val title: String? = null,
    val description: String? = null
)
