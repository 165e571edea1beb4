/*
 * Binds a ClubFooter row model into a list row through data binding. bindData must run before
 * anything reads footer, because that lateinit field is set only there.
 */
package app.club.ui2

import androidx.databinding.ViewDataBinding
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubFooter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import org.koin.core.component.KoinComponent

class ClubFooterViewHolder(
    private var binding: ViewDataBinding,
    private val adapter: BaseListAdapter<*>,
) : BaseRowViewHolder<ClubFooter>(binding) , KoinComponent{

    private lateinit var footer: ClubFooter

    override fun bindData(position: Int, data: ClubFooter) {
        super.bindData(position, data)
        footer = data
        // 98 is the data-binding variable id of the row model
        binding.setVariable(98, footer)
        // Flushes the binding at once, so a recycled row shows the new footer rather than the
        // previous row's values.
        binding.executePendingBindings()
    }
}
