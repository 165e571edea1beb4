/*
 * Shows recommendations as an optional header row plus one list row whose nested RecyclerView
 * stacks the items in a single vertical column rendered by TopRecommendationItemAdapter. The
 * header holder binds the adapter's recommendationsData whatever the row data is, and the list
 * holder gets its items through onItemsLoaded. It uses the same header and list layouts and the
 * same header view type value as GridRecommendationsAdapter. Only the nested layout manager, the
 * item adapter and the margin handling differ.
 */
package app.recommendations

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RecommendationsData
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback as BlockAction

class LinearRecommendationsAdapter(
    eventTag: String,
    val recommendationsData: RecommendationsData?,
    val eventData: FollowEventData,
    private val showHeader: Boolean = true
) : BaseHeaderRecyclerAdapter<RecommendationsData?, RecommendationsModel>() {

    /**
     * LinearListViewHolder reads this when it creates the item adapter, so a change to it affects
     * only lists built afterwards.
     */
    override var eventTag: String = eventTag
    private val viewType = 1008
    private val headerLayoutResId = R.layout.recommendation_posts_header
    private val listLayoutResId = R.layout.library_hor_rv

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): LinearHeaderViewHolder {
        return LinearHeaderViewHolder(viewDataBinding)
    }

    inner class LinearHeaderViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<RecommendationsData?>(viewDataBinding) {
        private val binding: ViewDataBinding = viewDataBinding

        override fun bindData(position: Int, data: RecommendationsData?) {
            super.bindData(position, data)
            binding.executePendingBindings()
        }

        /**
         * Always returns the constructor's recommendationsData, so every header shows the same
         * data whatever the base passes in.
         */
        override fun map(data: RecommendationsData?): RecommendationsData? {
            return recommendationsData
        }
    }

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<RecommendationsModel> {
        return LinearListViewHolder(viewDataBinding)
    }


    override fun hasHeader(): Boolean {
        return showHeader
    }

    override val headerViewType: Int
        get() = viewType

    override fun getHeaderLayoutResId(): Int {
        return headerLayoutResId
    }

    override fun getNormalLayoutResId(): Int {
        return listLayoutResId
    }

    inner class LinearListViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<RecommendationsModel>(viewDataBinding), BlockAction<RecommendationsModel> {

        private val binding: ViewDataBinding = viewDataBinding

        override fun onItemsLoaded(list: ArrayList<RecommendationsModel>) {
            // Each call replaces the layout manager and adapter with new ones over the given list
            // and sets 10 dp (scaled) horizontal margins; unlike the grid version, it leaves the
            // view-all strip unchanged.
            binding.root.findViewById<RecyclerView>(R.id.rvRec).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = TopRecommendationItemAdapter(eventTag, list, eventData)
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        AppUtils.dpToPxScaled(10),
                        0,
                        AppUtils.dpToPxScaled(10),
                        0
                    )
                }
            }
            binding.executePendingBindings()
        }
    }
}
