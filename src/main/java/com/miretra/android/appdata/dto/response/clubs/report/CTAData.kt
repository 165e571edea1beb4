/*
 * Pairs a label string with a type string as one immutable value.
 */
package com.miretra.android.appdata.dto.response.clubs.report

data class CTAData(val label: String, val type: String)
