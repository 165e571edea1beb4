/*
 * An adapter with an optional header row and one content row, where the subclass supplies separate
 * header and normal view types and the header's own data through getHeaderData(). The row count
 * and view types follow hasHeader(). onViewHolderCreated inflates the header or normal
 * data-binding layout, builds the holder through the subclass factories and stamps it with
 * eventTag. Binding shifts the position so that the content row is always branch 1: the header is
 * bound with getHeaderData(), and the content row gets a copy of the whole data list through
 * ListLoadCallback.
 */
package com.miretra.android.lwbase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import app.dispatch.EventTagged

abstract class BaseHeaderRecyclerNewAdapter<H, M> : BaseListAdapter<M>(), EventTagged {

    abstract val headerViewType: Int
    abstract val normalViewType: Int
    abstract override val eventTag: String

    final override fun getItemViewType(position: Int): Int =
        if (hasHeader()) {
            if (position == 0) headerViewType else normalViewType
        } else {
            normalViewType
        }

    private val _hasHeader: Boolean = true

    /**
     * Binding goes by row: the header row gets headerData and the content row the data list.
     */
    override fun onBindDataWithPosition(holder: BaseViewHolder<M>?, position: Int) {

        // Without a header the only row is the content row.
        when (if (hasHeader()) position else position + 1) {
            // Trace of the shift: with a header, positions 0 and 1 select branches 0 and 1.
            // Without one, position 0 becomes 1, so the header branch is never reached.
            0 -> {
                (holder as DBSimpleRowViewHolder<H?>).bindData(0, getHeaderData())
            }
            1 -> {
                // The list handed over is a new ArrayList of data, or an empty list when data is
                // null. A holder that is not a ListLoadCallback, or a null one, gets no call.
                if (holder == null || holder is ListLoadCallback<*>) (holder as ListLoadCallback<M>?)?.onItemsLoaded(
                        data?.let {
                            ArrayList(it)
                        } ?: arrayListOf()
                )
            }
        }
    }

    override fun getItemCount(): Int = if (hasHeader()) 2 else 1

    abstract fun hasHeader(): Boolean

    @LayoutRes
    abstract fun getHeaderLayoutResId(): Int

    abstract fun getHeaderData(): H?

    @LayoutRes
    abstract fun getNormalLayoutResId(): Int

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Any viewType other than headerViewType, including normalViewType, gets the normal
        // layout. The two values must therefore differ for the header to keep its own layout.
        val holder = if (viewType == headerViewType) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(mInflater, getHeaderLayoutResId(), parent, false)
            createHeaderHolder(binding)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(mInflater, getNormalLayoutResId(), parent, false)
            createNormalHolder(binding)
        }
        holder.eventTag = eventTag
        return holder
    }

    abstract fun createHeaderHolder(binding: ViewDataBinding): DBSimpleRowViewHolder<H>
    abstract fun createNormalHolder(binding: ViewDataBinding): DBSimpleRowViewHolder<M>

}
