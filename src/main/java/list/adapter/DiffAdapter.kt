/*
 * Keeps the list in an AsyncListDiffer, which diffs each submitted list against the current one
 * using ListItem's isSame, isEqual and getPayload, then notifies this adapter. Each bind stores
 * the item in the holder with bind2 before running the holder's hooks, and attach, detach and
 * recycle events are passed on to the holder.
 */
package list.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class DiffAdapter<VH : ItemViewHolder> : RecyclerView.Adapter<ItemViewHolder>() {

  private val differ by lazy { AsyncListDiffer(this, ItemCallback()) }

  val items get() = differ.currentList

  /**
   * The diff runs off the main thread, so items keeps returning the old list until the differ
   * publishes the new one.
   */
  fun submitList(value: List<ListItem>) {
    differ.submitList(value)
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    holder.bind2(items[position])
    holder.onBind(items[position])
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
    holder.bind2(items[position])
    // Payloads come from non-null getChangePayload results; an empty list means a full rebind,
    // which super routes to the two-argument onBindViewHolder.
    if (payloads.isNotEmpty()) {
      holder.onPartialBind(items[position], payloads)
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun onViewAttachedToWindow(holder: ItemViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.onAttached()
  }

  override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
    super.onViewDetachedFromWindow(holder)
    holder.onDetached()
  }

  override fun onViewRecycled(holder: ItemViewHolder) {
    super.onViewRecycled(holder)
    holder.onRecycled()
  }

  override fun getItemCount() = items.size

  class ItemCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areContentsTheSame(oldItem: ListItem, item: ListItem): Boolean {
      return oldItem.isEqual(item)
    }

    override fun areItemsTheSame(oldItem: ListItem, item: ListItem): Boolean {
      return oldItem.isSame(item)
    }

    override fun getChangePayload(oldItem: ListItem, item: ListItem): Any? {
      return oldItem.getPayload(item)
    }

  }

  interface ItemClickListener {

    fun onItemClick(type: String, item: ListItem, holder: ItemViewHolder)

  }

}
