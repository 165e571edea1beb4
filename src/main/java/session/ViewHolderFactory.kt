/*
 * Maps a RecyclerView view-type integer to the matching view holder, each built around a view from
 * its own createView for the given parent. Codes come from ItemViewType; an unknown code such as 0
 * yields an EmptyViewHolder instead of failing.
 */
package session

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.viewholder.EmptyViewHolder
import ui.viewholder.ReactionViewHolder
import ui.viewholder.UbuntuByViewHolder

class ViewHolderFactory {


    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemViewType.REACTION_TEMPLATE.TEMPLATE -> ReactionViewHolder(
                ReactionViewHolder.createView(parent)
            )

            ItemViewType.UBUNTUBY_LIST_ITEM.TEMPLATE -> UbuntuByViewHolder(
                UbuntuByViewHolder.createView(parent)
            )

            else -> EmptyViewHolder(EmptyViewHolder.createView(parent))

        }
    }

    /**
     * TEMPLATE is the view-type integer matched in createViewHolder; for example, 38 selects
     * UbuntuByViewHolder.
     */
    enum class ItemViewType(val TEMPLATE: Int) {
        REACTION_TEMPLATE(14),
        UBUNTUBY_LIST_ITEM(38)
    }
}
