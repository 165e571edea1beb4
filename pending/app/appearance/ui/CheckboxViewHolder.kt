/*
 * Binds a single checkbox row whose selected state shows whether the app may draw overlays. Every
 * click is reported to the adapter listener as "click".
 */
package app.appearance.ui

import android.view.ViewGroup
import app.settings.SettingsEasyAccessEntity
import app.settings.canDrawOverlays
import app.util.setDebouncedClickListener
import bj.CheckboxBinding
import list.adapter.DiffAdapter
import list.adapter.ItemViewHolder
import list.adapter.ListItem
import ui.extensions.inflateViewGroup
import zi.ItemLayouts

class CheckboxViewHolder(parent: ViewGroup, listener: DiffAdapter.ItemClickListener) :
    ItemViewHolder(parent.inflateViewGroup(ItemLayouts.checkbox), listener) {

  private val binding = CheckboxBinding.bind(itemView)
  private val checkbox = binding.checkbox

  override fun onBind(item: ListItem) {
    if (item !is SettingsEasyAccessEntity) return

    val context = itemView.context

    // The state comes from the live permission check, not from a stored setting, so it is
    // refreshed on every bind.
    checkbox.isSelected = context.canDrawOverlays

    // The click is wired even when the permission is missing.
    itemView.setDebouncedClickListener {
      notifyClick("click")
    }
  }
}
