/*
 * Shows followed users from PagingData in a RecyclerView, one FollowingViewHolder per row, and
 * passes each the current eventTag. updateCta and hasUser search the items loaded so far by user
 * id. FollowingDiffCallback tells rows apart by member user id.
 */
package followlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import app.databinding3.FollowingItemBinding

class FollowingsAdapter(differCallback: DiffUtil.ItemCallback<FollowingItemDTO>) :
        PagingDataAdapter<FollowingItemDTO, FollowingViewHolder>(differCallback) {
    /**
     * Read at bind time, so a change reaches only rows bound after it.
     */
    var eventTag: String = ""

    override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
        // Assumes no placeholders, because a null item here throws.
        holder.bind(getItem(position)!!, eventTag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
        val binding = FollowingItemBinding.inflate(LayoutInflater.from(parent.context))
        return FollowingViewHolder(binding)
    }

    fun updateCta(userId: String, cta: Cta) {
        // Scans loaded items in order and skips null placeholders.
        for (index in 0 until snapshot().size) {
            val item = snapshot()[index] ?: continue
            if (item.member?.userId == userId) {
                // The item is changed in place and only the first match is updated. That row is
                // then rebound at its index.
                item.cta = cta
                notifyItemChanged(index)
                return
            }
        }
    }

    fun hasUser(userId: String): Boolean {
        for (index in 0 until snapshot().size) {
            snapshot()[index]?.member?.userId?.let {
                if (it == userId) {
                    return true
                }
            }
        }
        return false
    }

    object FollowingDiffCallback : DiffUtil.ItemCallback<FollowingItemDTO>() {
        override fun areItemsTheSame(
                oldItem: FollowingItemDTO,
                newItem: FollowingItemDTO): Boolean {
            // Two items whose member is null count as the same item.
            return oldItem.member?.userId == newItem.member?.userId
        }

        override fun areContentsTheSame(
                oldItem: FollowingItemDTO,
                newItem: FollowingItemDTO
        ): Boolean {
            // Contents are compared with the DTO's equals.
            return oldItem == newItem
        }
    }
}
