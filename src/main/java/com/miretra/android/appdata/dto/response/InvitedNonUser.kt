/*
 * Pairs a name and phone value, either possibly absent, with a required invited flag.
 */
package com.miretra.android.appdata.dto.response

data class InvitedNonUser(
    val name: String? = null,
    val ph: String? = null,
    val isInvited: Boolean
)
