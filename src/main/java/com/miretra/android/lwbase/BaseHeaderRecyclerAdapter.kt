/*
 * A RecyclerView adapter with at most two rows: an optional header row and a single content row
 * that takes the whole data list at once instead of one item per row. getItemCount and
 * getItemViewType both follow hasHeader(), so the subclass must answer it the same way for the
 * whole time the rows are shown. onViewHolderCreated inflates a data-binding layout for the view
 * type and asks the subclass for the matching holder. onBindDataWithPosition then sends the header
 * row to bindData and the content row to ListLoadCallback.onItemsLoaded, and every holder carries
 * the adapter's eventTag.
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

abstract class BaseHeaderRecyclerAdapter<H, M> : BaseListAdapter<M>(), EventTagged {

    abstract val headerViewType: Int
    abstract override val eventTag: String

    // the normal rows use the view type right after the header's
    final override fun getItemViewType(position: Int) =
        if (hasHeader()) if (position == 0) headerViewType else headerViewType + 1 else headerViewType + 1

    private val _hasHeader: Boolean = true

    /**
     * With a header, position 0 is bound with a null item and position 1 receives a fresh copy of
     * data, or an empty list when data is null. Without a header, position 0 is the content row
     * and takes the same list. In both cases a holder that does not implement ListLoadCallback is
     * left unbound.
     */
    override fun onBindDataWithPosition(holder: BaseViewHolder<M>?, position: Int) {
        val c = holder
        when {
            hasHeader() -> {
                when (position) {
                    0 -> {
                        if (c != null) {
                            c.bindData(position,null)

                        }
                    }
                    1 -> {
                        // A null holder passes this check, but the safe call then does nothing.
                        if (c == null || c is ListLoadCallback<*>) (c as ListLoadCallback<M>?)?.onItemsLoaded(
                                data?.let {
                                    ArrayList(it)
                                } ?: arrayListOf()
                        )
                    }
                }
            }
            else -> {
                (c as? ListLoadCallback<M>)?.onItemsLoaded(
                        data?.let {
                            ArrayList(it)
                        } ?: arrayListOf()
                )
            }
        }
    }

    /**
     * The count is one header row plus one content row and does not depend on how many items data
     * holds.
     */
    override fun getItemCount(): Int = if (hasHeader()) 2 else 1

    abstract fun hasHeader(): Boolean

    @LayoutRes
    abstract fun getHeaderLayoutResId(): Int

    @LayoutRes
    abstract fun getNormalLayoutResId(): Int

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Only headerViewType gets the header layout; any other value, including headerViewType +
        // 1, gets the normal layout.
        val holder = if (viewType == headerViewType) {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(mInflater, getHeaderLayoutResId(), parent, false)
            createHeaderHolder(binding)
        } else {
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(mInflater, getNormalLayoutResId(), parent, false)
            createNormalHolder(binding)
        }
        // Each holder gets the adapter's eventTag before it is returned, whichever branch built
        // it.
        holder.eventTag = eventTag
        return holder
    }
    abstract fun createHeaderHolder(binding: ViewDataBinding): DBSimpleRowViewHolder<H>
    abstract fun createNormalHolder(binding: ViewDataBinding): DBSimpleRowViewHolder<M>

}
