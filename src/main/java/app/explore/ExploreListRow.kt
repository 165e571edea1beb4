/*
 * A single feed row showing a titled carousel of explore items. When the row's holder is created,
 * createAndReturnRowViewHolder keeps the binding and wires the title and empty-text clicks to
 * tagged EventBus posts with codes 1055 and 1059. It also attaches a swipe touch listener to the
 * inner list and builds an ExploreListViewHolder. On its first bind, the holder creates an
 * ExploreCarouselAdapter and a PagerSnapHelper. Later binds refresh that same adapter with the new
 * list. Feed cards report back through a callback that removes the reported position from the
 * adapter.
 */
package app.explore

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import app.analytics.events3.FollowEventData
import app.binding.SwipeInterceptor
import app.databinding3.ExploreListBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.explore.ExploreListModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class ExploreListRow(override var contentData: ExploreListModel?, override var eventTag: String, private val eventData: FollowEventData) :
    BaseSingleRowAdapter<ExploreListModel>() {

    /**
     * Holds the binding of the most recently created holder.
     */
    private var binding: ViewDataBinding? = null

    private fun setupRecyclerView(binding: ViewDataBinding?) {
        (binding as ExploreListBinding).itemsList.addOnItemTouchListener(SwipeInterceptor().createTouchListener())
    }

    private fun bindClickListeners(binding: ViewDataBinding?) {
        (binding as ExploreListBinding).let {
            it.titleText.setOnClickListener { view ->
                onFirstButtonClick(this, view)
            }

            it.emptyText.setOnClickListener { view ->
                onSecondButtonClick(this, view)
            }
        }
    }

    private fun onFirstButtonClick(exploreListRow: ExploreListRow, view: View) {
        // Posts code 1055 with a null payload, tagged with the row's eventTag.
        EventBus.postStickyTagged(1055, null, eventTag)

    }

    private fun onSecondButtonClick(exploreListRow: ExploreListRow, view: View) {
        // Same pattern as the title click, with code 1059.
        EventBus.postStickyTagged(1059, null, eventTag)
    }


    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ExploreListModel> {
        // Listeners and the swipe interceptor are installed once per created holder, not on every
        // bind.
        binding = viewDataBinding
        bindClickListeners(binding)
        setupRecyclerView(binding)
        return ExploreListViewHolder(viewDataBinding, eventTag, eventData)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override val layoutId: Int = R.layout.layout_explore_community_carousal

    /**
     * Every position reports the fixed view type 201.
     */
    override fun getItemViewType(position: Int): Int {return 201}

    class ExploreListViewHolder(
        private var binding: ViewDataBinding, override var eventTag: String,
        private val eventData: FollowEventData
    ) : BaseRowViewHolder<ExploreListModel>(binding) {
        var adapter : ExploreCarouselAdapter? = null
        private var items: MutableList<Any>? = null
        /**
         * The pair's first value is treated as an adapter position, and the entry at that position
         * is removed from the adapter's list.
         */
        private val enableDisableCallback: (Pair<Int, FilledContentModel<BlankGeneralModel>>) -> Unit = { pair ->
            adapter?.removeItemAt(pair.first)
        }


        override fun bindData(position: Int, item: ExploreListModel) {
            super.bindData(position, item)


            // This cast keeps the same list instance, so on the first bind the adapter shares
            // item.list itself. Removals made through the callback therefore also change the
            // model's list.
            items = item.list as MutableList<Any>
            if(adapter == null){
                if (items == null){
                    return
                }
                adapter = items?.let { ExploreCarouselAdapter(it, eventTag, eventData,enableDisableCallback) }
                ((binding as ExploreListBinding).itemsList).adapter = adapter
                // Attached only together with a new adapter, because attaching a second snap
                // helper to the same RecyclerView throws IllegalStateException. With it attached,
                // each fling settles on a single card.
                PagerSnapHelper().attachToRecyclerView(((binding as ExploreListBinding).itemsList))

            }else{
                // updateList clears its list before copying, and the adapter may hold item.list
                // itself (a holder built once the row had its list), so it gets a copy.
                adapter?.updateList(item.list.toList() as List<Any>)
            }
            // The same binding variable gets false for an empty list and true otherwise, on the
            // first bind and on every later one.
            if(item.list.isEmpty()){
                binding.setVariable(66, false)
            }else{
                binding.setVariable(66, true)
            }
            binding.setVariable(41,eventTag)
            (binding as ExploreListBinding).titleText.text = item.title
            // Applies the set variables immediately instead of on the next frame, so a rebound
            // holder doesn't briefly show the previous row's values.
            binding.executePendingBindings()

        }
    }
}
