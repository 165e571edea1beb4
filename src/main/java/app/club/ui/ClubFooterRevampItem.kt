/*
 * Wraps one ClubFooter as a single-row adapter that reports view type 160 and inflates
 * club_footer_revamp_layout through getLayoutId. The ClubFooterViewHolder it creates gets the
 * binding and this item, and the binding is also stored on the item.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.club.ui2.ClubFooterViewHolder
import app.databinding3.ClubFooterBinding5
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ClubFooterRevampItem(
    override var contentData: ClubFooter?,
    override var eventTag: String,
) : BaseSingleRowAdapter<ClubFooter>() {

    override val layoutId = R.layout.club_footer_layout
    lateinit var binding: ClubFooterBinding5

    override fun getItemViewType(position: Int): Int = 160

    override fun getLayoutId(viewType: Int) = R.layout.club_footer_revamp_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ClubFooter> {
        // binding stays unset until the first holder is created, so reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = viewDataBinding as ClubFooterBinding5
        return ClubFooterViewHolder(viewDataBinding, this)
    }
}
