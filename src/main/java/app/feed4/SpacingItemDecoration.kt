/*
 * Adds space around RecyclerView items based on whether the list scrolls vertically, horizontally
 * or as a grid. The layout kind is either given to the constructor or detected from the layout
 * manager on the first offset request. After that it is kept for every later call.
 */
package app.feed4

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private var layoutType: Int = -1
) : RecyclerView.ItemDecoration() {



    companion object {
        private const val TYPE_VERTICAL = 0
        private const val TYPE_HORIZONTAL = 1
        private const val TYPE_GRID = 2
    }

    /**
     * GridLayoutManager is checked first. Any other manager must be non-null or the !! throws, and
     * its scroll direction then picks vertical or horizontal.
     */
    private fun resolveLayoutType(layoutManager: RecyclerView.LayoutManager?): Int {
        return when (layoutManager) {
            is GridLayoutManager -> TYPE_GRID
            else -> if (layoutManager!!.canScrollVertically()) TYPE_VERTICAL else TYPE_HORIZONTAL
        }
    }

    private fun applyOffsets(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager?,
        position: Int,
        itemCount: Int
    ) {
        // A value of -1 means the kind is not yet known. Once it is resolved, a later change of
        // layout manager is not detected.
        if (layoutType == -1) {
            layoutType = resolveLayoutType(layoutManager)
        }
        when (layoutType) {
            TYPE_HORIZONTAL -> {
                // Every item gets a leading gap and only the last item gets a trailing one, so
                // neighbours end up spacing apart rather than twice that.
                outRect.left = spacing
                outRect.right = if (position == itemCount - 1) spacing else 0
                outRect.top = spacing
                outRect.bottom = spacing
            }
            TYPE_VERTICAL -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = if (position == itemCount - 1) spacing else 0
            }
            TYPE_GRID -> {
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.getSpanCount()
                    val rowCount = itemCount / spanCount
                    val col = position % spanCount
                    // Column 0 gets the full spacing on the left and (spacing - 8) / 2 on the
                    // right; every other column gets the reverse. With spacing 24, that is 24 and
                    // 8. The bottom offset is not set.
                    outRect.left = if (col == 0) spacing else (spacing - 8) / 2
                    outRect.right = if (col == 0) (spacing - 8) / 2 else spacing
                    outRect.top = spacing / 2
                }
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the item count from the RecyclerView state, so the last item is found against the
        // current layout pass.
        val itemCount =  state.getItemCount()
        val adapterPosition = parent.getChildViewHolder(view).adapterPosition
        applyOffsets(outRect, parent.layoutManager, adapterPosition, itemCount)
    }
}
