/*
 * Holds one compliment's identifiers, its text and an optional background image.
 */
package com.miretra.android.flow.group.model

data class Compliment(
    val _id: String,
    val complimentId: String,
    val content: String,
    val bgImage: String?
)
