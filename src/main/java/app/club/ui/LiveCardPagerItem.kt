/*
 * Shows one LiveCardWrapper as a pager card. The holder loads the template's background image with
 * Glide into the root layout and sets the template content as the text. Both the whole card and
 * its action button post the same sticky tagged event pairing Screen.CLUBS with the template.
 * LiveCardViewHolder is an inner class so its click handlers can read this item's eventTag.
 */
package app.club.ui

import analytics.Screen
import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.databinding3.FillPathTextBinding
import app.dispatch.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.LiveCardBlankGeneralModel
import com.miretra.android.flow.clubs.model.LiveCardWrapper
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class LiveCardPagerItem(
    override var eventTag: String,
    override var contentData: LiveCardWrapper?,
): BaseSingleRowAdapter<LiveCardWrapper>() {

    override val layoutId: Int
        get() = R.layout.item_livecard_pager_layout

    override fun getLayoutId(position: Int) = R.layout.item_livecard_pager_layout

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ) = LiveCardViewHolder(viewDataBinding as FillPathTextBinding)

    inner class LiveCardViewHolder(private val binding: FillPathTextBinding): BaseRowViewHolder<LiveCardWrapper>(binding) {

        // Glide target of the current background load, kept so the next bind can cancel it; null
        // until the first bind.
        private var bgTarget: SimpleTarget<Drawable>? = null

        override fun bindData(position: Int, item: LiveCardWrapper) {
            super.bindData(position, item)
            // Clearing the previous target first stops an earlier, slower load from setting
            // another card's background on this recycled holder.
            bgTarget?.let { Glide.with(MireTraApplication.appContext).clear(it) }
            // Using the application context ties the request to the application rather than to an
            // activity or fragment lifecycle.
            bgTarget = Glide.with(MireTraApplication.appContext)
                .load(item.data.template.bgImageURL)
                .into(object: SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.rootLayout.background = resource
                }

                // The cleared image goes back to Glide, so the card stops drawing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.rootLayout.background = placeholder
                }
            })
            binding.fillPathTextView.text = item.data.template.content
            // Both the card and its start button post the card's template for the clubs screen
            binding.root.setSafeClickListener {
                EventBus.postStickyTagged(
                    255,
                    Pair(Screen.CLUBS, item.data.template),
                    eventTag
                )
            }
            binding.actionButton.setSafeClickListener {
                EventBus.postStickyTagged(
                    255,
                    Pair(Screen.CLUBS, item.data.template),
                    eventTag
                )
            }
        }
    }
}
