/*
 * Shows a list of people to discover, one row per DiscoverItem, and turns every tap into a tagged
 * event instead of acting on it here. The adapter keeps the list through its base class. Each row
 * holder binds one item and wires the profile taps and the accept tap to postEventForTag. Once the
 * accept action has been handled elsewhere, updateCta rewrites that person's call-to-action in
 * place and redraws only their row.
 */
package app.feed4

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import com.miretra.android.R
import com.miretra.android.appdata.dto.DorbeDorModel.DiscoverItem
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class DorbeDorAdapter(
    override var eventTag: String,
    private var items: List<DiscoverItem>?
) :
    BaseDataBindingAdapter<DiscoverItem>() {

    /**
     * Hands the constructor list to the base class, so the rows exist as soon as the adapter is
     * built.
     */
    init {
        setData(items)
    }

    /**
     * Finds the first row whose userId matches and copies label, action and type into that item's
     * existing cta object. Only that position is refreshed. Later rows with the same userId are
     * left as they are, and if nothing matches, nothing changes.
     */
    fun updateCta(userId: String, cta: Cta) {
        for (i in 0 until data.size) {
            val currentItem = data[i]
            if (currentItem != null && currentItem.userId == userId) {
                currentItem.cta.label = cta.label
                currentItem.cta.action = cta.action
                currentItem.cta.type = cta.type
                data[i] = currentItem
                notifyItemChanged(i)
                break
            }
        }


    }

    class DorbeDorHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<DiscoverItem>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int, item: DiscoverItem) {
            super.bindData(position, item)
            binding.setVariable(98, item)

            val root = binding.root


            // Reset on every bind, because a recycled row may still show the progress bar left by
            // an earlier accept tap.
            root.findViewById<TextView>(R.id.tvAccept).visibility = View.VISIBLE
            root.findViewById<ProgressBar>(R.id.discover_people_list_item_progress).visibility = View.GONE
            listOf(
                root.findViewById<ImageView>(R.id.discover_people_list_item_profile_image),
                root.findViewById<TextView>(R.id.discover_people_list_item_user_name),
                root.findViewById<TextView>(R.id.discover_people_list_item_city)
            ).forEach {
                // Image, name and city all open the same profile; nothing is posted when the item
                // has no userId.
                it.setSafeClickListener {
                    item.userId?.let {
                        postEventForTag(
                            1153,
                            EventDto(it)
                        )
                    }
                }
            }

            // Swaps the button for the progress bar at once. The event carries the user, the
            // current cta and the position at bind time for the handler.
            root.findViewById<TextView>(R.id.tvAccept).setSafeClickListener {
                root.findViewById<TextView>(R.id.tvAccept).visibility = View.GONE
                root.findViewById<ProgressBar>(R.id.discover_people_list_item_progress).visibility = View.VISIBLE
                postEventForTag(1074, Triple(item.userId, item.cta, position))
            }

            binding.executePendingBindings()
        }

    }

    /**
     * Every row has the same view type, so getLayoutId can ignore its argument.
     */
    override fun getItemViewType(position: Int): Int = 29

    override fun getLayoutId(viewType: Int): Int = R.layout.discover_people_list_item

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<DiscoverItem> =
        DorbeDorHolder(eventTag, viewDataBinding)
}
