/*
 * Shows onboarding checklist entries from an ArrayList, one per row. Each row is inflated from
 * ob_checklist_item_view, and its OBChecklistViewHolder binds the matching OBChecklistItemData.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.miretra.android.R
import com.miretra.android.appdata.dto.onboarding.OBChecklistItemData

import java.util.ArrayList

import app.databinding3.CheckListItemBinding
import app.viewholders.OBChecklistViewHolder

class OnboardingChecklistAdapter(
    list: ArrayList<OBChecklistItemData>,
    private val eventTag: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = list

    override fun getItemViewType(position: Int): Int {
        // All rows report the one constant type 215.
        return 215
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CheckListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.ob_checklist_item_view,
            parent,
            false
        )
        return OBChecklistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateViewHolder returning only OBChecklistViewHolder instances.
        val model = items[position]
        (holder as OBChecklistViewHolder).bind(model)

    }

    override fun getItemCount(): Int {
        return items.size
    }


}
