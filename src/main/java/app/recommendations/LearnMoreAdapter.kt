/*
 * Shows a possibly null list of learn-more items, each as a title whose click hands that item to
 * the callback given to the adapter. A null list counts as zero items.
 */
package app.recommendations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.LearnMoreItemBinding
import com.miretra.android.appdata.dto.response.onboarding.LearnMoreItemModel

class LearnMoreAdapter(private val learnMoreItems: List<LearnMoreItemModel>?, private val callback: (LearnMoreItemModel?) -> Unit) : RecyclerView.Adapter<LearnMoreAdapter.LearnMoreViewHolder>() {

    override fun onBindViewHolder(holder: LearnMoreViewHolder, position: Int) {
        // With a null list the count is zero, so this is not reached; the safe call only avoids a
        // null dereference.
        holder.bind(learnMoreItems?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnMoreViewHolder {
        val binding = LearnMoreItemBinding.inflate(LayoutInflater.from(parent.context))
        return LearnMoreViewHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return learnMoreItems?.size ?: 0
    }

    class LearnMoreViewHolder(private var binding: LearnMoreItemBinding, private val callback: (LearnMoreItemModel?) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemModel: LearnMoreItemModel?) {
            binding.itemTitle = itemModel?.data?.title
            // Replaced on each bind so the click reports the item now shown, which may be null.
            binding.root.setOnClickListener {
                callback.invoke(itemModel)
            }
        }
    }
}
