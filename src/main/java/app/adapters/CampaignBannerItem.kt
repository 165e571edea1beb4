/*
 * Supplies a single dismissible campaign banner row. Its nested holder binds the banner model and
 * event tag into the layout, then wires two taps: the banner itself posts one sticky EventBus
 * event, and the close icon records an analytics event before posting a different sticky event.
 */
package app.adapters

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CampaignBannerModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class CampaignBannerItem(override var contentData: CampaignBannerModel?,
                         override var eventTag: String): BaseSingleRowAdapter<CampaignBannerModel>() {

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<CampaignBannerModel> {
        return CampaignBannerViewHolder(viewDataBinding)
    }

    override val layoutId: Int = R.layout.campaign_banner_layout

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * A nested rather than inner class, so the eventTag it binds is not read from the outer item's
     * property.
     */
    class CampaignBannerViewHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<CampaignBannerModel>(binding) {
        override fun bindData(position: Int, item: CampaignBannerModel) {
            super.bindData(position, item)
            // Data-binding variable ids: 98 holds the item, 41 the event tag
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)

            // Banner tapped
            binding.root.setSafeClickListener {
                EventBus.postSticky(1117,null)
            }
            // Close button tapped
            binding.root.findViewById<ImageView>(ResourceIds.iv_cross).setSafeClickListener{
                // The payload names the daily feed as the origin and the banner as the source, and
                // it is sent before the close event is posted.
                AnalyticsTracker.trackEvent(AnalyticsEvent.CROSS_CLICKED.title,hashMapOf("navigated_from" to Screen.DAILY_FEED.value(),"source" to Screen.BANNER.screenName))
                EventBus.postSticky(1119,null)
            }
            // Applies the pending variable assignments now, so the row shows this item before
            // bindData returns.
            binding.executePendingBindings()
        }
    }
    override fun getItemViewType(position: Int): Int  = 216
}
