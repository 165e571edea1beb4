/*
 * Adapts a fixed list of ListenItem entries to a RecyclerView, inflating one data-bound item
 * layout per holder. ListenViewHolder.bind handles display and taps, and the item count follows
 * the list's size.
 */
package listen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListenItemBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.listen.ListenItem

class ListenAdapter(private val items: List<ListenItem>) : RecyclerView.Adapter<ListenViewHolder>() {

    override
    /**
     * Each rebind replaces the holder's click listeners, so they always act on the item at this
     * position.
     */
    fun onBindViewHolder(holder: ListenViewHolder, position: Int) = holder.bind(items[position])


    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenViewHolder {
        // Inflated against the parent without attaching, so the root view keeps its own width
        // and height.
        val itemBinding = DataBindingUtil.inflate<ListenItemBinding>(LayoutInflater.from(parent.context),
            R.layout.item_listener_layout, parent, false)
        return ListenViewHolder(itemBinding)
    }

    override
    fun getItemCount(): Int = items.size

}
