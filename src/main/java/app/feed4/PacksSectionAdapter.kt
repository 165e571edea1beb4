/*
 * Shows a packs section: an optional header over a single row that scrolls horizontally through
 * SubSectionItem cards. Both holders read the adapter's dataItem rather than the bound value. When
 * its type is "offline", both the header and the list backgrounds are painted white. When the list
 * row's items load, it builds a SubSectionAdapter from them and adds spacing between the cards.
 */
package app.feed4

import android.content.res.Resources
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.DataItem
import com.miretra.android.flow.conversations.model.SubSectionItem
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

class PacksSectionAdapter(
    override var eventTag: String,
    private val dataItem: DataItem?,
    private val fullWidth: Boolean = true
) :
    BaseHeaderRecyclerAdapter<DataItem?, SubSectionItem>() {

    private val headerLayoutId = R.layout.view_header_library_packs_adapter
    private val itemLayoutId = R.layout.library_hor_rv
    private val spanCount = 14

    inner class PacksHeaderHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<DataItem?>(binding) {

        /**
         * Always maps to the adapter's dataItem, not the value passed in.
         */
        override fun map(item: DataItem?): DataItem? = dataItem

        override fun bindData(position: Int, item: DataItem?) {
            super.bindData(position, item)
            val root = binding.root
            // Only the "offline" type sets a color here; other types keep the layout's background.
            if (dataItem?.type == "offline") {
                root.findViewById<RelativeLayout>(R.id.adapter_library_packs_root)
                    .setBackgroundColor(root.context.resources.getColor(R.color.white))
            }

            binding.executePendingBindings()
        }
    }

    inner class PacksListHolder(private val binding: ViewDataBinding, private val fullWidth: Boolean) :
        BaseRowViewHolder<SubSectionItem>(binding), ListLoadCallback<SubSectionItem> {

        override fun onItemsLoaded(list: ArrayList<SubSectionItem>) {
            val root = binding.root

            if (dataItem?.type == "offline") {
                root.findViewById<LinearLayout>(R.id.adapter_library_packs_list_root)
                    .setBackgroundColor(root.context.resources.getColor(R.color.white))
            }
            root.findViewById<RecyclerView>(R.id.rv_recycler).layoutManager =
                LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            // toList gives the child adapter its own list, so later changes to the loaded
            // ArrayList do not reach it. Cards are created with selectable set to false.
            root.findViewById<RecyclerView>(R.id.rv_recycler).adapter =
                SubSectionAdapter(eventTag, list.toList(), false)
            // This view can be bound more than once, and each addItemDecoration call would stack
            // another gap, so the decoration is added only while none is attached. The spacing is
            // 24 times the system display density, for example 48 px at density 2.0.
            if (root.findViewById<RecyclerView>(R.id.rv_recycler).itemDecorationCount == 0) {
                root.findViewById<RecyclerView>(R.id.rv_recycler)
                    .addItemDecoration( SpacingItemDecoration( (Resources.getSystem().displayMetrics.density * 24).toInt()))
            }


            binding.executePendingBindings()
        }


    }

    /**
     * hasHeader also supplies the fullWidth flag that each list holder receives.
     */
    override fun hasHeader(): Boolean = fullWidth

    override val headerViewType: Int get() = spanCount

    override fun getHeaderLayoutResId(): Int = headerLayoutId

    override fun getNormalLayoutResId(): Int = itemLayoutId

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): PacksHeaderHolder =
        PacksHeaderHolder(viewDataBinding)

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<SubSectionItem> {
        return PacksListHolder(viewDataBinding, hasHeader())
    }

    fun getDataItem(): DataItem? = dataItem
}
