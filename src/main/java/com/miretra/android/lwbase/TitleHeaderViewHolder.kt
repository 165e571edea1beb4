/*
 * A holder for a titled horizontal row. bindAdapter installs the adapter on the inherited
 * recyclerView, and setTitle writes the row's title TextView.
 */
package com.miretra.android.lwbase

import android.view.View
import android.widget.TextView
import com.miretra.android.R
import com.miretra.android.lwcommonui.AdapterContract

class TitleHeaderViewHolder constructor(itemView: View) :
    HorizontalViewHolder(itemView) {

    /**
     * Throws ClassCastException unless the adapter is a FriendSuggestionCarouselAdapter.
     */
    override fun bindAdapter(adapter: AdapterContract) {
        recyclerView.adapter = (adapter as FriendSuggestionCarouselAdapter)
    }

    fun setTitle(title: String) {
        itemView.findViewById<TextView>(R.id.title).text = title
    }
}
