/*
 * Binds the invite-friends card. It fills the title, description and an upper-cased button label
 * from InviteFriendCardModel, shows the saved profile link when one exists, and loads the card
 * image with Glide. Its two buttons post sticky events tagged with the fragment tag passed in at
 * construction.
 */
package com.miretra.android.lwbase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.miretra.android.R
import app.binding.getStringFromResource as getString
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.cards.InviteFriendCardModel
import app.common.setSafeClickListener
import java.util.Locale
import app.dispatch.EventBus

internal class InviteFriendCardViewHolder constructor(
    private val tag: String, private var cardView: View?
) : ContentViewHolder(cardView!!) {
    fun getFragmentTag(): String {
        return tag
    }

    override fun bindData(position: Int, data: Any?) {
        // Any data that is not an InviteFriendCardModel throws ClassCastException here.
        val model = data as InviteFriendCardModel
        itemView.findViewById<TextView>(R.id.title).text = model.title
        itemView.findViewById<TextView>(R.id.description).text = model.description
        itemView.findViewById<TextView>(R.id.btnInviteFriends).text =
            model.ctaTitle?.uppercase(Locale.getDefault())

        val profileLink = AppPrefs.getString("userProfileLink")
        // An empty stored link leaves whatever text the view already shows.
        if (profileLink.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.profileDeeplink).text = profileLink
        }
        itemView.findViewById<TextView>(R.id.inviteFriendsSendButton).setSafeClickListener {
            EventBus.postStickyTagged(223, null, getFragmentTag())
        }
        itemView.findViewById<TextView>(R.id.btnInviteFriends).setSafeClickListener {
            EventBus.postStickyTagged(1, null, getFragmentTag())
        }
        // The image load is tied to the item view's context.
        Glide.with(itemView.context).load(model.image).into(itemView.findViewById<ImageView>(R.id.invite_image))
    }
}
