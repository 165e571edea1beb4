package com.miretra.android.adapteritems

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.mycards.SendCardNewResponse
import com.miretra.android.databinding.SendCardItemBinding
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

/** A header row of the send card list: the section's title and description. */
class ListHeaderItem(header: SendCardNewResponse.Result.Data.Header?) :
    BaseSingleRowAdapter<SendCardNewResponse.Result.Data.Header>() {
    override var contentData: SendCardNewResponse.Result.Data.Header? = header
    override val layoutId = R.layout.send_card_list_item

    override fun getLayoutId(viewType: Int): Int = layoutId

    // One view type per row kind of the list (the layout id is unique).
    override fun getItemViewType(position: Int): Int = R.layout.send_card_list_item

    override fun createAndReturnRowViewHolder(binding: ViewDataBinding, viewType: Int) =
        object : BaseRowViewHolder<SendCardNewResponse.Result.Data.Header>(binding) {
            override fun bindData(position: Int, item: SendCardNewResponse.Result.Data.Header) {
                (binding as SendCardItemBinding).tvTitle.text = item.title
                binding.tvText.text = item.description
            }
        }
}
