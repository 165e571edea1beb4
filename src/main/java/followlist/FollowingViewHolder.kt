/*
 * Binds one followed user's row. It sets the profile click event and the item on the layout, picks
 * the menu icon from the relation label, and wires the row and the follow button. Each tap becomes
 * a tagged EventBus post that carries the item, with the row's current adapter position stored on
 * it.
 */
package followlist

import analytics.Screen
import analytics4.UserProfileClickedEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.applySuperAmbassadorToFollowing
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import app.databinding3.FollowingItemBinding

class FollowingViewHolder(private val binding: FollowingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(_model: FollowingItemDTO, eventTag: String) {
        // Everything below uses the item returned by applySuperAmbassadorToFollowing, not the one
        // passed in.
        val model = applySuperAmbassadorToFollowing(_model)
        // Layout variable 147 holds the profile click event
        binding.setVariable(147, UserProfileClickedEvent(
                screen = Screen.FOLLOWING_TAB,
                userIdLanded = (model.member?.userId?:""),
                relation = model.cta?.label,
                userLocationCity = model.member?.profile?.location?.cityName,
                userLocationCountry = model.member?.profile?.location?.countryFullName))
        // Reset on every bind because onFollowClicked swaps these two views, and a recycled holder
        // would otherwise keep showing the spinner.
        binding.progressBar.visibility = View.GONE
        binding.followButton.visibility = View.VISIBLE
        // The match is case-sensitive. A null cta or label is not equal, so such rows take the
        // grey branch.
        if (model.cta?.label.equals("Following", false)) {
            binding.avatarImage.setImageDrawable(binding.avatarImage.context.getDrawable(R.drawable.ic_menu_dots_dark))
            binding.container.setOnClickListener { onMoreClicked(model, this, eventTag, it) }
        } else {
            binding.avatarImage.setImageDrawable(binding.avatarImage.context.getDrawable(R.drawable.ic_menu_dots_grey))
            // Cleared so a recycled holder does not keep the listener from an earlier "Following"
            // row.
            binding.container.setOnClickListener(null)
        }
        binding.setFollowing(model)
        binding.setUserId(eventTag)
        binding.followButton.setOnClickListener { onFollowClicked(this, model, eventTag, it) }
    }

    private fun onMoreClicked(model: FollowingItemDTO, holder: FollowingViewHolder, eventTag: String, it: View?) {
        // The position is read at click time because it may have changed since the row was bound.
        model.adapterPosition = holder.absoluteAdapterPosition
        EventBus.postTagged(1134, Pair(model, holder.binding.avatarImage), eventTag)
    }

    private fun onFollowClicked(holder: FollowingViewHolder, model: FollowingItemDTO, eventTag: String, it: View?) {
        // The button stays hidden until this holder is bound again.
        holder.binding.progressBar.visibility = View.VISIBLE
        holder.binding.followButton.visibility = View.GONE
        model.adapterPosition = holder.absoluteAdapterPosition
        EventBus.postTagged(1062, model, eventTag)
    }

}
