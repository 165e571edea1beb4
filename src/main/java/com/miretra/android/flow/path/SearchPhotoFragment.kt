/*
 * Runs a photo search through ChatSearchViewModel, shows the results in a four-column grid and
 * loads more pages as the user scrolls, all inside an embedded fragment rather than a dialog.
 * Submitting a query clears the adapter and searches from an empty page token. The searchResult
 * observer then stores the next token, clears the loading flag and appends or replaces the adapter
 * data. An EventBus message with code 142 carries a pair of URLs, which either open
 * PhotoPreviewFragment or are handed back to ImageSearchActivity, depending on the
 * showPreviewScreen argument. Bus registration lasts only from onStart to onStop.
 */
package com.miretra.android.flow.path

import app.image.lazyNone
import adapters.AnswerReactionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.photo.ui.ImageSearchActivity
import com.miretra.android.lwcore.photo.ui.PhotoPreviewFragment
import app.databinding.SearchListBinding
import app.dispatch.EventMessage
import app.photos.model.Photos
import app.photos.model.ValuesItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.chat.search.ChatSearchViewModel

class SearchPhotoFragment : LWBaseDialogFragment<ChatSearchViewModel, SearchListBinding>(){

    // Start from first page
    private var nextPage:String? = ""

    // Initialize placeholder query
    private var query:String = ""

    /**
     * Update adapter when photos object is returned from search
     */
    private fun updateList(list: List<ValuesItem>?, adapter: AnswerReactionAdapter<ValuesItem>){
        // A non-empty list arriving while the adapter already holds items is appended as a further
        // page. An empty list replaces the data instead. With an empty adapter, the list always
        // becomes the data.
        if(adapter.itemCount > 0){
            if(list?.size!! > 0){
                adapter.data.addAll(list)
            }
            else
                adapter.data = list
        } else {
            adapter.data = list
        }

        // This fires adapterObserver.onChanged, which switches between the empty text and the
        // grid.
        adapter.notifyDataSetChanged()
    }

    /**
     * Load next page
     */
    private fun loadNextPage(page: String?) {
        isLoading = true
        binding.progressBar.visibility = VISIBLE
        // The page is requested for the stored query from the last submit using the stored
        // nextPage token. isLoading is set first, so scroll events that arrive before the result
        // cannot start duplicate requests.
        viewModel.search(query, nextPage)
    }

    // Initialize adapter
    private val adapterLazy = lazyNone {
        // Held by the fragment rather than the view, so the same adapter and its data are
        // reattached by setup() whenever the view is recreated.
        AnswerReactionAdapter<ValuesItem>(FID)
    }
    private val adapter: AnswerReactionAdapter<ValuesItem>
        get() = adapterLazy.value

    // Whether a search request is in progress
    private var isLoading:Boolean = false

    override fun init() {
    }

    // Update adapter when photos object is returned from search
    private val photosObserver = Observer<Photos> {
        updateFromPhotos(it)
    }
    /**
     * Nothing changes unless both photos and its values are non-null. Otherwise isLoading stays
     * true and the progress bar stays visible. Null entries are dropped before the list reaches
     * updateList.
     */
    private fun updateFromPhotos(photos: Photos?) {
        if(photos != null){
            photos.values?.let{ list->
                nextPage = photos.next
                isLoading = false
                binding.progressBar.visibility = GONE
                updateList(list.filterNotNull(), adapter)
            }
        }
    }

    /**
     * fetch result and show progress when search begins
     */
    private fun startNewSearch(s:String){
        // Set loading state to true
        isLoading = true

        // Show progress
        binding.progressBar.visibility = VISIBLE

        // Do search
        viewModel.search(s, "")
        // The query is stored so that later loadNextPage calls page through this search rather
        // than the previous one.
        query = s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show as an embedded fragment, not as a dialog
        showsDialog =  false

        // Setup viewModel
        setup(this, ChatSearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // databinding layout
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_photo, container, false)

        setup(binding)
        return binding.root
    }

    /**
     * Unregistering here pairs with the registration in setup(), which runs on every
     * onViewCreated. This keeps observers from piling up on the long-lived adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // unregister adapter observer
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    /**
     * Listen for events from the event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage){
        when(eventMessage.code){

            142 ->{
                run{
                    // first is used as the thumbnail URL and second as the full image URL.
                    val urls = eventMessage.data as Pair<String, String>
                    // preview mode
                    val showPreviewScreen = arguments?.getBoolean("showPreviewScreen", true)!!
                    // When preview is off and the host activity is not an ImageSearchActivity, the
                    // event is ignored.
                    if(showPreviewScreen){
                        val fragment:Fragment = PhotoPreviewFragment()
                        val f = Bundle()
                        f.putString("imageUrl", urls.second)
                        f.putString("thumbnailUrl", urls.first)
                        f.putBoolean("hide_caption", arguments?.getBoolean("hide_caption")?:false)
                        fragment.arguments = f
                        // replace fragment into master
                        LWMasterDialogFragment.replaceFragment(requireActivity(), R.id.homeViewPager, fragment)
                    }
                    else{
                        // Send photo through image search activity
                        if(requireActivity() is ImageSearchActivity) {
                            (requireActivity() as ImageSearchActivity).finishWithImage(urls.second, urls.first)
                        }
                    }
                }
            }

            else ->{
                // not handled
            }
        }
    }

    /**
     * While the fragment is stopped it is not registered, so code 142 events are not delivered to
     * it.
     */
    override fun onStart() {
        super.onStart()

        // Register for event bus
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        // Un-register for event bus
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // when result has been available in view model
        viewModel.searchResult.addViewObserver(photosObserver)

        // Setup
        setup()
        // Focusing the search field lets the user type a query straight away.
        binding.searchView.requestFocus()

        // Handle search query
        binding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // Clearing the data makes updateList see an empty adapter, so the first page of
                // the new search replaces the old results instead of being appended to them.
                // Returning false leaves the SearchView's default submit handling in place.
                adapter.data = null
                startNewSearch(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    // Setup adapter
    fun setup(){
        // Setup recyclerView
        binding.recyclerView.apply {

            // setup adapter and layoutmanager
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

            // attach observer
            this@SearchPhotoFragment.adapter.registerAdapterDataObserver(adapterObserver)

            // Assign to the view
            this.adapter = this@SearchPhotoFragment.adapter

            // setup scroll listener
            addOnScrollListener(scrollListener)
        }
    }

    // Adapter Observer
    private val adapterObserver = object:RecyclerView.AdapterDataObserver(){
        override fun onChanged() {
            super.onChanged()

            // When the adapter has zero items, the empty text is shown and the grid is hidden;
            // otherwise it is the reverse. Nothing is toggled when the layout has no emptyText.
            binding.recyclerView.adapter?.let{ adapter ->
                if(binding.emptyText != null) {
                    if (adapter.itemCount == 0) {
                        binding.emptyText.visibility = VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.emptyText.visibility = View.GONE
                        binding.recyclerView.visibility = VISIBLE
                    }
                }
            }
        }
    }

    // scroll listener for pagination
    private val scrollListener = object: RecyclerView.OnScrollListener(){

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            binding.recyclerView.apply {
                val layoutManager = layoutManager
                val visibleItemCount = layoutManager?.childCount
                val totalItemCount = layoutManager?.itemCount
                // Despite its name, this holds the last visible position. Paging starts when
                // childCount plus this position reaches itemCount. For example, with 40 items and
                // 12 children, position 19 gives 31 and does nothing, while position 28 gives 40
                // and loads.
                val firstVisibleItems = (layoutManager!! as GridLayoutManager).findLastVisibleItemPosition()

                // load the next page when the end of the list is reached
                val next: Int? = nextPage?.toIntOrNull()
                // Paging continues only while nextPage parses as a positive integer. A null or
                // non-numeric token, including the initial empty string, stops it, and so does a
                // request already in flight.
                if( next != null && (visibleItemCount!! + firstVisibleItems) >= totalItemCount!! && next > 0
                    && !isLoading){
                    loadNextPage(nextPage)
                }
            }
        }
    }

    /**
     * Left empty. The search result observer is attached in onViewCreated instead.
     */
    override fun setUpObservers() {
    }
}
