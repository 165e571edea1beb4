/*
 * Renders a plain list of strings as perk rows, one row per item, with each string bound to the
 * row's perkName variable.
 */
package ambassador.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AmbassadorPerkItemBinding

class StringListAdapter(private val items: List<String>) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // Inflated without a parent, so the width and height set on the row's root in XML are not
        // applied and the RecyclerView gives the row default layout params.
        val binding = AmbassadorPerkItemBinding.inflate(LayoutInflater.from(parent.context))
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class StringViewHolder(private val binding: AmbassadorPerkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.setPerkName(item)
        }
    }
}
