/*
 * Renders one club row: Glide loads the club image, countText shows the title and nameText shows
 * the member count. The action button's look and state come from the club's cta text. When cta
 * equals the JOINED title, the button gets the orange-border style and is disabled. Any other cta
 * gives the filled, enabled style. A click passes the club id to the callback that the adapter
 * supplies.
 */
package com.miretra.android.flow.clubs.ui.dialogs.other_user_clubs

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.databinding3.UserClubItemBinding
import com.bumptech.glide.Glide
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.ClubInfo

class ClubViewHolder(private val binding: UserClubItemBinding, private val joinCallback: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun bind(clubInfo: ClubInfo) {
        val context = binding.root.context
        Glide.with(context).load(clubInfo.imageUrl).into(binding.clubImage)
        binding.countText.text = clubInfo.title
        binding.nameText.text = "${clubInfo.membersCount} Members"
        binding.actionButton.text = clubInfo.cta
        // Both branches set every button property because a recycled holder keeps whatever the
        // previous club set; without the else branch, an unjoined club could show a disabled
        // button left over from a joined one.
        if (clubInfo.cta == ClubInfo.CtaType.JOINED.title) {
            binding.actionButton.background = ContextCompat.getDrawable(context, R.drawable.button_orange_border)
            binding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryCta))
            binding.actionButton.isEnabled = false
            binding.actionButton.isClickable = false
        } else {
            binding.actionButton.background = ContextCompat.getDrawable(context, R.drawable.button_enabled)
            binding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.actionButton.isEnabled = true
            binding.actionButton.isClickable = true
        }
        // Set again on each bind so the callback gets the id of the club this holder shows now,
        // not the one it showed before it was recycled.
        binding.actionButton.setSafeClickListener {
            joinCallback(clubInfo.clubId)
        }
    }
}
