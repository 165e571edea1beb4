/*
 * Base list adapter that inflates a data-binding layout for each row and passes each row's item to
 * a `BindingViewHolder`. Subclasses choose the layout id and build the holder for a position.
 * `onViewHolderCreated` inflates the layout, creates the holder and copies the adapter's
 * `eventTag` into it. `onBindDataWithPosition` then hands the item at that index of `data` to the
 * holder.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.dispatch.EventTagged
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

abstract class BindingListAdapter<T> : BaseListAdapter<T>(), EventTagged {
    private var defaultEventTag: String = ""

    abstract override val eventTag: String

    override fun onBindDataWithPosition(holder: BaseViewHolder<T>?, position: Int) {
        // Holders that are not `BindingViewHolder`s are left unbound.
        if (holder is BindingViewHolder<*>) {
            (holder as BindingViewHolder<T>).bindData(position, data[position])
        }
    }

    abstract fun getLayoutId(position:Int): Int

    abstract fun createViewHolder(binding:ViewDataBinding, position: Int):BindingViewHolder<T>


    override fun onViewHolderCreated(viewGroup: ViewGroup, position: Int): BindingViewHolder<T> {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(viewGroup.context),
                getLayoutId(position),
                viewGroup,
                false
            )
        val holder =createViewHolder(binding,position)
        // Copies the tag at creation so the holder can tag the events it posts with this adapter's
        // tag.
        holder.eventTag = eventTag
        return holder
    }
}
