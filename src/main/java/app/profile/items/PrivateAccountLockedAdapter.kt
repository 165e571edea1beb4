/*
 * Shows one row in item_private_account_locked_layout, built from a PrivateAccountLockedStateDTO.
 * Its holder binds only the event tag to the layout's viewModel variable and does not read the
 * item.
 */
package app.profile.items

import androidx.databinding.ViewDataBinding
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PrivateAccountLockedAdapter(override var contentData: PrivateAccountLockedStateDTO?) :
    BaseSingleRowAdapter<PrivateAccountLockedStateDTO>() {

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * getLayoutId returns this layout for every position, and getItemViewType returns a single
     * fixed type.
     */
    override val layoutId = R.layout.item_private_account_locked_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<PrivateAccountLockedStateDTO> {
        return PrivateAccountLockedViewHolder(viewDataBinding)
    }

    override fun getItemViewType(position: Int): Int {
        return 195
    }

    class PrivateAccountLockedViewHolder(private var binding: ViewDataBinding) :
        BaseRowViewHolder<PrivateAccountLockedStateDTO>(binding) {

        override fun bindData(position: Int, item: PrivateAccountLockedStateDTO) {
            super.bindData(position, item)
            binding.setVariable(BR.viewModel, eventTag)
            // Applies the tag at once instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
