/*
 * Wraps one string, ph; UpdateGroupRequest lists these in invitedNLW.
 */
package com.miretra.android.appdata.dto.request.group

data class InvitedNLWGroup(val ph : String)
