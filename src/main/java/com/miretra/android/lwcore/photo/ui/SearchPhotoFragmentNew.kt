/*
 * Shows a photo search screen laid out inside its host rather than as a dialog. Submitting a query
 * asks ChatSearchViewModel for results, which come back through resultObserver and fill a
 * four-column grid adapter. Scrolling near the end of the grid requests the page named by `page`,
 * and `loading` blocks a second request until the current one answers. An EventBus event with code
 * 142, received between onStart and onStop, passes the chosen photo's Uri to the listener found in
 * onAttach and then removes the fragment.
 */
package com.miretra.android.lwcore.photo.ui

import adapters.AnswerReactionAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.lwcore.R
import app.photo.picker.PhotoManager as LwBasePhotoSelectionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.photos.model.Photos
import app.photos.model.ValuesItem
import app.chat.search.ChatSearchViewModel
import app.dispatch.EventMessage
import app.image.lazyNone

class SearchPhotoFragmentNew : LWBaseDialogFragment<ChatSearchViewModel, ViewDataBinding>() {
    private var photoSelectionListener: LwBasePhotoSelectionManager.PhotoSelectionListener? = null
    /**
     * Built on first use through the `adapter` getter, so setup, result handling and onDestroyView
     * all work on one shared instance.
     */
    private val adapterLazy: Lazy<AnswerReactionAdapter<ValuesItem>> = lazyNone { AnswerReactionAdapter<ValuesItem>(fID) }
    /**
     * Next-page token taken from each result's next field; paging continues only while it parses
     * as an integer above 0, so an empty or null value ends it.
     */
    private var page: String? = ""
    /**
     * Set by every search request and cleared only when onSearchResult receives a non-null values
     * list, so scrolling cannot start overlapping page loads.
     */
    private var loading = false
    /**
     * Last submitted query, reused by loadNextPage so later pages continue the same search.
     */
    private var query: String? = ""

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val photoRecycler = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val layoutManager = photoRecycler.layoutManager
            val currentItemsCount = layoutManager?.childCount
            val allItemCount = layoutManager?.itemCount
            val currentFirstItem = (layoutManager!! as GridLayoutManager).findLastVisibleItemPosition()
            val nextPageUrl = page
            // A token that is not a plain integer yields null, so no further page is requested.
            val nextPageNumber = nextPageUrl?.toIntOrNull()
            if (nextPageNumber != null) {
                // Example: 12 children on screen, last visible position 40 and 48 items give 12 +
                // 40 >= 48, so the next page loads.
                if (currentItemsCount!! + currentFirstItem >= allItemCount!!
                    && nextPageNumber > 0 && !loading
                ) {
                    loadNextPage(page)
                }
            }
        }
    }
    private val adapterObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // Only full-change notifications reach this override, and applyResults always sends one,
        // which keeps the empty text and grid visibility in step with the data.
        override fun onChanged() {
            super.onChanged()
            val photosRecycler = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val adapter = photosRecycler.adapter
            adapter?.let {
                val emptyView = requireView().findViewById<TextView>(R.id.emptyText)
                if (emptyView != null) {
                    if (it.itemCount == 0) {
                        emptyView.visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    } else {
                        emptyView.visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }
                }
            }
        }
    }
    private val resultObserver = Observer<Photos> { result: Photos? -> onSearchResult(result) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment

        // Prefers the parent fragment as listener, then the host context; attaching under neither
        // throws IllegalArgumentException.
        photoSelectionListener = if (parent is LwBasePhotoSelectionManager.PhotoSelectionListener) {
            parent
        } else if (context is LwBasePhotoSelectionManager.PhotoSelectionListener) {
            context
        } else {
            throw IllegalArgumentException("$context must implement LwBasePhotoSelectionManager.PhotoSelectionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog false the fragment's view is placed in its container instead of a
        // dialog window.
        showsDialog = false
        setup(this, ChatSearchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_photo, container, false)

        setup(binding)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setup(), so a recreated view does not add a second
        // observer to the same adapter.
        adapter.unregisterAdapterDataObserver(adapterObserver)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        // Only code 142 is handled; its data is read as a Pair whose second string becomes the
        // selected photo's Uri.
        if (event.code == 142) {
            val urlAndFID = event.data as Pair<String, String>

            val localListener = photoSelectionListener

            localListener?.onPhotoSelected(Uri.parse(urlAndFID.second))

            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }


    /**
     * Appends when the adapter already has items and the new list is non-empty, otherwise
     * replaces: 48 shown plus 20 new gives 68, while an empty result clears the grid.
     */
    private fun applyResults(results: List<ValuesItem>?, adapter: AnswerReactionAdapter<ValuesItem>) {
        if (adapter.itemCount > 0) {
            if (results?.size!! > 0) {
                adapter.getData().addAll(results)
            } else {
                adapter.setData(results)
            }
        } else {
            adapter.setData(results)
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadNextPage(page: String?) {
        loading = true
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // An empty stored query is sent as an empty string.
        viewModel.search(query.orEmpty(), page)
    }

    private fun startSearch(query: String) {
        loading = true
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // An empty page string requests the first page of the new query.
        viewModel.search(query, "")
        this.query = query
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null result resets loading, hides the progress bar and feeds the grid.
        viewModel.searchResult.addViewObserver(resultObserver)
        setup()

        val searchView = requireView().findViewById<SearchView>(R.id.searchView)
        searchView.requestFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Clearing first makes applyResults replace rather than append for the new query's
                // first page.
                adapter.setData(null)
                startSearch(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    private fun onSearchResult(photos: Photos?) {
        photos?.let {
            // A result whose values is null leaves page, loading and the progress bar unchanged.
            it.values?.let { values ->
                page = it.next
                loading = false
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                applyResults(values.filterNotNull(), adapter)
            }
        }
    }

    /**
     * Needs the view to exist, since it reads views through requireView; the empty-view observer
     * is registered before the adapter is attached.
     */
    fun setup() {
        val photos = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        photos.layoutManager = GridLayoutManager(photos.context, 4, RecyclerView.VERTICAL, false)
        adapter.registerAdapterDataObserver(adapterObserver)
        photos.adapter = adapter
        photos.addOnScrollListener(scrollListener)
    }

    private val adapter: AnswerReactionAdapter<ValuesItem>
        get() = adapterLazy.value

    override fun init() {}

    override fun setUpObservers() {}
}
