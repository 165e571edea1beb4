/*
 * Holds an invite-friend card's nullable text fields, all defaulting to null.
 */
package com.miretra.android.data.model.cards

data class InviteFriendCardModel(
    val type:String? = null,
    val title:String? = null,
    val image:String? = null,
    val description:String? = null,
    val ctaTitle:String? = null
)
