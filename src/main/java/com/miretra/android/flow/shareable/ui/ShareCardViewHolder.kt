/*
 * Shows one theme icon in the share-card picker and reports taps to the callback. The border
 * methods toggle a selection outline and work only after bind has set mBinding.
 */
package com.miretra.android.flow.shareable.ui

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.share.ShareCardListIconDto
import app.databinding3.ShareCardIconBinding

class ShareCardViewHolder(
    itemView: View,
    private val callback: (ShareCardListIconDto) -> Unit,
    private val mContext: Context
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Set by bind; setSelectedBorder and clearBorder throw UninitializedPropertyAccessException if
     * called before it.
     */
    lateinit var mBinding: ShareCardIconBinding

    fun bind(data: ShareCardListIconDto) {
        // The non-null assertion throws if DataBindingUtil.bind returns null for this item view.
        mBinding = DataBindingUtil.bind(itemView)!!
        mBinding.setIconDto(data)
        // The icon image is set directly from iconResId, in addition to passing the whole dto to
        // the binding.
        mBinding.icon.setImageResource(data.iconResId)
        mBinding.container.setOnClickListener {
            callback(data)
        }
    }

    fun setSelectedBorder() {
        mBinding.container.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.circular_border_5dp
        )
    }

    fun clearBorder() {
        // Besides removing the outline, this sets all padding to zero; setSelectedBorder changes
        // only the background.
        mBinding.container.background = null
        mBinding.container.setPadding(0, 0, 0, 0)
    }
}
