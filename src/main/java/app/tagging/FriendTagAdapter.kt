/*
 * Adapter for a MultiAutoCompleteTextView that suggests taggable users once the typed token starts
 * with "@". The filter runs on the Filter worker thread, launches a coroutine on the IO dispatcher
 * to query the repository, and blocks with runBlocking until a CompletableDeferred completes.
 * Results are appended to filteredTags on the main thread, and getCount, getItem and getView read
 * that list rather than the ArrayAdapter's own item storage, which publishResults fills
 * separately.
 */
package app.tagging

import app.image.toJson2
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.runOnMainThread
import app.binding.runOnUi
import app.config2.R
import app.friends.FriendInfo
import app.journal.FollowerTagRepository
import app.model.UiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale

class FriendTagAdapter(var mContext: Context,
                            private var resourceId: Int,
                            private var dropDownResource: Int,
                            val autoCompleteTextView: MultiAutoCompleteTextView,
                            private val lifecycleOwner: LifecycleOwner?,): ArrayAdapter<FriendInfo>(mContext,
    resourceId, dropDownResource
), Filterable, org.koin.core.component.KoinComponent  {
    val logTag: String = FriendTagAdapter::class.java.name

    private val searchRepository = FollowerTagRepository()

    private var allTags: MutableList<FriendInfo> = ArrayList()
    /**
     * Written on the main thread and read by the filter's worker thread after the deferred
     * completes.
     */
    var filteredTags: MutableList<FriendInfo> = ArrayList()
    /**
     * Holds the latest search so a new query can cancel the previous one.
     */
    var job: Job? = null
    /**
     * Falls back to a private scope when no lifecycle owner is given; that scope is not tied to
     * any lifecycle.
     */
    var scope = lifecycleOwner?.lifecycleScope ?: CoroutineScope(Dispatchers.Default + SupervisorJob())

    private var tagFilter = object : Filter() {
        override fun performFiltering(searchText: CharSequence?): FilterResults {
            try {
                // Blank input yields empty results (null values, count 0), so publishResults
                // leaves the adapter's items unchanged.
                return if (searchText == null || searchText.isBlank()) {
                    FilterResults()
                } else if (searchText.toString().lowercase(Locale.getDefault()).startsWith("@")) {
                    // Only newlines are stripped; the "@" stays in the text sent to the
                    // repository.
                    val filterText = (searchText.toString().replace("\n",""))
                    // Posted to the main thread, so the clear may run after this worker thread has
                    // moved on.
                    runOnMainThread {
                        filteredTags.clear()
                        notifyDataSetChanged()
                    }
                    val results = FilterResults()
                    val def = CompletableDeferred<List<FriendInfo>>()
                    job?.cancel()
                    job = scope.launch (Dispatchers.IO){
                        // The error callback completes the deferred with an empty list; later
                        // complete calls on an already completed deferred are ignored.
                        val body =  searchRepository.getTaggableUserList(filterText) {
                            Log.e(logTag,": ", it)
                            def.complete(listOf())
                        }
                        body?.let {
                            // The deferred completes only after addAll, so the waiting worker sees
                            // the added tags.
                            runOnUi {
                                Log.i(logTag,": {${it.toJson2()}}")
                                val list = UiUtils.buildTaggedUsers(it.data.toMutableList())
                                filteredTags.addAll(list.toMutableList())
                                def.complete(list)
                            }
                        }
                        if (body == null) def.complete(listOf())

                    }
                    // If the job is cancelled or fails, the deferred still completes, so
                    // runBlocking below does not wait forever.
                    job?.invokeOnCompletion { if (it != null) def.complete(listOf()) }

                    // Blocks the filter worker thread; results.values is the filteredTags list
                    // itself, not a copy.
                    runBlocking {
                        def.await()
                        results.values = filteredTags
                        results.count = filteredTags.size
                        results
                    }
                } else {
                    FilterResults()
                }
            }catch (e: Exception){
                Log.e(logTag,"custom exception: ",e)
                return FilterResults()
            }

        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {

            val filterList = results?.values as ArrayList<FriendInfo>?
            if (filterList != null && results != null && results.count > 0) {
                clear()
                addAll(filterList)
                notifyDataSetChanged()
            }
            val filterListSize = filterList?.size ?: 0
            Log.d("FriendTagAdapter","filterList = ${filterListSize}")
            // Each row is 65 dp: 2 results give 130 dp, 0 gives 0, and anything above 3 is capped
            // at 195 dp.
            if(filterListSize<=3) {
                autoCompleteTextView.dropDownHeight =
                    UiUtils.dpToPx(filterListSize * 65, mContext)
            }else {
                autoCompleteTextView.dropDownHeight =
                    UiUtils.dpToPx(195, mContext)
            }
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            // The text placed in the field for a chosen item is its displayName, or empty for
            // null.
            return (resultValue as FriendInfo?)?.displayName  ?: ""
        }
    }


    // returns the tag filter
    override fun getFilter(): Filter {
        return tagFilter
    }

    public  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Reuses the recycled view when one is given, inflating friend_tag_item only otherwise.
        val view = if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.friend_tag_item, parent, false)
        } else convertView
        // A position beyond filteredTags leaves a recycled view showing its previous contents.
        val userDetails = if (filteredTags.isNotEmpty() && filteredTags.size > position){
            filteredTags[position]
        }else null

        if (userDetails != null){
            val name = view.findViewById<View>(R.id.tvName) as TextView
            val textView = view.findViewById<View>(R.id.tvNameInitial) as TextView
            val imageView = view.findViewById<View>(R.id.ivImage) as ImageView

            name.text = userDetails.name

            // With no image URL the initials text is shown; otherwise Glide loads the image
            // center-cropped and the initials are hidden.
            if(userDetails.imageUrl.isNullOrEmpty()) {
                textView.text = userDetails.imageNameInitial
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
            }else{
                val options = RequestOptions()
                options.centerCrop()

                Glide.with(context)
                    .load(userDetails.imageUrl)
                    .apply(options)
                    .into(imageView)
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }
        }
        return view
    }

    override fun getItem(position: Int): FriendInfo? {
        // Returns null rather than throwing for a position outside filteredTags.
        return if (!filteredTags.isNullOrEmpty() && filteredTags.size > position)  filteredTags[position] else null
    }

    override fun getCount(): Int {
        return filteredTags.size
    }




}
