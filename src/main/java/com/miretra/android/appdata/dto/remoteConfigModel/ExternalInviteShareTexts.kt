/*
 * Groups share texts for daily banners, club posts, external posts, friend invites and DMs; every
 * field is non-null.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class ExternalInviteShareTexts(
    val daily_banner_share_text: String,
    val daily_club_post_share_text: String,
    val external_post_share_text: String,
    val invite_friend_default_message: String,
    val dm_share_text: String
)
