/*
 * An adapter with two fixed view types: position 0 uses the header type (1), and every other
 * position uses the normal type (2). onViewHolderCreated passes the view type to the subclass's
 * layout and holder factories and stamps each holder with eventTag. onBindDataWithPosition binds
 * one list element per row, by position, so the header row shows element 0 of the same list.
 */
package com.miretra.android.lwbase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import app.dispatch.EventTagged

abstract class BaseTwoTypeRecyclerAdapter<T> : BaseListAdapter<T>(), EventTagged {

    /**
     * These values are fixed, and they are the values that reach the subclass's layout and holder
     * factories as viewType.
     */
    private val headerViewType: Int = 1
    private val normalViewType: Int = 2
    abstract override val eventTag: String
    override fun getItemViewType(position: Int) =
        if (position == 0) headerViewType else normalViewType

    /**
     * The item is getData()[position], so the list must hold an element for every row, including
     * the header at index 0. Holders that are not DBSimpleRowViewHolder are skipped.
     */
    override fun onBindDataWithPosition(holder: BaseViewHolder<T>?, position: Int) {
        val c = holder
        if(holder is DBSimpleRowViewHolder<*>) {
            (c as DBSimpleRowViewHolder<T>).bindData(position, getData()[position])
        }
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): DBSimpleRowViewHolder<T> {
        val mInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Only viewType 1 takes the header path; any other value builds a normal holder.
        if (viewType == headerViewType) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    mInflater,
                    getHeaderLayoutResId(viewType),
                    parent,
                    false
                )
            val holder: DBSimpleRowViewHolder<T> = createHeaderHolder(binding, viewType)
            holder.eventTag = eventTag
            return holder
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                    mInflater,
                    getNormalLayoutResId(viewType),
                    parent,
                    false
                )
            val holder: DBSimpleRowViewHolder<T> = createNormalHolder(binding, viewType)
            holder.eventTag = eventTag
            return holder
        }
    }

    @LayoutRes
    abstract fun getHeaderLayoutResId(viewType: Int): Int

    @LayoutRes
    abstract fun getNormalLayoutResId(viewType: Int): Int


    abstract fun createHeaderHolder(binding: ViewDataBinding, viewType: Int): DBSimpleRowViewHolder<T>

    abstract fun createNormalHolder(binding: ViewDataBinding, viewType: Int): DBSimpleRowViewHolder<T>


}
