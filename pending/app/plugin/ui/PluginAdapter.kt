/*
 * Maps Plugin list items to one view type and builds a PluginViewHolder for that type, passing it
 * the adapter's single click listener; other items and view types give null.
 */
package app.plugin.ui

import android.view.ViewGroup
import com.ralvovio.plugin.Plugin
import list.adapter.BaseAdapter
import list.adapter.DiffAdapter
import list.adapter.ItemViewHolder
import list.adapter.ListItem

class PluginAdapter(private val listener: DiffAdapter.ItemClickListener) : BaseAdapter() {

    companion object {
        /**
         * resolveViewType and createHolder must agree on this value, or Plugin rows get no holder.
         */
        private const val MENU_ITEM = 1000
    }

    override fun resolveViewType(item: ListItem): Int? = when (item) {
        is Plugin -> MENU_ITEM
        else -> null
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): ItemViewHolder? = when (viewType) {
        MENU_ITEM -> PluginViewHolder(parent, listener)
        else -> null
    }
}
