/*
 * Turns a list of AnsweredBy entries into small profile rows and shows at most the first three.
 * Each holder sets the entry's userId as a binding variable. It also maps the entry to its
 * UserProfileModel for the base holder.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.UserProfileModel

class AnsweredByAdapter(eventTag: String, private val answers: List<AnsweredBy>?) :
    BaseDataBindingAdapter<AnsweredBy>() {
    override var eventTag: String = ""

    init {
        this.eventTag = eventTag
        // take(3) keeps only the first three entries, so five answers show three and two answers
        // show both; a null list leaves data null.
        data = answers?.take(3)
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<AnsweredBy> {
        return AnsweredByHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_profile_24dp_with_white_strock
    }

    override fun getItemViewType(position: Int): Int {
        return 70
    }

    inner class AnsweredByHolder(eventTag: String, private val binding: ViewDataBinding) :
        BaseRowViewHolder<AnsweredBy>(binding) {
        override var eventTag: String = ""

        init {
            this.eventTag = eventTag
        }

        override fun bindData(position: Int, item: AnsweredBy) {
            super.bindData(position, item)
            binding.setVariable(143, item.userId)
        }

        /**
         * Hands the base holder the profile already stored on the entry rather than building a new
         * model.
         */
        override fun map(item: AnsweredBy): UserProfileModel {
            return item.profile
        }
    }

}
