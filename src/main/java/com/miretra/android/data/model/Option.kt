/*
 * Holds an option's image, message, subtitle and content text.
 */
package com.miretra.android.data.model

data class Option(
    val image: String = "",
    val message: Message,
    val subTitle: String = "",
    val content: String = ""
)
