/*
 * Section header in search results. After the base class binds the item, the title goes into the
 * label. The see-all text shows only when the header asks for it, and tapping it posts sticky
 * event 1041 with true.
 */
package friendship

import android.view.View
import androidx.databinding.ViewDataBinding
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.lwbase.BaseRowViewHolder
import app.common.setSafeClickListener
import app.databinding3.TextPairBinding2
import app.dispatch.EventBus

class SearchHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<HeaderModel<SearchedUserData, SearchHeaderModel>>(binding) {

    override fun bindData(position: Int, item: HeaderModel<SearchedUserData, SearchHeaderModel>) {
        super.bindData(position, item)
        // This cast throws if the holder was built with any other binding type.
        val mBinding = binding as TextPairBinding2
        mBinding.labelText.text = item.header?.title
        // Reset on every bind, so the title keeps its own casing even on a recycled row.
        mBinding.labelText.isAllCaps = false
        // A null header or a null or false flag hides see-all. The listener below is still set,
        // but a GONE view takes no taps.
        if (item.header?.showSeeAll == true) {
            mBinding.valueText.visibility = View.VISIBLE
        } else {
            mBinding.valueText.visibility = View.GONE
        }
        mBinding.valueText.setSafeClickListener {
            EventBus.postSticky(1041, true)
        }
    }

}
