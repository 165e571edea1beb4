/*
 * Shows a collection's packs in a two-column grid whose first position spans the full width. init
 * always calls refreshScreen, which shows placeholder rows and subscribes to the view model's
 * collection feed. The feed observer replaces the adapter contents with a single grid section
 * built from the first response's list. If the title argument is missing or equals "null",
 * conversation details are fetched only to set the toolbar title; they do not trigger a reload.
 * While started, the fragment listens on the default EventBus and opens a container screen for
 * event code 153.
 */
package com.miretra.android.flow.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.GenericRowAdapter
import app.image.lazyNone as lazyDelegate
import app.binding.openContainerWithDefaults
import app.databinding3.RecyclerListBinding2
import app.dispatch.EventMessage
import app.feed4.NewConvoGridAdapter
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.conversations.model.NewConvoLibraryPacksResponse
import com.miretra.android.flow.conversations.vm.PacksLibraryVM
import com.miretra.android.lwbase.CompositeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewConvoCollectionDetailFragment : LWBaseDialogFragment<PacksLibraryVM, RecyclerListBinding2>() {

    var title: String = ""
    val containerAdapter by lazyDelegate { CompositeAdapter() }
    /**
     * Three placeholder rows shown until the first feed result clears them.
     */
    private val stubAdapter =
        GenericRowAdapter<Boolean>(
            listOf(
                R.layout.stub_sparks,
                R.layout.stub_sparks,
                R.layout.stub_sparks
            )
        )

    /**
     * Read from the arguments on each access; a missing key gives false, and the value is passed
     * to the grid adapter.
     */
    val isCollectionPack get() = arguments?.getBoolean("isCollectionPack") ?: false

    override fun shouldHideBottomNav(): Boolean = arguments?.getBoolean("arg_is_full_screen") ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        title = arguments?.getString("convoTitle")?:""
        setup(this, PacksLibraryVM::class.java)
    }

    override fun setUpObservers() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: RecyclerListBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.new_convo_collections_detail_fragment, container, false)
        setup(binding)
        return binding.root
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            153 -> {
                // Removed so the sticky event is not delivered again when onStart registers this
                // fragment once more.
                EventBus.getDefault().removeStickyEvent(event)
                // The event data must be a String, or this cast throws.
                val subSectionId = event.data as String
                val bundle = Bundle()
                bundle.putString("subsection_id", subSectionId)
                activity.openContainerWithDefaults(" conversation", bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events are handled only between onStart and
        // onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentFrame = requireView().findViewById<ConstraintLayout>(R.id.cl_root)
        setLoaderNew(contentFrame)
        val gridLayoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        // The first row spans both columns
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position counts across the whole composite adapter. Example: five rows give position
            // 0 at full width, then positions 1–2 and 3–4 as pairs.
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0 -> 2
                    else -> 1
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = containerAdapter
        }
        setToolBar(binding.toolbar.root, title, "",  showToolbarIcon = true)

        // Title was not passed in, so load it from the conversation details
        if(title.isEmpty() || title == "null"){
            // Updates only the toolbar title; the grid's content does not depend on the title.
            addObserver(viewModel.conversationDetail) {
                title = it.title?:""
                setToolBarTitle(title)
            }
            // Requires the itemId argument; the !! operator throws when it is absent.
            viewModel.fetchConversationDetails(arguments?.getString("itemId")!!, "collection")
        }
    }

    fun refreshScreen() {
        containerAdapter.clearAll()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        val url = arguments?.getString("convoURL")
        addObserver(viewModel.getAllCollectionFeed(url, arguments?.getString("itemId")), newConvoItemDetailObserver)
    }

    override fun init() {
        // Unlike the category screen, loading here does not wait for the title.
        refreshScreen()
    }

    /**
     * Lazy, so each refreshScreen reuses this one Observer instance.
     */
    private val newConvoItemDetailObserver by lazy {
        Observer<List<NewConvoLibraryPacksResponse>> {
            setSwipeRefreshStatus(false)
            containerAdapter.clearAll()
            containerAdapter.notifyDataSetChanged()
            // Only the first response's list is shown; later responses are ignored, and a null or
            // empty result leaves the screen empty.
            if (it != null && it.isNotEmpty()) {
                val list = it[0].list
                if (list != null) {
                    val categoryAdapter =
                        NewConvoGridAdapter(
                            FID,
                            list,
                            isCollectionPack
                        )
                    categoryAdapter.setData(list)
                    containerAdapter.addItem(categoryAdapter)
                }
            }
            containerAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
