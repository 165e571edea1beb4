/*
 * Shows one appearance setting row whose label and selected state are chosen by the item's type,
 * either "mode" or "handed". When overlays cannot be drawn, it shows a disabling overlay and the
 * row takes no clicks. Otherwise a click is reported to the adapter listener as "click".
 */
package app.appearance.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.settings.AppearanceSettings
import app.settings.SettingsAppearanceEntity
import app.settings.canDrawOverlays
import app.util.setDebouncedClickListener
import bj.AppearanceBinding
import list.adapter.DiffAdapter
import list.adapter.ItemViewHolder
import list.adapter.ListItem
import ui.extensions.inflateViewGroup
import zi.ItemLayouts
import zi.StringIds

class AppearanceViewHolder(parent: ViewGroup, listener: DiffAdapter.ItemClickListener) :
    ItemViewHolder(parent.inflateViewGroup(ItemLayouts.appearance), listener) {

  private val binding = AppearanceBinding.bind(itemView)
  private val titleView = binding.title
  private val checkbox = binding.checkbox
  private val disableOverlay = binding.disableOverlay

  override fun onBind(item: ListItem) {
    // Items of any other class leave the row as it was last bound.
    if (item !is SettingsAppearanceEntity) return

    // The overlay is visible exactly when overlay drawing is not allowed, so it always matches
    // whether clicks are wired below.
    disableOverlay.isVisible = !itemView.context.canDrawOverlays
    // Any type other than "mode" or "handed" makes error() throw IllegalStateException, both here
    // and in the selection lookup below.
    titleView.text = context.getString(
        when (item.type) {
          "mode" -> StringIds.stringMode
          "handed" -> StringIds.stringHanded
          else -> error("unsupported appearance type")
        }
    )
    checkbox.isSelected = when (item.type) {
      "mode" -> AppearanceSettings.isModeSelected()
      "handed" -> AppearanceSettings.isHandedSelected()
      else -> error("unsupported appearance type")
    }

    if (itemView.context.canDrawOverlays) {
      itemView.setDebouncedClickListener {
        notifyClick("click")
      }
    } else {
      // Clearing the listener stops a reused row from keeping a click handler set by an earlier
      // bind that had permission.
      itemView.setOnClickListener(null)
    }
  }
}
