/*
 * Groups one InvitationModel per invitation kind plus a default one. The backticks let the
 * property name `OBWT-1` contain a hyphen, which a plain Kotlin identifier cannot.
 */
package com.miretra.android.appdata.dto.request.remoteConfig

data class OnboardingRCModelClass (
    val groupInvitation: InvitationModel,
    val conversationInvitation: InvitationModel,
    val birthdayInvitation: InvitationModel,
    val privateInvitation: InvitationModel,
    val binxInvitation: InvitationModel,
    val `OBWT-1`: InvitationModel,
    val default: InvitationModel
)
