/*
 * Supplies the row adapter for a single invite card: it reports one fixed layout resource and
 * builds an InviteHolder from the binding, keeping the holder it creates in a private field.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import answers.InviteHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.InviteModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

internal class InviteRow(
    override var eventTag: String,
    override var contentData: InviteModel?
) : BaseSingleRowAdapter<InviteModel>() {

    /**
     * Replaced on every call to createAndReturnRowViewHolder, so it refers only to the most
     * recently created holder.
     */
    private var inviteHolder: InviteHolder? = null

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        rowType: Int
    ): BaseRowViewHolder<InviteModel> {
        return InviteHolder(eventTag, viewDataBinding).also {
            inviteHolder = it
        }
    }

    override val layoutId: Int
        get() = R.layout.profile_invite_card_view

}
