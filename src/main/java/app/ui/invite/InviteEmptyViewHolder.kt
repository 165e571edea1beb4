/*
 * View holder for an empty invite row; binding does nothing, so the row shows its layout
 * unchanged.
 */
package app.ui.invite

import android.view.View
import com.miretra.android.lwcommonui.BaseViewHolder

class InviteEmptyViewHolder(parentView: View): BaseViewHolder<Any>(parentView) {

    override fun bindData(
        position: Int,
        data: Any?
    ) {
    }
}
