package com.miretra.android.adapteritems

import androidx.databinding.ViewDataBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.mycards.SendCardCommonModel
import com.miretra.android.databinding.SendCardItemBinding
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * A card of the send card list: its section title and the card's path. A tap posts event 59 with
 * the card (SendCardFragment selects it).
 */
class TemplateCardItem(private val title: String, card: SendCardCommonModel) : BaseSingleRowAdapter<SendCardCommonModel>() {
    override var contentData: SendCardCommonModel? = card
    override val layoutId = R.layout.send_card_list_item

    override fun getLayoutId(viewType: Int): Int = layoutId

    // Not the header's view type, so the two rows keep their own holders.
    override fun getItemViewType(position: Int): Int = R.layout.send_card_list_item + 1

    override fun createAndReturnRowViewHolder(binding: ViewDataBinding, viewType: Int) =
        object : BaseRowViewHolder<SendCardCommonModel>(binding) {
            override fun bindData(position: Int, item: SendCardCommonModel) {
                // Holders are shared by all cards, so the title is read from the card (its section's).
                (binding as SendCardItemBinding).tvTitle.text = item.title ?: title
                binding.tvText.text = item.card.content
                binding.root.setOnClickListener { EventBus.postTagged(SEND_CARD_SELECTED, item) }
            }
        }

    companion object {
        const val SEND_CARD_SELECTED = 59
    }
}
