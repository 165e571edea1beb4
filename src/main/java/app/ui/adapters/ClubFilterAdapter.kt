/*
 * Single-row adapter that shows a club filter widget for one `ClubFilterResponse`. The response
 * passed to the constructor is the row's content, read through `getContentData`. The holder binds
 * the response and, when it has filters, fills the widget with its title, options and enabled
 * state. It also installs a callback that posts each chosen option as a sticky event tagged with
 * the holder's `eventTag`.
 */
package app.ui.adapters

import androidx.databinding.ViewDataBinding
import app.club.revamp.BR as BindingVariables
import app.club.revamp.LayoutIds
import app.dispatch.EventBus
import app.ui.clubfilter.ClubFilterBinding
import com.miretra.android.club.data.model.ClubFilterModel
import com.miretra.android.club.data.model.ClubFilterResponse
import com.miretra.android.club.ui.customViews.FilterClubWidget

class ClubFilterAdapter(


    override var eventTag: String,
    private var response: ClubFilterResponse?,

    ) : SingleItemBindingAdapter<ClubFilterResponse>() {

    val layoutId: Int
        get() {

            return LayoutIds.clubFilter
        }

    override fun getContentData(): ClubFilterResponse? {
        return response
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding, position: Int
    ): BindingViewHolder<ClubFilterResponse> {
        return ClubFilterViewHolder(viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return 1001
    }

    class ClubFilterViewHolder(private var binding: ViewDataBinding) :
        BindingViewHolder<ClubFilterResponse>(binding) {

        /**
         * `super.bindData` sets the base module's item variable. This override then sets this
         * module's item id, and runs the pending bindings again at the end.
         */
        override fun bindData(position: Int, item: ClubFilterResponse) {
            super.bindData(position, item)
            binding.setVariable(BindingVariables.item, item)
            // With null or empty filters the widget is not configured and keeps whatever it showed
            // before.
            if (!item.filters.isNullOrEmpty()
            ) {
                // Relies on the layout inflated for this row generating a `ClubFilterBinding`.
                val clubBinding: ClubFilterBinding = binding as ClubFilterBinding
                clubBinding.filterWidget.setFilterTitle(item.title)
                clubBinding.filterWidget.setFilterOptionsList(item.filters!!)
                clubBinding.filterWidget.refreshSelection()
                clubBinding.filterWidget.setFilterState(item.enabled)

                clubBinding.filterWidget.setFilterSelectionCallback(object :
                    FilterClubWidget.FilterSelectionCallback {
                    override fun onOptionSelected(filterOption: ClubFilterModel) {
                        // `eventTag` was copied from the adapter when the holder was created, so
                        // the post carries that adapter's tag.
                        EventBus.postStickyTagged(1172,filterOption,eventTag)
                    }
                })

            }
            binding.executePendingBindings();


        }
    }
}
