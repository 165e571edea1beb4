/*
 * Supplies a single-row adapter that draws one blank-general card in one of two layouts. Whether
 * contentData.userStreak exists with enableNewStreakUI set decides both the layout and the view
 * type. The view type then picks either the streak view holder imported from the answers package
 * or the plain holder in this package.
 */
package app.recommendations

import androidx.databinding.ViewDataBinding
import answers.BlankGeneralViewHolder as BlankGeneralStreakViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class BlankGeneralAdapter(
    override var eventTag: String,
    override var contentData: CreateWithAnsweredBy<BlankGeneralModel>?,
    private val showStreak: Boolean?,
    private val weekStatus: WeekStatus?
): BaseSingleRowAdapter<CreateWithAnsweredBy<BlankGeneralModel>>() {

    /**
     * Holds the most recently created row holder; each call to createAndReturnRowViewHolder
     * replaces it.
     */
    private var currentRowViewHolder: BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>? = null

    // view type 219: new streak UI, 168: plain blank general view
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>> {
        currentRowViewHolder = if (viewType == 219) BlankGeneralStreakViewHolder(
            eventTag,
            viewDataBinding,
            showStreak,
            weekStatus
        ) else BlankGeneralViewHolder(
            eventTag,
            viewDataBinding
        )
        return currentRowViewHolder!!
    }

    override val layoutId: Int get() {
        val userStreak = contentData?.userStreak
        return if (userStreak != null && userStreak.enableNewStreakUI) R.layout.blank_gerernal_view_lw_three
        else  R.layout.unfilled_question_view_blank_general
    }

    /**
     * This must agree with layoutId and getLayoutId: when userStreak is null or its flag is false,
     * all three fall back to the plain layout and type 168.
     */
    override fun getItemViewType(position: Int): Int {
        val userStreak = contentData?.userStreak
        return if (userStreak != null && userStreak.enableNewStreakUI) 219
        else 168
    }

    override fun getLayoutId(viewType: Int): Int {
            return if (viewType == 219) R.layout.blank_gerernal_view_lw_three else R.layout.unfilled_question_view_blank_general
    }
}
