/*
 * Shows joined friends in a RecyclerView with one data-bound row per FriendJoined entry. The
 * adapter inflates item_joined_user rows and hands each holder the same eventTag. On bind, the
 * holder fills the row's title, profile and ambassador variables. It then makes both the header
 * row and its avatar post a profile-opened event for that friend's user id, tagged with eventTag.
 */
package ambassador.ui

import analytics.Screen
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AmbassadorBinding3 as ItemJoinedUserBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.AmbassadorDetailsResponse
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto

class JoinedUsersAdapter(
    private val eventTag: String,
    private val joinedUsers: List<AmbassadorDetailsResponse.FriendJoined>
) : RecyclerView.Adapter<JoinedUsersAdapter.JoinedUserViewHolder>() {
    override fun getItemCount(): Int = joinedUsers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoinedUserViewHolder {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout params resolve against it.
        val binding =
            DataBindingUtil.inflate<ItemJoinedUserBinding>(
                LayoutInflater.from(parent.context), R.layout.item_joined_user, parent, false
            )
        return JoinedUserViewHolder(eventTag, binding)
    }

    override fun onBindViewHolder(holder: JoinedUserViewHolder, position: Int) {
        holder.bind(joinedUsers[position])
    }

    class JoinedUserViewHolder(
        private val eventTag: String, private val binding: ItemJoinedUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AmbassadorDetailsResponse.FriendJoined) {
            // The title shows the eventTag string itself, so every row carries the same title.
            binding.setTitle(eventTag)
            binding.setUserProfile(item.profile)
            binding.setAmbassador(item.profile.ambassador)
            // Both click targets post the same event, so a tap on the header or on the avatar
            // gives the same result; the screen name records that the profile was opened from the
            // ambassador detail screen.
            binding.headerView.root.setOnClickListener {
                EventBus.postStickyTagged(
                    1153,
                    EventDto(item.userId, Screen.AMBASSADOR_DETAIL.screenName),
                    eventTag
                )
            }
            binding.headerView.avatar.setOnClickListener {
                EventBus.postStickyTagged(
                    1153,
                    EventDto(item.userId, Screen.AMBASSADOR_DETAIL.screenName),
                    eventTag
                )
            }
        }
    }
}
