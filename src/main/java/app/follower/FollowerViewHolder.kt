/*
 * Binds one follower row and turns two kinds of tap into sticky, tagged bus events. The follow
 * button swaps itself for a progress bar and posts the model. A tap anywhere on the row rewrites
 * the model's CTA into a remove-follower action and posts it together with the avatar view. The
 * mutualTab flag, fixed at construction, picks the screen reported in the profile-click event.
 */
package app.follower

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import analytics4.UserProfileClickedEvent
import app.binding.applySuperAmbassadorToFollower
import app.databinding3.FollowerItemBinding
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO

class FollowerViewHolder(private val binding: FollowerItemBinding, private val mutualTab: Boolean) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(_model: FollowerItemDTO, eventTag: String) {
        applySuperAmbassadorToFollower(_model).apply {
            val screen = if (mutualTab) {
                Screen.MUTUAL_FOLLOWER_TAB
            } else {
                Screen.FOLLOWER_TAB
            }
            // 147 is the data-binding id of the profile-click event variable
            binding.setVariable(147, UserProfileClickedEvent(screen, userIdLanded =member?.userId ?:"", cta?.label, userLocationCity = member?.profile?.location?.cityName,userLocationCountry = member?.profile?.location?.countryFullName))
            // Every bind resets the row to button shown, loader hidden, so a rebind after
            // updateCta clears the loading state left by a tap.
            binding.progressBar.visibility = View.GONE
            binding.followButton.visibility = View.VISIBLE
            binding.setFollower(this)
            binding.setUserName(eventTag)
            binding.followButton.setOnClickListener {
                binding.progressBar.visibility = View.VISIBLE
                binding.followButton.visibility = View.GONE
                // The position is taken at click time and stored on the model so the receiver can
                // find the row. It is RecyclerView.NO_POSITION (-1) if the row is being removed.
                this.adapterPosition = absoluteAdapterPosition
                EventBus.postStickyTagged(1061, data = this, eventTag)
            }
            binding.itemLayout.setOnClickListener {
                this.adapterPosition = absoluteAdapterPosition
                // These writes change the model object itself, so they stay on it after the event.
                // When cta is null, the safe calls skip them and the event is still posted.
                this.cta?.action = "remove_follower"
                this.cta?.type = "RELATIONSHIP"
                this.cta?.label = "Remove Follower"
                EventBus.postStickyTagged(1133, data = Pair(this, binding.avatarImage), eventTag)
            }


        }
    }

}
