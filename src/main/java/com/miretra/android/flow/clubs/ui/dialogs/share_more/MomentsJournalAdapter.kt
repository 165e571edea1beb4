/*
 * Shows a list of MomentsJournalModel rows in a RecyclerView, all with one layout and one view
 * type, each bound through data binding. The adapter hands every row to MomentsViewHolder. The
 * holder binds the item and shows or hides the status text depending on the template title. When a
 * row is tapped, it posts the item's template as a sticky tagged event twice, once under the
 * holder's eventTag and once under baseEventTag.
 */
package com.miretra.android.flow.clubs.ui.dialogs.share_more

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import app.dispatch.EventBus
import app.common.setSafeClickListener
import app.binding.getDimensionPixels

class MomentsJournalAdapter(
    override var eventTag: String,
    private val allMoments: List<MomentsJournalModel>?,
    val baseEventTag: String,
) : BaseDataBindingAdapter<MomentsJournalModel>() {
    init {
        // Hands the constructor list to the base adapter; a null list is passed through unchanged.
        data = allMoments
    }

    // Journal template view type
    override fun getItemViewType(position: Int): Int {
        return 129
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.club_moments_general_view
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<MomentsJournalModel> {
        // Every row gets the adapter's eventTag, whatever viewType is.
        return MomentsViewHolder(eventTag, viewDataBinding)
    }

    inner class MomentsViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding,
    ) : BaseRowViewHolder<MomentsJournalModel>(binding) {

        override fun bindData(pos: Int, item: MomentsJournalModel) {
            super.bindData(pos, item)
            // 98 is the data-binding variable id of the moment item
            binding.setVariable(98, item)
            val view = binding.root
            // A null title counts as non-empty here, because null == true is false, so the status
            // text stays visible. Both branches apply the same dimen_8 and dimen_20 padding; only
            // the visibility differs.
            if (item.data.template.title?.isEmpty() == true) {
                view.findViewById<TextView>(R.id.tvBodyStatus).visibility = View.GONE
                binding.root.setPadding(
                    itemView.context.getDimensionPixels(R.dimen.dimen_8),
                    itemView.context.getDimensionPixels(R.dimen.dimen_20),
                    itemView.context.getDimensionPixels(R.dimen.dimen_8),
                    itemView.context.getDimensionPixels(R.dimen.dimen_20)
                )
            } else {
                view.findViewById<TextView>(R.id.tvBodyStatus).visibility = View.VISIBLE
                binding.root.setPadding(
                    itemView.context.getDimensionPixels(R.dimen.dimen_8),
                    itemView.context.getDimensionPixels(R.dimen.dimen_20),
                    itemView.context.getDimensionPixels(R.dimen.dimen_8),
                    itemView.context.getDimensionPixels(R.dimen.dimen_20)
                )
            }
            // The same template is posted under two tags, so listeners on either the holder's tag
            // or the base tag receive it.
            view.findViewById<RelativeLayout>(R.id.cl_root_general).setSafeClickListener {
                EventBus.postStickyTagged(335, item.data.template, eventTag)
                EventBus.postStickyTagged(335, item.data.template, baseEventTag)
            }

        }
    }
}
