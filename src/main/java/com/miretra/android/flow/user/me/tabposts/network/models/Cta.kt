/*
 * Holds a call-to-action's label, type and url, each nullable with no default.
 */
package com.miretra.android.flow.user.me.tabposts.network.models

data class Cta(
    val label: String?,
    val type: String?,
    val url: String?
)
