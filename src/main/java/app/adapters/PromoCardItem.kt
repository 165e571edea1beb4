/*
 * Shows one promo card as a single-row list item. Its only behavior is a click on the promo image,
 * which posts the whole PromoCardModel as a sticky event tagged with eventTag. Apart from the base
 * bind, the holder sets no binding variables and does not flush bindings.
 */
package app.adapters

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class PromoCardItem(
    override var contentData: PromoCardModel?,
    override var eventTag: String
): BaseSingleRowAdapter<PromoCardModel>() {

    private val layoutResId: Int = R.layout.promo_card_view

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PromoCardModel> {

        return PromoCardViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 157

    override val layoutId: Int get() = layoutResId


    class PromoCardViewHolder(
             private var binding: ViewDataBinding
    ): BaseRowViewHolder<PromoCardModel>(binding) {

        override fun bindData(viewType: Int, item: PromoCardModel) {
            super.bindData(viewType, item)
            val root = binding.root

            // The view is looked up by id on each bind, and the new listener replaces any earlier
            // one, so a recycled holder posts the item it was last bound to.
            val promoButton = root.findViewById<ImageView>(ResourceIds.iv_promo_card)
            promoButton.setSafeClickListener { EventBus.postStickyTagged(
                250,
                item, eventTag
            )}
        }


    }
}
