/*
 * Shows a fixed list of report options, one row per entry. The same callback goes to every holder,
 * so a tap on any row reports that row's option.
 */
package directmessage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.longwalksdm.domain.model.ReportOption
import app.databinding2.ReportOptionBaseBinding

class ReportOptionAdapter(
    private val options: List<ReportOption>,
    private val callback: (option: ReportOption) -> Unit
) :
    RecyclerView.Adapter<ReportOptionViewHolder>() {

    override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without the parent, so the row root gets no layout params from the RecyclerView
        // at this point.
        val binding = ReportOptionBaseBinding.inflate(inflater)
        return ReportOptionViewHolder(binding, callback)
    }

    override fun getItemCount() = options.size
}
