/*
 * Supplies a single feed row for a general blank entry and passes the highlight flag and week
 * status through to a BlankGeneralViewHolder. It keeps the holder it last created so that
 * onItemClick can forward a tap to that holder's handleClick.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.BlankGeneralViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class BlankGeneralItem(override var eventTag: String,
                       override var contentData: CreateWithAnsweredBy<BlankGeneralModel>?,
                       private val highlighted: Boolean?,
                       private val weekStatus: WeekStatus?
) : BaseSingleRowAdapter<CreateWithAnsweredBy<BlankGeneralModel>>() {


    /**
     * Holds only the most recently created holder, because each createAndReturnRowViewHolder call
     * overwrites it.
     */
    private var blankViewHolder: BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>? = null
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>> {
        return BlankGeneralViewHolder(eventTag,viewDataBinding,highlighted, weekStatus).also {
            blankViewHolder = it
        }
    }

    override val layoutId: Int = R.layout.blank_gerernal_view_lw_three

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * Does nothing until a holder has been created, because blankViewHolder is still null before
     * then.
     */
    fun onItemClick(item:CreateWithAnsweredBy<BlankGeneralModel>){
        blankViewHolder?.handleClick(item)
    }

    override fun getItemViewType(position: Int): Int  = 219
}
