/*
 * Builds a list whose optional first row shows category details and whose other rows each host a
 * horizontal carousel of clubs. The constructor hands the club list to the base adapter, which
 * asks this class for holders, layouts and view types for header and normal rows. Header rows bind
 * the category model into their layout. List rows wait for the ListLoadCallback to deliver loaded
 * items, then build their carousel through setupRecyclerView, passing the adapter's eventTag and
 * ClubEventData down to it.
 */
package app.club.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.CategoryInfoModel
import com.miretra.android.flow.clubs.model.ClubCategoryDetailModel
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.lwbase.BaseHeaderRecyclerNewAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

class ClubCategoryAdapter(
    override val eventTag: String,
    private val categoryModel: CategoryInfoModel?,
    private val hasHeader: Boolean = true,
    private val clubEventData: ClubEventData,
    clubListData: List<ClubCategoryDetailModel>
) : BaseHeaderRecyclerNewAdapter<CategoryInfoModel?, ClubCategoryDetailModel>() {

    private val clubListData = clubListData
    private val categoryUILayoutId = R.layout.club_category_header
    private val clubListLayoutId = R.layout.library_hor_rv
    /**
     * The header and list view types are different numbers, so the RecyclerView never hands a
     * header view to a list-row holder or the reverse.
     */
    private val categoryUIViewId = 1007
    private val clubListViewId = 222

    init {
        setData(clubListData)
    }

    override fun createHeaderHolder(dataBinding: ViewDataBinding): CategoryHeaderHolder {
        return CategoryHeaderHolder(dataBinding)
    }

    override fun createNormalHolder(dataBinding: ViewDataBinding): BaseRowViewHolder<ClubCategoryDetailModel> {
        return ClubCategoryListHolder(dataBinding)
    }

    override fun getHeaderData(): CategoryInfoModel? {
        return categoryModel
    }

    override fun hasHeader(): Boolean {
        return hasHeader
    }

    override val headerViewType: Int get() {
        return categoryUIViewId
    }

    override fun getHeaderLayoutResId(): Int {
        return categoryUILayoutId
    }

    override val normalViewType: Int get() {
        return clubListViewId
    }

    override fun getNormalLayoutResId(): Int {
        return clubListLayoutId
    }

    inner class CategoryHeaderHolder(private val dataBinding: ViewDataBinding) : BaseRowViewHolder<CategoryInfoModel?>(dataBinding) {
        override fun bindData(position: Int, model: CategoryInfoModel?) {
            super.bindData(position, model)
            // Data-binding variable id of the item
            dataBinding.setVariable(98, model)
            dataBinding.executePendingBindings()
        }
    }

    /**
     * Rebuilds the nested carousel on every call: a fresh horizontal, non-reversed
     * LinearLayoutManager and a new ClubCarouselSection over the given list replace whatever the
     * inner RecyclerView held before.
     */
    fun setupRecyclerView(dataBinding: ViewDataBinding, list: ArrayList<ClubCategoryDetailModel>) {
        val root = dataBinding.root
        root.findViewById<RecyclerView>(ResourceIds.categoryRv).layoutManager = LinearLayoutManager(root.context,
            RecyclerView.HORIZONTAL, false)
        root.findViewById<RecyclerView>(ResourceIds.categoryRv).adapter =
            ClubCarouselSection(eventTag = eventTag, list = list, eventData = clubEventData)

        // A pool size of zero for that view type means the inner list keeps no spare views of it
        // for reuse, so each one is created anew.
        root.findViewById<RecyclerView>(ResourceIds.categoryRv).recycledViewPool.setMaxRecycledViews(224, 0)
        root.findViewById<RecyclerView>(ResourceIds.categoryRv).let {
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            // Margins are in pixels: 20 on the left and right, none above or below. The safe cast
            // skips setting them when the params are not margin params.
            lp?.setMargins(20, 0, 20, 0)
            it.layoutParams = lp
        }
    }

    inner class ClubCategoryListHolder(private val dataBinding: ViewDataBinding) : BaseRowViewHolder<ClubCategoryDetailModel>(dataBinding),
        ListLoadCallback<ClubCategoryDetailModel> {
        /**
         * Runs once rows arrive, builds this row's carousel from them, then flushes pending
         * bindings so the row updates at once.
         */
        override fun onItemsLoaded(list: ArrayList<ClubCategoryDetailModel>) {
            setupRecyclerView(dataBinding, list)
            dataBinding.executePendingBindings()
        }
    }
}
