package app.listen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListeningItemBinding
import com.miretra.android.appdata.dto.response.listen.ListenItem

class ListenAdapter(private val list: List<ListenItem>)
    : RecyclerView.Adapter<ListenViewHolder>() {

    override fun onBindViewHolder(holder: ListenViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenViewHolder {
        // Inflated without the parent, so the item root gets RecyclerView's default layout params
        // instead of its own width and height.
        val b = ListeningItemBinding.inflate(LayoutInflater.from(parent.context))
        return ListenViewHolder(
            b
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
