/*
 * Holds the texts of one message, each empty by default.
 */
package com.miretra.android.data.model

data class Message(
    val cta: String = "",
    val details: String = "",
    val subDetails: String = "",
    val title: String = ""
)
