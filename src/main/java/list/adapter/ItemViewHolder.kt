/*
 * Holds the last item passed to bind2 so that notifyClick can report it, with this holder, to the
 * optional listener; the lifecycle hooks do nothing unless overridden.
 */
package list.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder(
  view: View,
  private val listener: DiffAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(view) {

  private var item: ListItem? = null

  val context: Context = view.context

  fun notifyClick(type: String) {
    listener?.onItemClick(type, item!!, this)
  }

  fun bind2(item: ListItem) {
    this.item = item
  }

  abstract fun onBind(item: ListItem)

  open fun onPartialBind(item: ListItem, payloads: List<Any>) {}

  open fun onAttached() {}

  open fun onDetached() {}

  open fun onRecycled() {}

}
