/*
 * Shifts every item after the first 30 pixels left so neighbouring items overlap, while the first
 * item keeps zero offsets.
 */
package app.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration2 : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.set(-30, 0, 0, 0)
        }
    }
}
