/*
 * Holds non-null share texts for posts, banners and QR codes, plus a default daily image URL, post
 * title, description and a new-render flag for daily club posts.
 */
package com.miretra.android.appdata.dto.remoteConfigModel

data class ExternalInviteShareTextsV2(
    val external_post_share_text: String,
    val daily_banner_share_text: String,
    val daily_default_imageURL: String,
    val daily_club_post_new_render: Boolean,
    val signed_up_post: String,
    val daily_post_share_text: String,
    val club_post_share_text: String,
    val postTitle: String,
    val postDescriptionText: String,
    val daily_club_post_share_text: String,
    val qr_code_share_text: String
)
