package com.miretra.android.lwbase

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventTagged
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Binds the item returned by map() to bindingVariable, and binds the holder's eventTag to variable
 * 41.
 */
abstract class BaseRowViewHolder<M>(private val viewDataBinding: ViewDataBinding)
    : BaseViewHolder<M>(viewDataBinding.root), EventTagged {

    var mAdapter: BaseListAdapter<*>? = null

    override var eventTag: String = ""
        set(value) {

            field = value
        }

    override fun bindData(position: Int, item: M) {

        // map() lets a subclass bind a derived value instead of the raw item.
        viewDataBinding.setVariable(bindingVariable, map(item))
        // 41 is the binding variable id of the event tag
        viewDataBinding.setVariable(41, eventTag)
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous item's values.
        viewDataBinding.executePendingBindings()
    }

    // binding variable id the mapped item is bound to
    open val bindingVariable: Int
        get() = 98

    protected fun runIfValidPos(func: (pos: Int) -> Unit) {

        val pos = adapterPosition

        if (pos != RecyclerView.NO_POSITION || pos >= 0) {
            func(pos)
        }
    }

    open fun handleClick(item: CreateWithAnsweredBy<BlankGeneralModel>) {
    }

    open fun map(o: M): Any? = o
}

/** The holders of the header and two-type adapters, under the name they use. */
typealias DBSimpleRowViewHolder<M> = BaseRowViewHolder<M>
