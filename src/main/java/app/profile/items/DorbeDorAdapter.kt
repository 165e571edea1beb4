/*
 * Shows a single row of people suggestions in item_discover_people_layout, built from one
 * DorbeDorAdapterDTO. The adapter hands its event tag and FollowEventData to each
 * DorbeDorViewHolder it creates. On bind, the holder publishes the tag to the layout and sets the
 * divider from the row's position and the screen in eventData. It then passes the item's title and
 * data to the DorbeDorView along with the same eventData.
 */
package app.profile.items

import analytics.Screen
import android.view.View
import androidx.databinding.ViewDataBinding
import app.analytics.events3.FollowEventData
import app.databinding3.DorbeDorBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import com.miretra.android.appdata.dto.profile.DorbeDorAdapterDTO
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.view.widgets.discover_people.DorbeDorView

class DorbeDorAdapter
    (
    override var contentData: DorbeDorAdapterDTO?,
    override var eventTag: String,
    private val eventData: FollowEventData
) :
    BaseSingleRowAdapter<DorbeDorAdapterDTO>() {

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    // getLayoutId above returns this same layout for every position.
    override val layoutId = R.layout.item_discover_people_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<DorbeDorAdapterDTO> {
        return DorbeDorViewHolder(viewDataBinding, eventTag, eventData)
    }

    // Every position reports the same fixed view type, so all rows of this adapter share one kind
    // of holder.
    override fun getItemViewType(position: Int): Int {
        return 194
    }

    class DorbeDorViewHolder(
        private var binding: ViewDataBinding,
        override var eventTag: String,
        private val eventData: FollowEventData
    ) :
        BaseRowViewHolder<DorbeDorAdapterDTO>(binding) {

        override fun bindData(position: Int, item: DorbeDorAdapterDTO) {
            super.bindData(position, item)
            binding.setVariable(BR.viewModel, eventTag)

            // Flushes the binding at once, so the layout shows the new tag before the views below
            // are changed.
            binding.executePendingBindings()
            // The cast requires item_discover_people_layout to inflate to DorbeDorBinding.
            // Any other binding throws ClassCastException here.
            with(binding as DorbeDorBinding) {
                val adapter = bindingAdapter
                // The divider separates rows, so it is hidden after the last one and on the profile screen
                if (adapter != null && eventData.screen != Screen.PROFILE) {
                    // With three items, positions 0 and 1 show the divider and position 2 hides
                    // it. A holder with no bound adapter also hides it.
                    if (this@DorbeDorViewHolder.bindingAdapterPosition < adapter.itemCount - 1) {
                        dividerView.visibility = View.VISIBLE
                    } else {
                        dividerView.visibility = View.GONE
                    }
                } else {
                    dividerView.visibility = View.GONE
                }

                dorbeDorView.eventTag = this@DorbeDorViewHolder.eventTag
                dorbeDorView.setCallComponentBack(DorbeDorItemCallback())
                // A null title is passed as an empty string.
                dorbeDorView.showSuggestions(
                    item.title.orEmpty(), item.data,
                    bindingAdapterPosition, eventData
                )
            }
        }

        class DorbeDorItemCallback : DorbeDorView.Companion.Listener {
            override fun onProfileClicked(model: DorbeDorItemResponseDTO) {
            }

            override fun onViewAllRequested() {
            }

            override fun onItemClicked(model: Pair<DorbeDorItemResponseDTO, Int>) {
            }
        }
    }
}
