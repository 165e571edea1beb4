/*
 * Shows one ambassador card as a single-row list item. The base adapter asks for the layout and
 * view type, then builds an AmbassadorCardViewHolder through createAndReturnRowViewHolder. On each
 * bind, the holder runs the base bind first. It may then put a stored ambassador into binding
 * variable 1, hook the learn-more button to post the card's CTA url tagged with eventTag, and
 * flush the bindings.
 */
package app.adapters

import android.widget.Button
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.AmbassadorCardModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class AmbassadorCardItem(
    override var contentData: AmbassadorCardModel?,
    override var eventTag: String
): BaseSingleRowAdapter<AmbassadorCardModel>() {

    private val layoutResId: Int = R.layout.ambassador_card_view

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<AmbassadorCardModel> {

        return AmbassadorCardViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId

    /**
     * Returns the same constant for every position, since this adapter holds only one kind of row.
     */
    override fun getItemViewType(position: Int): Int = 218

    override val layoutId: Int get() = layoutResId


    class AmbassadorCardViewHolder(
             private var binding: ViewDataBinding
    ): BaseRowViewHolder<AmbassadorCardModel>(binding) {

        override fun bindData(viewType: Int, item: AmbassadorCardModel) {
            super.bindData(viewType, item)
            val root = binding.root
            // Without an ambassador on the profile, fall back to the stored ambassador
            if(item.profile?.ambassador == null)
                binding.setVariable(1, AppPrefs.getAmbassadorObject())

            val promoButton = root.findViewById<Button>(ResourceIds.learnMore)
            // The listener is set on every bind, so a recycled holder posts the url of the item it
            // was last bound to.
            promoButton.setSafeClickListener { EventBus.postStickyTagged(
                1121,
                item.cta.url, eventTag
            )}

            binding.executePendingBindings()
        }


    }
}
