package com.miretra.android.lwbase

/**
 * All three default to null.
 */
class StringTriple(val first: String? = null, val second: String? = null, val third: String? = null)
