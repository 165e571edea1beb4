package app.location

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.interfaces.AdapterInterfaces
import ui.viewholder.BaseViewHolder

/**
 * Shows the rows of [params]; the screen creates and binds each holder through [callbacks], and
 * the listener given to setOnItemClickListener reaches every holder through setOnClickListener2.
 */
class AnswerReactionAdapter(
    private val params: List<AdapterParams>,
    private val callbacks: AdapterInterfaces.RecyclerAdapterInterfaces
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: View.OnClickListener? = null

    fun setOnItemClickListener(listener: View.OnClickListener) {
        itemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int = params[position].viewType

    override fun getItemCount(): Int = params.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        callbacks.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemClickListener?.let { (holder as? BaseViewHolder<*>)?.setOnClickListener2(it) }
        val row = params[position]
        callbacks.onBindViewHolder(holder, position, row.data, row.viewType)
    }
}
