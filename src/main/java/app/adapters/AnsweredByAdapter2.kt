/*
 * Builds a row of at most four answerer avatars from the answer list. When there are more than
 * three answers, the first slot is a placeholder showing how many more there are. The init block
 * fixes the shown list once; each holder then maps its item to a profile and styles the
 * placeholder cell.
 */
package app.adapters

import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.UserProfileModel
import androidx.core.content.res.ResourcesCompat

class AnsweredByAdapter2(
    override var eventTag: String,
    val contentData: List<AnsweredBy>?
) :
    BaseDataBindingAdapter<AnsweredBy>() {

    /**
     * Inner class, so bindData can read the adapter's full contentData when it computes the
     * hidden-answer count.
     */
    inner class AnsweredByViewHolder(override var eventTag: String, private val binding: ViewDataBinding) :
        BaseRowViewHolder<AnsweredBy>(binding) {
        /**
         * Supplies the profile that the base holder binds, including the empty profile of the
         * placeholder.
         */
        override fun map(item: AnsweredBy): UserProfileModel? {
            return item.profile
        }
        override fun bindData(position: Int, item: AnsweredBy) {
            super.bindData(position, item)
            binding.setVariable(143, item.userId)
            //placeholder
            if (item.isPlaceHolder) {
                // The count is taken from the unfiltered list, not the trimmed one: with 5 answers
                // the text is "+2", since three avatars are shown.
                binding.root.findViewById<TextView>(ResourceIds.moreCountText).text =
                    "+" + (contentData!!.size - 3).toString()

                binding.root.findViewById<TextView>(ResourceIds.moreCountText).setTextColor(
                    binding.root.findViewById<TextView>(ResourceIds.moreCountText).context!!.resources.getColor(
                        R.color.colorPrimaryCta
                    )
                )
                binding.root.findViewById<TextView>(ResourceIds.moreCountText).typeface =
                    ResourcesCompat.getFont(binding.root.findViewById<TextView>(ResourceIds.moreCountText).context!!,R.font.quicksand_bold)
                // The 8dp bold text in the CTA colour sets the "+N" cell apart from real avatars.
                binding.root.findViewById<TextView>(ResourceIds.moreCountText).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)

            }
        }

    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<AnsweredBy> {
        return AnsweredByViewHolder(this.eventTag,viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.layout_profile_24dp_with_white_strock
    }

    override fun getItemViewType(position: Int): Int {
        return 70
    }

    /**
     * Copies the input so the placeholder can be inserted without changing contentData.
     */
    init {
        // more than three answers: show a "+N" placeholder first, then three avatars
        val data = ArrayList<AnsweredBy>(contentData)
        if (data.size > 3) {
            data.add(0, AnsweredBy(profile = UserProfileModel(), isPlaceHolder = true, userId = ""))
            // The placeholder plus the first three answers: for 5 answers this is placeholder, a1,
            // a2, a3.
            this.setData(data.take(4))
        } else {
            // Three or fewer answers are all shown, with no placeholder.
            this.setData(data.take(3))

        }
    }
}
