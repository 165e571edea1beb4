/*
 * Shows recommendations as an optional header row plus one list row whose nested RecyclerView lays
 * the items out in a two-column grid. The header holder binds the adapter's own
 * recommendationsData. The list holder receives its items through onItemsLoaded and builds an
 * OtherRecommendationItemAdapter from them, passing along eventTag and eventData. Layout ids, the
 * header view type and whether a header exists are fixed at construction and reported to
 * BaseHeaderRecyclerAdapter through its overrides.
 */
package app.recommendations

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RecommendationsData
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback as BlockAction

class GridRecommendationsAdapter(
    eventTag: String,
    val recommendationsData: RecommendationsData?,
    val eventData: FollowEventData,
    private val showHeader: Boolean = true
) : BaseHeaderRecyclerAdapter<RecommendationsData?, RecommendationsModel>() {

    /**
     * Kept as a field so the base's eventTag and the inner holders hand the same tag to the child adapter.
     */
    override var eventTag: String = eventTag
    /**
     * Returned as headerViewType; LinearRecommendationsAdapter uses the same value.
     */
    private val viewType = 1008
    private val headerLayoutResId = R.layout.recommendation_posts_header
    private val listLayoutResId = R.layout.library_hor_rv

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): GridHeaderViewHolder {
        return GridHeaderViewHolder(viewDataBinding)
    }

    /**
     * Header row holder: it ignores the row data the base passes in and binds the enclosing
     * adapter's recommendationsData, so that value must be supplied at construction.
     */
    inner class GridHeaderViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<RecommendationsData?>(viewDataBinding) {
        private val binding: ViewDataBinding = viewDataBinding

        override fun bindData(position: Int, data: RecommendationsData?) {
            super.bindData(position, data)
            // executePendingBindings flushes the binding now instead of on the next frame, so the
            // header shows current values as soon as it is bound.
            binding.executePendingBindings()
        }

        override fun map(data: RecommendationsData?): RecommendationsData? {
            return recommendationsData
        }
    }

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<RecommendationsModel> {
        return GridListViewHolder(viewDataBinding)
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

    inner class GridListViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<RecommendationsModel>(viewDataBinding), BlockAction<RecommendationsModel> {

        private val binding: ViewDataBinding = viewDataBinding

        override fun onItemsLoaded(list: ArrayList<RecommendationsModel>) {
            // Rebuilt on every call: a fresh two-column vertical grid and child adapter over the
            // delivered list, with 10 dp (scaled) side margins that apply only when the view's
            // params are MarginLayoutParams.
            binding.root.findViewById<RecyclerView>(R.id.rvRec).apply {
                layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                adapter = OtherRecommendationItemAdapter(eventTag, list, eventData)
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        AppUtils.dpToPxScaled(10),
                        0,
                        AppUtils.dpToPxScaled(10),
                        0
                    )
                }
            }

            // Gives the view-all strip a 6 dp top margin and sets its other margins to zero.
            binding.root.findViewById<LinearLayout>(R.id.viewAll).apply {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(0, AppUtils.dpToPxScaled(6), 0, 0)
                }
            }
            binding.executePendingBindings()
        }
    }
}
