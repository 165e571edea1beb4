/*
 * Shows a list of club categories, one caption row per DiscoveryItemData, all built from the
 * single club_categories_item layout. The constructor list becomes the adapter data, each holder
 * fills its caption when bound, and a tap posts the item on the event bus under eventTag and then
 * records a ClubCategoryEvent through openCategory.
 */
package app.club.ui

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources2.ResourceIds
import app.clubs.ClubCategoryEvent
import app.dispatch.EventBus
import app.screen2.ScreenName
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

open class ClubCategoriesAdapter(
    override var eventTag: String,
    listItems: List<DiscoveryItemData>,
) : BaseDataBindingAdapter<DiscoveryItemData>() {

    init {
        // The list is loaded into the base adapter at construction, so no separate load call is
        // needed.
        setData(listItems)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.club_categories_item
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<DiscoveryItemData> {
        return CategoryItemHolder(viewDataBinding)
    }

    inner class CategoryItemHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(binding) {

        override fun bindData(position: Int, data: DiscoveryItemData) {
            super.bindData(position, data)
            with(binding.root) {

                val itemName = findViewById<TextView>(ResourceIds.club_category_caption)
                itemName.text = data?.categoryName
                // The listener is set on every bind and captures this bind's data, so a recycled
                // row always reports the item it currently shows.
                setOnClickListener { view ->
                    EventBus.postTagged(1146, data, eventTag)

                    openCategory(data)
                }

            }
            binding.executePendingBindings()
        }

        override val bindingVariable: Int get() {
            return 98
        }
    }

    private fun openCategory(data: DiscoveryItemData?) {
        // A null item or missing name or id falls back to an empty string, so tracking still
        // happens.
        ClubCategoryEvent(
            data?.categoryName ?: "",
            data?.clubCategoryId ?: "",
            ScreenName.EXPLORE,
            "clubs"
        ).track()
    }
}
