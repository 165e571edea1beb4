/*
 * Shows a mutable list of suggested-people items in a RecyclerView, inflating one data-bound row
 * per holder and passing it the listener and tag. setEventData must be called before the first
 * bind. Rows can later be removed by position or by user id, and each removal updates the list and
 * sends the matching RecyclerView notification.
 */
package app.dorbedor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.getDimensionPixels
import app.databinding3.DorbeDorItemBinding
import app.analytics.events3.FollowEventData

import com.miretra.android.R
import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import com.miretra.android.view.widgets.discover_people.DorbeDorView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DorbeDorAdapter(
    private val list: MutableList<DorbeDorItemResponseDTO>,
    private val callback: DorbeDorView.Companion.Listener,
    private val eventTag: String
) : RecyclerView.Adapter<DorbeDorViewHolder>() {

    private lateinit var binding: DorbeDorItemBinding
    /**
     * Must be set through setEventData before any row binds, since reading this lateinit earlier
     * throws.
     */
    private lateinit var mEventData: FollowEventData

    override fun onBindViewHolder(holder: DorbeDorViewHolder, position: Int) {
        // Each row gets a copy because bind writes position and userTag into the object it
        // receives, which would otherwise change the shared template.
        return holder.bind(list[position], mEventData.copy()).also {
            holder.itemView.layoutParams.height =
                getDimensionPixels(holder.itemView.context, R.dimen.dimen_175)
            holder.itemView.layoutParams.height =
                getDimensionPixels(holder.itemView.context, R.dimen.dimen_165)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DorbeDorViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_suggested_user, parent, false
        )
        return DorbeDorViewHolder(binding, callback, eventTag)
    }

    fun removeAt(position: Int) {
        // Skips -1, which indexOfFirst returns when no user matches, and positions past the end,
        // such as position 5 with 5 items.
        if (position < itemCount && position != -1) {
            list.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun removePeopleFromList(userId: String) {
        // The search, the removal and notifyItemRemoved all run on Main, where
        // RecyclerView expects adapter changes.
        CoroutineScope(Dispatchers.Main).launch {
            val position = list.indexOfFirst { it.userId == userId }
           withContext(Dispatchers.Main){
               removeAt(position)
           }
        }
    }

    fun setEventData(eventData: FollowEventData) {
        mEventData = eventData
    }

    override fun getItemCount(): Int = list.size

}
