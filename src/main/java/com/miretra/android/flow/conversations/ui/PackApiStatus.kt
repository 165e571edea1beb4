/*
 * Data class pairing an integer index with a boolean status.
 */
package com.miretra.android.flow.conversations.ui

data class PackApiStatus(
    val index:Int,
    val status:Boolean
)
