/*
 * Shows a category detail screen as a full-screen fragment: a vertical list with a header built
 * from the title and image, then one section for each category the view model's feed returns.
 * Title and image come from the arguments. When either is missing, the fragment first fetches the
 * conversation details, and that fetch triggers the feed load; otherwise init loads the feed
 * directly. refreshScreen fills the shared composite adapter with placeholder rows and subscribes
 * to the feed, and the feed observer replaces them. While started, it listens on the default
 * EventBus and opens a container screen for event code 153.
 */
package com.miretra.android.flow.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.GenericRowAdapter
import app.image.lazyNone as lazyDelegate
import app.binding.openContainerWithDefaults
import app.databinding3.ListContentBinding
import app.dispatch.EventMessage
import app.feed4.CategoryDetailHeaderAdapter
import app.feed4.ConvoCategoryDetailAdapter
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailHeaderModel
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse
import com.miretra.android.flow.conversations.vm.PacksLibraryVM
import com.miretra.android.lwbase.CompositeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewConvoCategoriesDetailFragment : LWBaseDialogFragment<PacksLibraryVM, ListContentBinding>() {

    /**
     * Set from arguments in onCreate and possibly replaced by the detail fetch; read when the
     * header is built, so the header shows whichever value is current when the feed arrives.
     */
    var title: String = ""
    var imageUrl: String = ""
    val containerAdapter by lazyDelegate { CompositeAdapter() }
    /**
     * Three placeholder rows shown between refreshScreen and the first feed result, which clears
     * them.
     */
    private val stubAdapter =
        GenericRowAdapter<Boolean>(
            listOf(
                R.layout.stub_sparks,
                R.layout.stub_sparks,
                R.layout.stub_sparks
            )
        )

    val isCollectionPack get() = arguments?.getBoolean("isCollectionPack") ?: false
    override fun shouldHideBottomNav(): Boolean = arguments?.getBoolean("arg_is_full_screen") ?: false

    override fun init() {
        // Loads only when both values came from the arguments; otherwise the detail observer set
        // up in onViewCreated calls refreshScreen once it has filled them.
        if (imageUrl.isNotEmpty() && title.isNotEmpty()) {
            refreshScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog false, the DialogFragment creates no dialog window and its view is
        // placed in the container like a plain fragment.
        showsDialog = false
        // A missing argument becomes an empty string, which later makes onViewCreated fetch the
        // details.
        title = arguments?.getString("convoTitle")?:""
        imageUrl = arguments?.getString("convoImageUrl")?.let { it } ?: ""
        setup(this, PacksLibraryVM::class.java)
    }

    override fun setUpObservers() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ListContentBinding =
            DataBindingUtil.inflate(inflater, R.layout.new_convo_category_detail_fragment, container, false)
        setup(binding)
        return binding.root
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            153 -> {
                // Removing the sticky event keeps it from being delivered again the next time
                // onStart registers this fragment.
                EventBus.getDefault().removeStickyEvent(event)
                // The event data is expected to be a String; any other type makes this cast throw.
                val subSectionId = event.data as String
                val bundle = Bundle()
                bundle.putString("subsection_id", subSectionId)
                activity.openContainerWithDefaults(" conversation", bundle)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events arrive only while the fragment
        // is started; sticky events posted earlier are delivered on registration.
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
        var layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = containerAdapter
        }
        setToolBar(binding.toolbar.root, title, "",  showToolbarIcon = true)

        // Title or image was not passed in, so load them from the conversation details
        if((title.isEmpty() || imageUrl.isEmpty()) || (title == "null" && imageUrl == "null")){
            addObserver(viewModel.conversationDetail) {
                title = it.title?:""
                imageUrl = it.imageURL?:""
                setToolBar(binding.toolbar.root, title, "", showToolbarIcon = true)

                refreshScreen()
            }
            // The itemId argument must be present, because the !! operator throws when it is
            // missing.
            viewModel.fetchConversationDetails(arguments?.getString("itemId")!!, "category")
        }
    }

    fun refreshScreen() {
        // Clears the previous sections and shows only the placeholders until the observer below
        // delivers the feed.
        containerAdapter.clearAll()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        val url = arguments?.getString("convoURL")
        addObserver(viewModel.getAllCategoryFeed(url, arguments?.getString("itemId")), newConvoItemDetailObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lazy, so the same Observer instance is passed to addObserver on every refresh.
     */
    private val newConvoItemDetailObserver by lazy {
        Observer<List<NewConvoCategoryDetailResponse>> {

            // Stops the swipe-refresh spinner started by onSwipe.
            setSwipeRefreshStatus(false)
            containerAdapter.clearAll()
            containerAdapter.notifyDataSetChanged()
            val header = NewConvoCategoryDetailHeaderModel(title, imageUrl)
            val headerAdapter = CategoryDetailHeaderAdapter(header, FID)
            containerAdapter.addItem(headerAdapter)
            // A null result leaves only the header. Example: two responses give three sections,
            // the header followed by two category sections in response order.
            it?.forEach {
                val categoryAdapter =
                    ConvoCategoryDetailAdapter(FID, it)
                categoryAdapter.setData(it.list)
                containerAdapter.addItem(categoryAdapter)
            }
            containerAdapter.notifyDataSetChanged()
        }
    }
}
