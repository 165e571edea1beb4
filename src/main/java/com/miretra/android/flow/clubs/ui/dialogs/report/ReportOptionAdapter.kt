/*
 * RecyclerView adapter that binds each report option in a fixed list to a row and gives every view
 * holder the same callback, so a tap on any row reports that row's option. The item count is the
 * size of the list passed in at construction.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import app.databinding3.ReportOptionBinding

internal class ReportOptionAdapter(private val list: List<ReportOption>,val callback:(ReportOption)->Unit): RecyclerView.Adapter<ReportOptionViewHolder>(){
    override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
        // The position indexes straight into the list, which never changes after construction.
        holder.onBind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        return ReportOptionViewHolder(ReportOptionBinding.inflate(LayoutInflater.from(parent.context)),callback)
    }

    override fun getItemCount(): Int {
       return list.size
    }

}
