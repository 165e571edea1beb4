/*
 * Shows a single removed-post row through BaseSingleRowAdapter. The row is backed by a
 * PostRemovedViewHolder that reports actions on the item to the callback.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.databinding3.ItemStatsBinding
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.JalnoRaRemoved
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PostRemovedAdapter(
    override var contentData: JalnoRaRemoved?,
    override var eventTag: String,
    private val callback: (position: Int, item: JalnoRaRemoved, action: PostRemovedViewHolder.PostRemovedAction) ->
    Unit
) : BaseSingleRowAdapter<JalnoRaRemoved>() {

    /**
     * This property is set only in createAndReturnRowViewHolder. Reading it before a holder has
     * been created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemStatsBinding

    override val layoutId = R.layout.item_post_removed

    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<JalnoRaRemoved> {
        // The cast throws ClassCastException if the inflated binding is not an ItemStatsBinding.
        this.binding = binding as ItemStatsBinding
        return PostRemovedViewHolder(binding, this, callback)
    }

    /**
     * Returns item_post_removed for every position.
     */
    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int {
        return 165
    }
}
