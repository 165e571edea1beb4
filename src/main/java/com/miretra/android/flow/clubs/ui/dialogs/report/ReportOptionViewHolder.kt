/*
 * Row holder that shows one report option through data binding and calls the callback with that
 * option when the row is tapped.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import app.databinding3.ReportOptionBinding

internal class ReportOptionViewHolder(private val binding:ReportOptionBinding, val callback:(ReportOption)->Unit): RecyclerView.ViewHolder(binding.root){
    fun onBind(model: ReportOption){
        binding.reportOption = model

        // The listener is replaced on every bind, so a recycled row reports the option it
        // currently shows.
        binding.root.setOnClickListener {
            callback(model)
        }
    }
}
