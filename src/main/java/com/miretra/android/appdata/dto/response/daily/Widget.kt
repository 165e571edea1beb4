/*
 * A kotlinx-serializable pair of a widget type and its text, both required.
 */
package com.miretra.android.appdata.dto.response.daily

import kotlinx.serialization.Serializable

@Serializable
data class Widget(
    val type: String,
    val text: String)
