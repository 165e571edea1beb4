/*
 * Supplies conversation header tabs to a RecyclerView, with one item_convo_header_tab row per
 * Header and every row using the same view type. The holder adds nothing to the base bindData, so
 * a row's content comes wholly from the base binding logic.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.Header

class HeaderTabAdapter(eventTag: String, private val headers: List<Header>?) :
    BaseDataBindingAdapter<Header>() {
    override var eventTag: String = ""

    init {
        this.eventTag = eventTag
        // No filtering or limit is applied here, unlike the three-entry cap in AnsweredByAdapter,
        // and a null list is passed through as null.
        data = headers
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<Header> {
        return HeaderTabHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_convo_header_tab

    }

    override fun getItemViewType(position: Int): Int {
        return 188
    }

    inner class HeaderTabHolder(eventTag: String, private val binding: ViewDataBinding) :
        BaseRowViewHolder<Header>(binding) {
        override var eventTag: String = ""

        init {
            this.eventTag = eventTag
        }


        override fun bindData(position: Int, item: Header) {
            super.bindData(position, item)

        }
    }
}
