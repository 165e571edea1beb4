/*
 * Builds a single-layout adapter for AdapterContract items, handing the given row layout id
 * straight to SingleLayoutAdapter.
 */
package contacts.select

import android.view.View
import app.ui.contacts.ContactViewHolder
import com.miretra.android.lwbase.SingleLayoutAdapter
import com.miretra.android.lwcommonui.AdapterContract
import com.miretra.android.lwcommonui.BaseViewHolder

class ContactHolderFactory(rowLayout: Int) : SingleLayoutAdapter<AdapterContract>(rowLayout) {
    override fun createViewHolder(itemView: View): BaseViewHolder<Any> {
        // Every row view this adapter creates is wrapped in this same holder type.
        return ContactViewHolder(itemView)
    }
}
