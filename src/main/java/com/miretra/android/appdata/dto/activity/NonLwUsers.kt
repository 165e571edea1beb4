/*
 * Serializable record of name, ph and invitedAt strings, all required and non-null.
 */
package com.miretra.android.appdata.dto.activity

import kotlinx.serialization.Serializable

@Serializable
data class NonLwUsers(
    val name: String,
    val ph: String,
    val invitedAt: String
)
