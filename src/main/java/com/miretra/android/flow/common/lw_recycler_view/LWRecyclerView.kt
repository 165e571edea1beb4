/*
 * A RecyclerView that shows feed content through one CompositeAdapter, turning each FeedData into
 * a screen with a ScreenFactory. onFinishInflate attaches the adapter and a vertical
 * LinearLayoutManager. setup must run before addItems or setListData, because the factory is a
 * lateinit assigned there. A loading row can be appended with addLoadingItem, and addItems removes
 * it before adding the next page. Each change sends a matching notification rather than a full
 * refresh, except clearItems.
 */
package com.miretra.android.flow.common.lw_recycler_view

import app.adapters.GenericRowAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcore.model.FeedData
import app.screen.ScreenType as AnswerClickModelGeneral
import app.screen.ScreenFactory
import app.dispatch.DebugLog
import app.binding.createLazy

class LWRecyclerView

constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    // Holds DEFAULT's type until setup replaces it with the caller's type, which is then passed to
    // the ScreenFactory.
    private var adapterType = AnswerClickModelGeneral.DEFAULT.type
    // One instance serves as the loading row, added by addLoadingItem and removed by
    // removeLoadingItem; it inflates three stub_sparks layouts.
    private val loadingItem: GenericRowAdapter<Boolean> = GenericRowAdapter(
        listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks,
        )
    )

    // containerAdapter and lwContainerAdapter both delegate to this one object; the scroll-bottom
    // listener only logs.
    private val containerAdapterDelegate = createLazy {
        CompositeAdapter().apply {
            setListener{
                Log.d(this@LWRecyclerView.javaClass.simpleName, "on scroll bottom")
            }
        }
    }

    private val containerAdapter by containerAdapterDelegate
    val lwContainerAdapter by containerAdapterDelegate
    private lateinit var arguments: Bundle
    private lateinit var fragment: Fragment

    private fun removeLoadingItem(){
        // The size is read before removal, so the notified position is the old last slot. For
        // example, 5 items with the loader last notify removal at 4.
        val position = containerAdapter.items.size
        containerAdapter.removeItemSilently(loadingItem)
        containerAdapter.notifyItemRemoved(position - 1)
    }
    fun addItems(list : List<FeedData>){
        removeLoadingItem()
        // Read after the loader is gone, so insertion starts where the loader was.
        var index = containerAdapter.items.size
        for(data in list){
            // Data the factory cannot map to a screen is skipped, and the inserted range counts
            // only added screens. For example, with 4 items and 3 data of which one maps to null,
            // the notification covers 2 items from index 4.
            val screen = lwRecyclerViewAdapterAbstractFactory.createFeedScreen(data) ?: continue
            containerAdapter.addItem(screen)
        }
        containerAdapter.notifyItemRangeInserted(index, containerAdapter.items.size - index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems(){
        containerAdapter.clearItems()
        // Notifies whatever adapter is attached, which after inflation is containerAdapter.
        adapter?.notifyDataSetChanged()
    }

    fun setDorbeDorData(data: MutableList<DorbeDorItemResponseDTO>){
        try {
            val discoverAdapter = containerAdapter.findDorbeDorAdapter()
            val dorbeDorAdapter = discoverAdapter.first
            // If no matching adapter is found, the `!!` throws and the catch below only logs it.
            dorbeDorAdapter?.contentData!!.data = data
            dorbeDorAdapter?.notifyDataSetChanged()
            val index = discoverAdapter.second
            // The pair's second value is the index of that adapter's row, so only that row is
            // rebound.
            containerAdapter.notifyItemChanged(index)
        } catch (e: Exception) {
            DebugLog.logException(e)
        }
    }

    fun removeItem(postId: String) {
        val index = containerAdapter.findIndexByContentId(postId)
        // -1 means no item has that content id, and nothing is removed or notified.
        if (index == -1) return
        containerAdapter.removeAt(index)
        containerAdapter.notifyItemRemoved(index)
    }

    // Set only in setup; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var lwRecyclerViewAdapterAbstractFactory: ScreenFactory

    override fun onFinishInflate() {
        super.onFinishInflate()
        adapter = containerAdapter
        layoutManager = LinearLayoutManager(context)
    }

    // Stores the arguments and fragment and builds a new ScreenFactory from the adapter type and
    // arguments.
    fun setup(data: Bundle, fragment: Fragment, adapterFactoryType: AnswerClickModelGeneral) {
        this.arguments = data
        this.fragment = fragment
        this.adapterType = adapterFactoryType.type
        this.lwRecyclerViewAdapterAbstractFactory = ScreenFactory(adapterType, arguments)
    }

    fun addLoadingItem() {
        var index = containerAdapter.items.size
        containerAdapter.addItem(loadingItem)
        containerAdapter.notifyItemRangeInserted(index, 1)
    }

    fun setListData(list : List<FeedData>) {
        // Old items are dropped without a removal notification, then the whole new list is
        // reported as inserted from position 0.
        containerAdapter.clearItems()
        for(data in list){
            val screen = lwRecyclerViewAdapterAbstractFactory.createFeedScreen(data) ?: continue
            containerAdapter.addItem(screen)
        }
        containerAdapter.notifyItemRangeInserted(0, containerAdapter.items.size)
    }

}
