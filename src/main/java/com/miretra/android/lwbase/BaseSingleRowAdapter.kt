/*
 * Adapter that always reports exactly one data-bound row, built from contentData instead of a
 * list. Creating a row inflates the subclass's layout for the view type, lets the subclass build
 * the holder, and then gives that holder the adapter's eventTag and a reference to this adapter.
 */
package com.miretra.android.lwbase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventTagged
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

abstract class BaseSingleRowAdapter<M : Any> : BaseListAdapter<M>(), EventTagged {
    abstract val layoutId: Int

    abstract var contentData: M?

    override fun onBindDataWithPosition(holder: BaseViewHolder<M>, position: Int) {

        // When contentData is null, the elvis return skips binding, so the single row stays
        // unbound for that pass.
        if (holder is BaseRowViewHolder<*>) {
            (holder as BaseRowViewHolder<M>).bindData(position, contentData ?: return)
        }
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(viewType), parent, false)

        val baseSimpleViewHolder = createAndReturnRowViewHolder(binding, viewType)
        baseSimpleViewHolder.eventTag = eventTag
        baseSimpleViewHolder.mAdapter = this

        return baseSimpleViewHolder
    }

    abstract fun createAndReturnRowViewHolder(binding: ViewDataBinding, viewType: Int): BaseRowViewHolder<M>

    override fun getItemCount(): Int = 1

    abstract fun getLayoutId(viewType: Int): Int

    override var eventTag: String  = ""
}
