package app.binding

import androidx.recyclerview.widget.RecyclerView

/** Lets a list inside a scrolling parent hand its scrolling to the parent (false) or keep it (true). */
fun RecyclerView.setNestedScrolling(enabled: Boolean) {
    isNestedScrollingEnabled = enabled
}
