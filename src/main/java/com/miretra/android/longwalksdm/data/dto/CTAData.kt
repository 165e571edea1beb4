/*
 * Pairs a label string with a type string; neither is validated.
 */
package com.miretra.android.longwalksdm.data.dto

data class CTAData(val label: String, val type: String)
