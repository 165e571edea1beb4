/*
 * Wraps one ClubFooter as a single-row adapter that reports view type 160 and inflates
 * club_footer_layout. When the base adapter supplies the inflated binding, this item keeps it and
 * builds a ClubFooterViewHolder from that binding and itself.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.club.ui2.ClubFooterViewHolder
import app.databinding3.ClubFooterBinding3
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ClubFooterItem2(
    override var contentData: ClubFooter?,
    override var eventTag: String,
) : BaseSingleRowAdapter<ClubFooter>() {

    override val layoutId = R.layout.club_footer_layout
    lateinit var binding: ClubFooterBinding3

    override fun getItemViewType(position: Int): Int = 160

    override fun getLayoutId(viewType: Int): Int = R.layout.club_footer_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<ClubFooter> {
        // The cast throws ClassCastException if the binding was inflated from a layout that does
        // not produce ClubFooterBinding3.
        binding = viewDataBinding as ClubFooterBinding3
        return ClubFooterViewHolder(viewDataBinding, this)
    }
}
