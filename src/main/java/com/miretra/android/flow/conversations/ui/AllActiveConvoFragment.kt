/*
 * Shows a vertical list of active conversations inside a CompositeAdapter: refreshScreen first
 * fills it with three placeholder rows of the stub_sparks layout and asks the view model to load
 * header items. The observer on the view model's live header items then replaces the placeholders
 * with a ConversationListAdapter. setup() in onViewCreated wires the RecyclerView and that
 * observer. Join and cancel callbacks only redraw the list, and leaving the screen posts a week
 * refresh event on the default EventBus.
 */
package com.miretra.android.flow.conversations.ui

import app.image.lazyNone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.ConversationListAdapter
import app.adapters.GenericRowAdapter
import app.binding.HomeRefreshNotifier
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.databinding3.ImageListBinding
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.flow.conversations.model.PacksLibraryActiveResponse
import com.miretra.android.flow.conversations.vm.PacksLibraryVM
import com.miretra.android.lwbase.CompositeAdapter
import conversation.ui.ConversationHeaderHolder
import org.greenrobot.eventbus.EventBus

class AllActiveConvoFragment :
    CommonConvoFragment<PacksLibraryVM, ImageListBinding>(),
    SafeClickListener2,
    ConversationHeaderHolder.ConversationActionListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_all_active_convo, container, false
        )
        // The layout is inflated as a generic ViewDataBinding and cast, so
        // fragment_all_active_convo must produce an ImageListBinding or this cast throws.
        this.binding = binding as ImageListBinding
        setup(this, PacksLibraryVM::class.java, binding)
        return binding.root
    }

    override fun setUpObservers() {}

    override fun init() {
        refreshScreen()
    }

    override fun onDismissed(item: HeaderDataItem?, position: Int) {

    }

    /**
     * Join and cancel only redraw every row of the composite adapter; the item and position are
     * not used.
     */
    override fun onJoinConversation(item: HeaderDataItem?, position: Int) {
        containerAdapter.notifyDataSetChanged()
    }

    override fun onCancelled(item: HeaderDataItem?, position: Int) {
        containerAdapter.notifyDataSetChanged()
    }


    override fun removeCallBack() {

    }

    override fun onSafeClick(view: View?) {
        when (view?.id) {
            R.id.header_cross_icon -> {
                finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        binding.headerCrossIcon.setSafeClickHandler(this)
    }

    /**
     * Clearing before adding the stub adapter means the placeholders never stack on top of an
     * earlier list when the screen is refreshed again.
     */
    fun refreshScreen() {
        containerAdapter.clearItems()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()

        // The result arrives asynchronously through packsLibraryActiveObserver, which swaps the
        // placeholders out.
        viewModel.getConversationHeaderItems()
    }



    /**
     * Returns false after posting the event, so this override does not report the back press as
     * handled itself.
     */
    private fun handleBackPress(): Boolean {
        EventBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
        return false
    }

    override fun popBackStack(): Boolean {
        return handleBackPress()
    }

    /**
     * Three entries of the same layout give three identical placeholder rows while the real list
     * is loading.
     */
    private val stubAdapter = GenericRowAdapter<Boolean>(
        listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
    )

    /**
     * Being lazy, the same Observer instance is handed to addObserver every time setup() runs.
     */
    private val packsLibraryActiveObserver by lazy {
        Observer<PacksLibraryActiveResponse> { list ->
            setSwipeRefreshStatus(false)
            // The placeholders are dropped even when data is null, so a response without data
            // leaves the list empty.
            containerAdapter.clearItems()
            containerAdapter.notifyDataSetChanged()
            list.data?.let {
                // The list adapter receives this fragment as its ConversationActionListener, which
                // is how onJoinConversation and onCancelled are reached.
                val adapter = ConversationListAdapter(
                    getFID(), it, this, true
                )
                containerAdapter.addItem(adapter)
            }
            containerAdapter.notifyDataSetChanged()

        }
    }

    val containerAdapter by lazyNone { CompositeAdapter() }

    var activeItems: ArrayList<HeaderDataItem>? = null


    /**
     * Must run after binding is assigned in onCreateView, because it reads binding.itemList.
     */
    fun setup() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.itemList.apply {
            layoutManager = linearLayoutManager
            adapter = containerAdapter
            // keep no recycled views of view type 104
            recycledViewPool.setMaxRecycledViews(104, 0)
        }

        val viewModel = viewModel

        addObserver(viewModel.getLiveConversationHeaderItems(), packsLibraryActiveObserver)
    }

}
