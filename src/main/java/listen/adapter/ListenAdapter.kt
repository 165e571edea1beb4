package listen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListenItemBinding
import com.miretra.android.appdata.dto.response.listen.ListenItem

class ListenAdapter(private val items: List<ListenItem>) : RecyclerView.Adapter<ListenViewHolder>() {

    override
    fun onBindViewHolder(holder: ListenViewHolder, position: Int) = holder.bind(items[position])


    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenViewHolder {
        // Inflated without the parent, so the root view's XML layout params are not applied when
        // RecyclerView attaches it.
        val itemBinding = ListenItemBinding.inflate(LayoutInflater.from(parent.context))
        return ListenViewHolder(itemBinding)
    }

    override
    /**
     * Count comes straight from the list passed in; the adapter keeps no copy of its own.
     */
    fun getItemCount(): Int = items.size

}
