/*
 * Binds a gift row whose call-to-action shares a snapshot of the gift card. Each bind first
 * disables and greys the CTA, since a reused holder may still carry the enabled state from an
 * earlier row. It then sets a click listener that captures card_gift_convo as a bitmap and posts
 * it as a sticky event tagged with eventTag. Glide loads the image URL from the dto given to the
 * constructor, not from the bound item, into gift_convo_image, and the listener re-enables the CTA
 * on success.
 */
package com.miretra.android.flow.conversations.vh

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.GiftConvoDto
import com.miretra.android.lwbase.BaseRowViewHolder

class GiftConvoViewHolder(
    override var eventTag: String, private val viewDataBinding: ViewDataBinding,private val giftConvoDto: GiftConvoDto?
) : BaseRowViewHolder<GiftConvoDto>(viewDataBinding) {

    private fun updateShareButton(enableStatus: Boolean) {
        viewDataBinding.root.findViewById<TextView>(ResourceIds.gift_convo_cta).apply {
            this.isEnabled = enableStatus
            this.isClickable = enableStatus
            this.backgroundTintList = if (enableStatus) {
                ColorStateList.valueOf(
                    this.context.resources.getColor(
                        R.color.colorPrimaryCta
                    )
                )
            } else {
                ColorStateList.valueOf(this.context.resources.getColor(R.color.brown_grey))
            }
        }
    }

    override fun bindData(position: Int, item: GiftConvoDto) {
        super.bindData(position, item)
        updateShareButton(false)
        viewDataBinding.root.findViewById<TextView>(ResourceIds.gift_convo_cta).apply {
            setSafeClickListener {
                // The card is looked up at click time, so the bitmap reflects the card as drawn
                // then, including the loaded image.
                val viewCreated: CardView = viewDataBinding.root.findViewById(
                    ResourceIds.card_gift_convo
                )
                EventBus.postStickyTagged(220,AppUtils.captureViewBitmap(viewCreated),eventTag)
            }
        }

        // the CTA is enabled only once the gift image has loaded
        Glide.with(viewDataBinding.root.context)
            .load(giftConvoDto?.imageURL)
            .listener(object : RequestListener<Drawable?> {
                // Returning false leaves failure handling to Glide; the CTA stays disabled from
                // the start of bindData.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false after enabling lets Glide still set the drawable into the
                    // ImageView.
                    updateShareButton(true)
                    return false
                }

            })
            .into(viewDataBinding.root.findViewById<ImageView>(ResourceIds.gift_convo_image))
    }
}
