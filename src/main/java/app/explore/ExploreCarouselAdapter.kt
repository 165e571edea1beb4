/*
 * Shows a mixed list of see-more cards and feed content entries in a RecyclerView, picking the
 * view holder from each entry's runtime class. getItemViewType maps entries to CardType codes and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder binds only when the holder and
 * entry types agree. The backing list is mutable and shared with the caller: updateList replaces
 * its contents in place and removeItemAt deletes one entry, each followed by the matching notify
 * call. Feed holders receive the callback, which their owner can use to trigger removals.
 */
package app.explore

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events3.FollowEventData
import app.databinding3.ConstraintTextBinding
import app.databinding3.LocationFeedBinding3
import app.databinding3.SeeMoreCardBinding
import app.viewholders.CommunityPostViewHolder
import app.viewholders.EventTaggedViewHolder
import app.viewholders.SeeMoreViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.explore.SeeMoreCardDataModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class ExploreCarouselAdapter(
    private val list: MutableList<Any>,
    private val eventTag: String,
    private val eventData: FollowEventData,
    private val callback : (Pair<Int, FilledContentModel<BlankGeneralModel>>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // An entry of any other class yields -1, and onCreateViewHolder turns that into an empty
        // placeholder card.
        return if (list[position] is SeeMoreCardDataModel) CardType.SEE_MORE.type
        else if (list[position] is FilledContentModel<*>) CardType.FEED.type
        else -1 // Unknown type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // When holder and entry don't match, as with a placeholder holder, nothing is bound.
            // The cast to BlankGeneralModel is unchecked because generic arguments are erased at
            // runtime.
            holder is SeeMoreViewHolder && list[position] is SeeMoreCardDataModel -> holder.bind(list[position] as SeeMoreCardDataModel)
            holder is CommunityPostViewHolder && list[position] is FilledContentModel<*> -> holder.bind(list[position] as FilledContentModel<BlankGeneralModel>, eventData.copy())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CardType.FEED.type) {
            val binding = DataBindingUtil.inflate<LocationFeedBinding3>(
                LayoutInflater.from(parent.context), R.layout.item_explore_community_carousal,parent,false)
            CommunityPostViewHolder(binding, eventTag,callback)
        } else if (viewType == CardType.SEE_MORE.type) {
            val binding = DataBindingUtil.inflate<SeeMoreCardBinding>(
                LayoutInflater.from(parent.context),R.layout.item_see_more_explore_carousal,parent,false)
            SeeMoreViewHolder(binding, eventTag)
        }else {
            val binding = androidx.databinding.DataBindingUtil.inflate<ConstraintTextBinding>(
                LayoutInflater.from(parent.context), R.layout.empty_feed_card_layout, parent, false)
            EventTaggedViewHolder(binding, eventTag)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The backing list is cleared before addAll. Passing the same instance the adapter holds would
     * empty it first, so callers pass a copy. notifyDataSetChanged then redraws every card.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list : List<Any>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItemAt(position: Int) {
        // The position must be within the list, otherwise removeAt throws
        // IndexOutOfBoundsException. notifyItemRemoved updates only that slot.
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    enum class CardType(val type: Int) {
        FEED(1), SEE_MORE(2)
    }

}
