/*
 * Shows a preview of up to three answering users as small profile rows, each bound to that user's
 * id and to the adapter's shared total count. Every row uses one layout and one view type.
 */
package app.club.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.UserProfileModel

class AnsweredByPreviewAdapter(
    override var eventTag: String,
    private var answeredBy: List<AnsweredBy>?,
    var totalCount: Int?,
) : BaseDataBindingAdapter<AnsweredBy>() {

    inner class AnsweredByViewHolder(override var eventTag: String, private val binding: ViewDataBinding) :
        BaseRowViewHolder<AnsweredBy>(binding) {

        /**
         * After the base binding, the user's id goes into binding variable 143 and the adapter's
         * current totalCount into variable 95. Because totalCount is read at bind time, changing
         * it only affects rows bound afterwards.
         */
        override fun bindData(position: Int, obj: AnsweredBy) {
            super.bindData(position, obj)
            binding.setVariable(143, obj.userId)
            binding.setVariable(95, totalCount)
        }

        /**
         * Hands the base holder the item's profile; a null profile is returned as null.
         */
        override fun map(item: AnsweredBy): UserProfileModel? {
            return item.profile
        }
    }

    override fun createDBSimpleViewHolder(binding: ViewDataBinding, viewType: Int): BaseRowViewHolder<AnsweredBy> {
        return AnsweredByViewHolder(eventTag, binding)
    }

    @LayoutRes
    override fun getLayoutId(position: Int): Int {
        return R.layout.layout_profile_24dp_with_white_count
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports view type 70, so all rows share one holder kind.
        return 70
    }

    init {
        // take(3) caps the preview at three entries. A null list is passed on to setData as null.
        setData(answeredBy?.take(3))
    }
}
