/*
 * Lists contact models in one layout and reports taps by position. The data is loaded once at
 * construction. Each holder names BindingVariables.model as its binding variable, and a row click
 * calls callback with the holder's position.
 */
package app.wellavel

import androidx.databinding.ViewDataBinding
import app.BR as BindingVariables
import app.club.revamp.LayoutIds
import app.ui.adapters.BindingListAdapter
import app.ui.adapters.BindingViewHolder
import com.miretra.android.club.domain.model.WellaVelContactModel
import org.koin.core.component.KoinComponent

/*
Adapter to display Club's Contacts
 */
class WellaVelContactAdapter(
        override val eventTag: String,
        data: List<WellaVelContactModel>,
        val callback: (Int) -> Unit
): BindingListAdapter<WellaVelContactModel>(), KoinComponent {

    init {
        setData(data)
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BindingViewHolder<WellaVelContactModel> {
        return WellaVelContactViewHolder(viewDataBinding, callback)
    }

    override fun getLayoutId(position: Int): Int {
        return LayoutIds.itemWellaVelContact
    }

    inner class WellaVelContactViewHolder(
            private val binding: ViewDataBinding,
            callback: (Int) -> Unit
    ): BindingViewHolder<WellaVelContactModel>(binding) {

        override fun bindData(viewType: Int, item: WellaVelContactModel) {
            super.bindData(viewType, item)
            binding.executePendingBindings()
            // adapterPosition is read when the click happens, so it stays correct after items
            // move. The holder's callback parameter is not a property, so this call uses the
            // adapter's callback.
            binding.root.setOnClickListener {
                callback(adapterPosition)
            }

        }

        override fun getBindingVariable(): Int = BindingVariables.model

    }

}
