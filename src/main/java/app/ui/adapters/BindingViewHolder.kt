/*
 * Holder that pushes each item into its data binding. `bindData` sets the variable chosen by
 * `getBindingVariable` (`item` by default) to `map(item)`. Subclasses override either hook to
 * change the variable or the bound value.
 */
package app.ui.adapters

import androidx.databinding.ViewDataBinding
import app.dispatch.EventTagged
import com.miretra.android.BR as BindingVariables
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

abstract class BindingViewHolder<M>(viewDataBinding: ViewDataBinding) :
    BaseViewHolder<M>(viewDataBinding.root), EventTagged {
    private val binding: ViewDataBinding
    var mAdapter: BaseListAdapter<*>? = null
    override var eventTag: String = ""

init{
    this.binding = viewDataBinding
}

    open fun getBindingVariable(): Int {
       return BindingVariables.item
    }

    open fun map(item:M):Any? {
        return item
    }

    override fun bindData(position: Int, item: M) {
        binding.setVariable(getBindingVariable(), map(item))
        // Applies the binding at once rather than on the next frame, so the row shows the new item
        // straight away.
        binding.executePendingBindings()
    }
}
