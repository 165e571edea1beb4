/*
 * A paging adapter for follower rows. It matches items by member userId, compares their contents
 * with equals, and passes the tab mode and event tag to each holder. isMutualTab is read only when
 * a holder is created, so setMutualTab must be called before rows are made. The event tag is read
 * on each bind. updateCta edits the loaded item and rebinds its row.
 */
package app.follower

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.databinding3.FollowerItemBinding
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO

class FollowerListAdapter(diffCallback: DiffUtil.ItemCallback<FollowerItemDTO>) :
    PagingDataAdapter<FollowerItemDTO, FollowerViewHolder>(diffCallback) {

    private var isMutualTab = false
    private var eventTag : String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val binding = FollowerItemBinding.inflate(LayoutInflater.from(parent.context))
        return FollowerViewHolder(binding, isMutualTab)
    }

    fun setEventTag(tag : String){
        eventTag = tag
    }

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        val item = getItem(position)
        // getItem also tells Paging which position was accessed, and that can trigger loading of
        // more pages. The `!!` requires a loaded item at every bound position.
        holder.bind(item!!, eventTag)
    }

    object FollowerDiffCallback : DiffUtil.ItemCallback<FollowerItemDTO>() {
        override fun areItemsTheSame(oldItem: FollowerItemDTO, newItem: FollowerItemDTO): Boolean {
            // Two items whose member or userId is null count as the same item.
            return oldItem.member?.userId == newItem.member?.userId
        }
        override fun areContentsTheSame(oldItem: FollowerItemDTO, newItem: FollowerItemDTO): Boolean {
            return oldItem == newItem
        }
    }

    fun setMutualTab(value: Boolean) {
        this.isMutualTab = value
    }

    fun updateCta(userId: String, cta: Cta) {
        // The item objects in each snapshot are the loaded ones, so setting cta changes what the
        // holder binds. Only the first match is updated, and notifyItemChanged rebinds it.
        val itemCount = this.snapshot().size
        for (position in 0 until itemCount){
            if (this.snapshot()[position]?.member?.userId == userId) {
                this.snapshot()[position]?.cta = cta
                notifyItemChanged(position)
                break
            }
        }
    }
}
