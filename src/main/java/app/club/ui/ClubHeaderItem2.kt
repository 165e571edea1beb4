/*
 * Wraps one ClubHeader as a single-row adapter with view type 158 and the club_header_layout
 * layout. It casts and stores the supplied binding, then hands that binding and this item to a new
 * ClubHeaderViewHolder.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.club.ui2.ClubHeaderViewHolder
import app.databinding3.ClubHeaderBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import org.koin.core.component.KoinComponent

class ClubHeaderItem2(
    override var contentData: ClubHeader?,
    override var eventTag: String,
) : BaseSingleRowAdapter<ClubHeader>(), KoinComponent {

    override val layoutId = R.layout.club_header_layout
    lateinit var binding: ClubHeaderBinding

    override fun getItemViewType(position: Int): Int = 158

    override fun getLayoutId(viewType: Int) = R.layout.club_header_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ClubHeader> {
        binding = viewDataBinding as ClubHeaderBinding
        // The binding's clubId variable is set to null before the ClubHeaderViewHolder is
        // constructed, so the holder starts from a binding with no club id assigned.
        binding.clubId = null
        return ClubHeaderViewHolder(viewDataBinding, this)
    }
}
