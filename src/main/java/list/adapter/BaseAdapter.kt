/*
 * Maps each list item to a view type and builds its holder through two subclass hooks; a null from
 * either hook throws IllegalArgumentException instead of reaching RecyclerView.
 */
package list.adapter

import android.view.ViewGroup

abstract class BaseAdapter : DiffAdapter<ItemViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    return createHolder(parent, viewType)
      ?: throw IllegalArgumentException("BaseAdapter: unknown viewType $viewType")
  }

  override fun getItemViewType(position: Int): Int {
    return resolveViewType(items[position])
      ?: throw IllegalArgumentException("BaseAdapter: type not defined for ${items[position]}")
  }

  abstract fun resolveViewType(item: ListItem): Int?

  abstract fun createHolder(parent: ViewGroup, viewType: Int): ItemViewHolder?

}
