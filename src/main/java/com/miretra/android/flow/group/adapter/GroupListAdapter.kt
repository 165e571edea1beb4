/*
 * Binds each GroupItem to a row with its name and a checkbox, and keeps the selection in the items
 * themselves: a tap flips isSelected on the object in the list the adapter was given and rebinds
 * that row. The create-group item shows a fixed string, hides its checkbox and, when tapped, only
 * posts its event.
 */
package com.miretra.android.flow.group.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.GroupItem

/**
 * Rows of the share-to-groups sheet. A tap ticks or unticks a group in the list it was given; the
 * create-group row (isViewItemCreateGroup) posts event 296 under the sheet's tag instead.
 */
class GroupListAdapter(
    private val fid: String,
    private val groups: List<GroupItem>
) : RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>() {

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_group_name)
        val check: CheckBox = view.findViewById(R.id.cb_group_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_share_group, parent, false)
    )

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        holder.name.text =
            if (group.isViewItemCreateGroup) holder.itemView.context.getString(R.string.create_group) else group.name
        holder.check.visibility = if (group.isViewItemCreateGroup) View.GONE else View.VISIBLE
        // Set on every bind because holders are reused.
        holder.check.isChecked = group.isSelected
        // Taps on the box pass to the row, so the tick only changes through isSelected.
        holder.check.isClickable = false
        holder.itemView.setOnClickListener {
            if (group.isViewItemCreateGroup) {
                EventBus.postTagged(296, null, fid)
            } else {
                group.isSelected = !group.isSelected
                // The holder's current position, not the captured one, names the row to redraw.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
