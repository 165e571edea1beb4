/*
 * Binds a removed-post row and reports taps to the callback with adapter position, model and a
 * PostRemovedAction: the thumbnail reports CLOSE and hides the thumbnail and both texts, the
 * sub-label reports UNDO.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.common.hide
import app.databinding3.ItemStatsBinding
import com.miretra.android.flow.clubs.model.JalnoRaRemoved
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import org.koin.core.component.KoinComponent

class PostRemovedViewHolder(private var binding: ViewDataBinding,
                            private val adapter: BaseListAdapter<*>,
                            private val callback: (Int, JalnoRaRemoved, PostRemovedAction) -> Unit)
                                                : BaseRowViewHolder<JalnoRaRemoved>(binding), KoinComponent {
    private lateinit var contentModel : JalnoRaRemoved

    override fun bindData(position: Int, item: JalnoRaRemoved) {
        super.bindData(position, item)

        contentModel = item
        // generated data-binding id of the layout variable
        binding.setVariable(98, item)
        binding.executePendingBindings()

        // The cast assumes the holder was built with an ItemStatsBinding; any other binding throws
        // ClassCastException.
        val itemStatsBinding = binding as ItemStatsBinding

        itemStatsBinding.thumbnail.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects the current position, which may
            // differ from the one passed to bindData.
            callback(adapterPosition, contentModel, PostRemovedAction.CLOSE)
            itemStatsBinding.thumbnail.hide()
            itemStatsBinding.valueText.hide()
            itemStatsBinding.labelText.hide()
        }
        itemStatsBinding.subLabelText.setOnClickListener {
            callback(adapterPosition, contentModel, PostRemovedAction.UNDO)
        }
    }

    enum class PostRemovedAction {
        UNDO,
        CLOSE
    }
}
