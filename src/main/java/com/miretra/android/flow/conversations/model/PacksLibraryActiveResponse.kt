/*
 * Bundles a total defaulting to zero, a nullable HeaderDataItem list and a nullable welcome card;
 * total is set independently of the list.
 */
package com.miretra.android.flow.conversations.model

data class PacksLibraryActiveResponse(
    val total: Int = 0,
    val data: List<HeaderDataItem>?,
    val welcomeCard: WelcomeCardResponse?
)
