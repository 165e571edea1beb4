package com.miretra.android.lwbase

/**
 * All three default to null. first is private, so it cannot be read from outside.
 */
class StringTriple(private val first: String? = null, val second: String? = null, val third: String? = null)
