/*
 * Adapter for a single title row. It binds a TitleModel into the weekly title layout under a fixed
 * view type.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class TitleRow(
    override var eventTag: String,
    override var contentData: TitleModel?
) : BaseSingleRowAdapter<TitleModel>() {

    override val layoutId = R.layout.weekly_title

    override fun getItemViewType(viewType: Int): Int {
        // Returned for any viewType argument.
        return 74
    }

    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }


    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int,
    ): BaseRowViewHolder<TitleModel> {
        return TitleViewHolder(viewDataBinding)
    }

    /**
     * Adds nothing to BaseRowViewHolder, so binding relies entirely on the base holder.
     */
    class TitleViewHolder(viewDataBinding: ViewDataBinding) : BaseRowViewHolder<TitleModel>(viewDataBinding)

}
