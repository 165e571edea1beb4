/*
 * Binds the reset-all row, a clickable layout with no bound data. Its only job is to report a
 * debounced "click" to the adapter listener.
 */
package app.appearance.ui

import android.view.ViewGroup
import app.settings.SettingsResetAllEntity
import app.util.setDebouncedClickListener
import bj.ClickableBinding
import list.adapter.DiffAdapter
import list.adapter.ItemViewHolder
import list.adapter.ListItem
import ui.extensions.inflateViewGroup
import zi.ItemLayouts

class ClickableViewHolder(parent: ViewGroup, listener: DiffAdapter.ItemClickListener) :
    ItemViewHolder(parent.inflateViewGroup(ItemLayouts.clickable), listener) {

  private val binding = ClickableBinding.bind(itemView)

  override fun onBind(item: ListItem) {
    // Other item types leave the row without a new listener.
    if (item !is SettingsResetAllEntity) return

    binding.root.setDebouncedClickListener {
      notifyClick("click")
    }
  }
}
