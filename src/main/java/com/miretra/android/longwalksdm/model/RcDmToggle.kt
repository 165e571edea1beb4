/*
 * Holds an Int value and a Boolean visibility flag; equality and copy cover both fields.
 */
package com.miretra.android.longwalksdm.model

data class RcDmToggle(
    val value: Int,
    val visibility: Boolean
)
