/*
 * Immutable value that wraps one message string, with data-class equality and copy.
 */
package com.miretra.android.lwcore.model

data class ComplimentedBy(val message: String)
