/*
 * Feeds a fixed list of theme icons to a RecyclerView, with one ShareCardViewHolder per item;
 * tapping an item passes its entry to the callback.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.share.ShareCardListIconDto

internal class ShareCardListAdapter(
    private val mContext: Context,
    private val list: List<ShareCardListIconDto>,
    private val callback: (ShareCardListIconDto) -> Unit
) :
    RecyclerView.Adapter<ShareCardViewHolder?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareCardViewHolder {
        // The view is inflated with the parent's context, while the constructor's context goes to
        // the holder for loading its border drawable.
        return ShareCardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.share_card_list_item,
                parent,
                false
            ), callback, mContext
        )
    }

    override fun onBindViewHolder(holder: ShareCardViewHolder, position: Int) {
        // The holder is rebound on every call, including its click listener, so a recycled holder
        // reports the item it currently shows.
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
