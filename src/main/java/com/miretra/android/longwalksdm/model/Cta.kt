/*
 * Pairs a label string with an action string, both non-null and fixed once constructed.
 */
package com.miretra.android.longwalksdm.model

data class Cta(val label: String, val action: String)
