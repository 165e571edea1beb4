/*
 * Holds three required strings, recipient, contact name and action, for an invite request.
 */
package com.miretra.android.appdata.dto.request

data class InviteFriend(
    val to: String,
    val contactName: String,
    val action: String
)
