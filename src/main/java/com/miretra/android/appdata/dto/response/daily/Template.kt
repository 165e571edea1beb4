/*
 * Holds an optional template id, which is null when unset.
 */
package com.miretra.android.appdata.dto.response.daily

data class Template(
    val id: String? = null
)
