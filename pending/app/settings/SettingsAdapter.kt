/*
 * Maps settings rows to view types and builds a view holder for each type, handing every holder
 * the click listener passed to the adapter. resolveViewType picks a type constant from the item's
 * class, and createHolder turns that constant back into a holder, so the two when blocks must stay
 * in step.
 */
package app.settings

import android.view.ViewGroup
import app.appearance.ui.AppearanceViewHolder
import app.appearance.ui.CheckboxViewHolder
import app.appearance.ui.ClickableViewHolder
import list.adapter.BaseAdapter
import list.adapter.DiffAdapter
import list.adapter.ItemViewHolder
import list.adapter.ListItem

class SettingsAdapter(
    private val listener: DiffAdapter.ItemClickListener
) : BaseAdapter() {
    companion object {
        /**
         * The three values only need to differ from each other, because createHolder matches on
         * exactly these constants.
         */
        const val VIEW_TYPE_CHECKBOX = 0x3E8
        const val VIEW_TYPE_SPINNER = 0x3E9
        const val VIEW_TYPE_CLICKABLE = 0x3EA
    }

    /**
     * Any ListItem other than the three settings entities gets null here rather than a view type.
     */
    override fun resolveViewType(item: ListItem): Int? {
        return when (item) {
            is SettingsEasyAccessEntity -> VIEW_TYPE_CHECKBOX
            is SettingsAppearanceEntity -> VIEW_TYPE_SPINNER
            is SettingsResetAllEntity -> VIEW_TYPE_CLICKABLE
            else -> null
        }
    }

    /**
     * For example, a SettingsAppearanceEntity resolves to VIEW_TYPE_SPINNER, which builds an
     * AppearanceViewHolder here; any unmatched type gives null.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): ItemViewHolder? {
        return when (viewType) {
            VIEW_TYPE_CHECKBOX -> CheckboxViewHolder(parent,listener)
            VIEW_TYPE_SPINNER -> AppearanceViewHolder(parent,listener)
            VIEW_TYPE_CLICKABLE -> ClickableViewHolder(parent,listener)
            else -> null
        }
    }
}
