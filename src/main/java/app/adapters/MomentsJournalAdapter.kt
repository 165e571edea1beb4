/*
 * Shows moments journal entries as clickable data-bound rows. setData in init loads the
 * constructor list once. Each holder binds its entry and, on a click, posts a sticky event with
 * the entry's template and the adapter's clickable flag. The event is sent under both the row's
 * tag and the base tag.
 */
package app.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class MomentsJournalAdapter(
    override var eventTag: String,
    private var data: List<MomentsJournalModel>?,
    val baseEventTag: String,
    private val clickable: Boolean
) :
    BaseDataBindingAdapter<MomentsJournalModel>() {
    /**
     * The flag is only passed along in the click payload; rows still respond to clicks when it is
     * false.
     */
    val isClickable: Boolean
        get() = clickable

    inner class MomentsViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) :
        BaseRowViewHolder<MomentsJournalModel>(binding) {

        override fun bindData(position: Int, item: MomentsJournalModel) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.root.findViewById<ConstraintLayout>(ResourceIds.clRootGeneral).setSafeClickListener {
                // notify both the row's own tag and the base tag with the clicked template
                listOf(this@MomentsViewHolder.eventTag, baseEventTag)
                    .forEach { eventTag ->
                        EventBus.postStickyTagged(201, Pair(item.data.template, (isClickable)), eventTag)
                    }
            }
        }
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<MomentsJournalModel> {
        return MomentsViewHolder(this.eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.moments_general_view
    }

    override fun getItemViewType(position: Int): Int {
        return 129
    }

    init {
        // Runs after the constructor has assigned data, so the list passed in is what the base
        // adapter shows.
        this.setData(this.data)
    }

}
