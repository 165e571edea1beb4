/*
 * Base list adapter that inflates each row with data binding, lets the subclass pick the layout
 * per view type and build the row holder, then binds each position's item from the adapter's data
 * list. The adapter copies its own eventTag into every holder it creates, so a tag changed later
 * does not reach holders that already exist.
 */
package com.miretra.android.lwbase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dispatch.EventTagged
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

abstract class BaseDataBindingAdapter<T : Any> : BaseListAdapter<T>(), EventTagged {

    override var eventTag: String = ""

    override fun onBindDataWithPosition(holder: BaseViewHolder<T>, position: Int) {
        if (holder is BaseRowViewHolder<*>) {
            (holder as BaseRowViewHolder<T>).bindData(position, data[position])
        }
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): BaseRowViewHolder<T> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(viewType), parent, false)
        val baseSimpleViewHolder = createDBSimpleViewHolder(binding, viewType)
        baseSimpleViewHolder.eventTag = eventTag
        return baseSimpleViewHolder
    }

    abstract fun createDBSimpleViewHolder(binding: ViewDataBinding, viewType: Int): BaseRowViewHolder<T>

    abstract fun getLayoutId(viewType: Int): Int
}
