package com.miretra.android.utils

import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmMedium

/** The kinds of invite a link is made for; value is the link's utm source. */
enum class InviteType(val value: String) {
    PRIVATE_INVITE("private_invite")
}

/** An invite link's utm parameters: its kind as the source, where it is sent from as the medium, what it asks for as the campaign. */
fun InviteParams(type: InviteType, source: UtmMedium, action: ReminderAction) = DynamicLinkParams(type.value, source, action)
