/*
 * Lists club members, each bound to its profile-contact model. A tap on a row reports that row's
 * current adapter position to the callback supplied in the constructor.
 */
package app.club.ui

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.ProfileContactModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import org.koin.core.component.KoinComponent

class ClubMemberListAdapter(
    override var eventTag: String,
    data: List<ProfileContactModel>,
    val callback: (Int) -> Unit
) : BaseDataBindingAdapter<ProfileContactModel>(), KoinComponent {

    init {
        setData(data)
    }

    override fun createDBSimpleViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ProfileContactModel> =
        MemberViewHolder(binding, callback)

    inner class MemberViewHolder(private val binding: ViewDataBinding, callback: (pos: Int) ->
    Unit) : BaseRowViewHolder<ProfileContactModel>(binding) {
        // Each member model is bound through binding variable 108.
        override val bindingVariable: Int
            get() = 108

        private fun onItemClick(holder: MemberViewHolder, view: View) {
            // Reads adapterPosition at click time rather than the bound position, so the value
            // reflects later moves. It is RecyclerView.NO_POSITION (-1) when the holder is no
            // longer attached to the adapter.
            callback(holder.adapterPosition)
        }

        override fun bindData(position: Int, obj: ProfileContactModel) {
            super.bindData(position, obj)
            // The pending bindings are run before the click listener is set, so the row shows its
            // data at once. The listener is replaced on each rebind.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                onItemClick(this, it)
            }
        }
    }

    @LayoutRes
    override fun getLayoutId(position: Int): Int {
        return R.layout.club_member_list_item
    }
}
