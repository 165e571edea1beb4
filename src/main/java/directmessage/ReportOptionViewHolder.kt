/*
 * Binds one report option into a data-binding row and forwards a tap on the whole row to the
 * adapter's callback with that option.
 */
package directmessage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.longwalksdm.domain.model.ReportOption
import app.databinding2.ReportOptionBaseBinding

class ReportOptionViewHolder(
    private val binding: ReportOptionBaseBinding,
    private val callback: (option: ReportOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun onOptionClick(item: ReportOption, v: View) {
        callback(item)
    }

    fun bind(item: ReportOption) {
        binding.setReportOption(item)
        // The listener is replaced on every bind, so a recycled row reports its newest option.
        binding.root.setOnClickListener { onOptionClick(item, it) }
    }
}
