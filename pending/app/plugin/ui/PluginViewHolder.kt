/*
 * Holds one plugin row: the constructor inflates the plugin item layout into parent and hands it,
 * with the click listener, to ItemViewHolder, then binds its name and icon views.
 */
package app.plugin.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import databinding.PluginBinding
import com.ralvovio.plugin.Plugin
import list.adapter.DiffAdapter
import list.adapter.ItemViewHolder
import list.adapter.ListItem
import ui.extensions.inflateViewGroup
import resources.Layouts

class PluginViewHolder(parent: ViewGroup, listener: DiffAdapter.ItemClickListener) :
        ItemViewHolder(parent.inflateViewGroup(Layouts.pluginItem), listener) {

    private val binding = PluginBinding.bind(itemView)
    private val nameView: TextView = binding.name
    private val iconView: ImageView = binding.icon

    override fun onBind(item: ListItem) {
        // Items that are not Plugin are ignored.
        if (item is Plugin) {
            item.config
        }
    }
}
