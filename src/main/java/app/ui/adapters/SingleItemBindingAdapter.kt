/*
 * Adapter base for a list with exactly one data-bound row. The row's content comes from
 * `getContentData` at bind time, not from the adapter's data list. On creation the adapter
 * inflates the subclass's layout, builds the holder, and gives it the `eventTag` and a reference
 * to this adapter.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventTagged
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

abstract class SingleItemBindingAdapter<M> : BaseListAdapter<M>(),
    EventTagged {
    private var defaultEventTag: String = ""

    abstract override val eventTag: String

    /**
     * May return null; the single row is then left unbound.
     */
    abstract fun getContentData(): M?

    override fun onBindDataWithPosition(holder: BaseViewHolder<M>?, position: Int) {

        if (holder is BindingViewHolder<*>)
            // Holders that are not `BindingViewHolder`s are skipped.
            getContentData()?.let { (holder as BindingViewHolder<M>).bindData(position, it) }
    }

    abstract fun getLayoutId(position: Int): Int

    override fun getItemCount(): Int {
        // Always one row, whatever `getContentData` returns.
        return 1
    }

    abstract fun createViewHolder(binding: ViewDataBinding, position: Int): BindingViewHolder<M>

    override fun onViewHolderCreated(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                getLayoutId(position),
                viewGroup,
                false
            )
        val holder = createViewHolder(binding, position)
        holder.eventTag = eventTag
        // Unlike `BindingListAdapter`, this adapter gives the holder a back reference through
        // `mAdapter`.
        holder.mAdapter = this

        return holder
    }
}
