/*
 * Shows a fixed list of listen items. It creates one data-bound row per holder and hands each
 * position's item to ListenViewHolder.bind. Count and contents come straight from the list passed
 * in, and this adapter posts no change notifications itself.
 */
package app.listen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListeningItemBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.listen.ListenItem

class ListenAdapter(private val list: List<ListenItem>)
    : RecyclerView.Adapter<ListenViewHolder>() {

    override fun onBindViewHolder(holder: ListenViewHolder, position: Int) {
        // Positions come from getItemCount, so list[position] stays within range as long as the
        // list does not shrink between calls.
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenViewHolder {
        // Inflated against the parent without attaching, so the item root keeps
        // its own width and height.
        val b = DataBindingUtil.inflate<ListeningItemBinding>(LayoutInflater.from(parent.context),
            R.layout.item_listening_layout, parent, false)
        return ListenViewHolder(
            b
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
