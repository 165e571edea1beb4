package com.miretra.android.data.model.home

/**
 * Invite-more-friends card carrying its type, an image string and a CTA title.
 */
data class InviteTypeCard(val type:String,val image:String,val ctaTitle:String)
