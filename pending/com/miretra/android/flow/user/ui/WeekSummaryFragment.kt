/*
 * Shows one week's summary as a scrolling feed, with header text, top and bottom images, the
 * user's avatar, share buttons and a button that opens a detail screen. onCreate reads the day,
 * sample flag and other-user id from the arguments, and onViewCreated attaches feedObserver and
 * sets up the RecyclerView. refreshScreen shows placeholder stubs and asks the view model for the
 * summary. feedObserver then fills the header, keeps the feeds, week number and bottom image URL
 * for the share and detail handlers, and builds the feed items; inflateSpecificDataNew turns the
 * blank-style entries into WeeklyBlankFeedItem rows.
 */
package com.miretra.android.flow.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FeedData
import com.miretra.android.appdata.dto.response.daily.FilledContentWeeklyModel
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.UserProfileModel
import com.miretra.android.data.model.shareable.shareableProvider.WeeklySummaryShareableProvider
import com.miretra.android.databinding.WeeklySummaryFeedBinding
import com.miretra.android.feed.weekly.items.WeeklyBlankFeedItem
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.adapter.LoadingPlaceholderAdapter
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.user.viewmodel.WeeklySummaryViewModel
import com.miretra.android.interfaces.RecyclerScrollInterface
import analytics.AnalyticsTracker
import com.miretra.android.utils.DimenUtils
import com.miretra.android.utils.SharePlatform
import com.miretra.android.utils.addOnScrollHooks
import com.miretra.android.utils.gone
import app.common.hide
import app.binding.logMessage
import com.miretra.android.utils.setClickAction
import app.common.show
import g.f.a.c
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment

class WeekSummaryFragment : LWBaseFeedFragment<WeeklySummaryViewModel, WeeklySummaryFeedBinding>(), View.OnClickListener,
    RecyclerScrollInterface {

    /**
     * Day from the "arg_day" argument; it is sent with each fetch and passed on to the detail
     * screen.
     */
    private var date: String? = null
    /**
     * Set only from the "other_user_id" argument in onCreate; when non-null, the share icon is
     * hidden in onViewCreated.
     */
    private var otherUserId: String? = null
    private var isSampleSummary: Boolean = false
    /**
     * Empty until the first response arrives, so the detail screen gets an empty week value if it
     * is opened earlier.
     */
    private var weekNumber : String = ""
    /**
     * Copy of the latest response's feeds, read by every share handler; it is replaced, not
     * appended to, on each response.
     */
    private var weeklySummaryModelList: ArrayList<FeedData> = ArrayList()
    /**
     * Kept from the response so share calls can pass the same bottom image that is shown on
     * screen.
     */
    private var bottomImageUrl = ""

    /**
     * view!! throws if this is called before onCreateView or after the view is destroyed.
     */
    override fun applicableRecyclerView(): RecyclerView {
        return view!!.findViewById(R.id.rv_home)
    }

    /**
     * Runs once per emitted summary and rebuilds the whole screen from it.
     */
    private val feedObserver = object : Observer<WeeklySummaryResponse> {
        override fun onChanged(response: com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse?) {
            setSwipeRefreshStatus(false)

            // Removes the stub placeholders that refreshScreen added, along with any items from an
            // earlier response.
            containerAdapter.clearAll()
            // A null response throws here, because it is unwrapped with !!.
            bottomImageUrl = response!!.bgBottomImageURL
            weekNumber = response.weekNo
            view!!.findViewById<TextView>(R.id.tv_dateRange).text = response.dateRange
            view!!.findViewById<TextView>(R.id.view_all_prompt).text = response.buttonText
            setUserImage()
            checkSharableApps()
            Glide.with(this@WeekSummaryFragment).load(response.bgTopImageURL)
                .into(view!!.findViewById<ImageView>(R.id.topImageView))

            Glide.with(this@WeekSummaryFragment).load(response.bgBottomImageURL)
                .into(view!!.findViewById<ImageView>(R.id.bottomImageView))

            // A sample summary hides the share icon and detail prompt and swaps in the sample
            // call-to-action block. Otherwise only the sample block and the prompt are changed,
            // and the share icon and weekly block keep their current visibility.
            if (isSampleSummary) {
                view!!.findViewById<ImageView>(R.id.share).apply { visibility = View.GONE }
                view!!.findViewById<TextView>(R.id.view_all_prompt).hide()
                view!!.findViewById<ConstraintLayout>(R.id.cl_bottom_sample_summary_flow).apply { visibility = View.VISIBLE }
                view!!.findViewById<ConstraintLayout>(R.id.cl_bottom_weekly_summary_flow).apply { visibility = View.GONE }
            } else {
                view!!.findViewById<ConstraintLayout>(R.id.cl_bottom_sample_summary_flow).apply { visibility = View.GONE }
                view!!.findViewById<TextView>(R.id.view_all_prompt).show()
            }

            weeklySummaryModelList.clear()
            weeklySummaryModelList.addAll(response.feeds)
            // executePendingBindings applies the background color right away rather than on the
            // next frame, before the items are added.
            binding.bgColor = response.backgroundColor
            binding.executePendingBindings()
            inflateFeedDataNew(response.feeds, containerAdapter, false)
        }
    }

    // Gson type for feed data that arrives as raw JSON instead of parsed mdata
    private class WeeklySummaryModelTypeToken : TypeToken<FilledContentWeeklyModel<BlankGeneralModel>>()

    companion object {
        /**
         * Boolean argument key, read in onCreate; a missing key means false.
         */
        const val ARG_IS_SAMPLE_SUMMARY = "isSampleSummary"
    }

    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: ContainerAdapter,
        isFirstDayNewUser: Boolean
    ): Boolean {
        // Returns true only for the four blank-style types so the caller knows the entry was
        // handled; every other type returns false.
        return when (feedData.type) {
            "image_general", "blanks_general", "blanks_quote", "blanks_list" -> {
                // Already-parsed mdata is used when present; otherwise the raw data is parsed with
                // Gson, using the TypeToken so the generic BlankGeneralModel type is kept.
                val store: FilledContentWeeklyModel<BlankGeneralModel> = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as FilledContentWeeklyModel<BlankGeneralModel>
                    } else {
                        Gson().fromJson(feedData.data, WeeklySummaryModelTypeToken().type)
                    }
                } catch (e: Exception) {
                    // Any cast or parse error is logged five times and rethrown as a
                    // RuntimeException carrying the type and the data's "id", so one bad entry
                    // stops the inflation.
                    repeat(5) {
                        logMessage("Parsing failed")
                    }
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type +
                                ", and answerIdOrNull = " + feedData.data.get("id"), e
                    )
                }
                containerAdapter.addItem(WeeklyBlankFeedItem(store, fid))
                true
            }
            else -> false
        }
    }

    /**
     * Returns true only when a() yields 194, after casting c()'s result to String; a non-String
     * payload makes that cast throw.
     */
    override fun handleSpecificEvent(event: c): Boolean {
        val objectToDecimate = event.c()
        when (event.a()) {
            194 -> {
                // the payload of this event is expected to be a String
                objectToDecimate as String
            }
            else -> return false
        }
        return true
    }

    /**
     * One adapter instance showing three stub_sparks layouts as a loading placeholder, reused on
     * every refresh.
     */
    private val stubAdapter = LoadingPlaceholderAdapter<Boolean>(
        mutableListOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
    )

    override fun init() {
        refreshScreen()
    }

    override fun refreshScreen() {
        // Clearing, adding the stub and notifying before the fetch means placeholders show until
        // feedObserver clears them.
        containerAdapter.clearAll()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        // takeIf passes true for a sample summary and null otherwise; for example, false becomes
        // null rather than false.
        viewModel.fetchWeeklySummary(date, arguments?.getString("other_user_id"),isSampleSummary.takeIf { it })
    }

    override fun setUpListeners() {
        // The detail screen gets the day, the week number from the last response and the
        // other-user id. It opens in R.id.container only while the fragment is attached to an
        // activity.
        view!!.findViewById<TextView>(R.id.view_all_prompt).setClickAction {
            val fragment = WeeklySummaryDetailFragment()
            val bundle = Bundle()
            bundle.putString("arg_day", date)
            bundle.putString("arg_week_obj", weekNumber)
            bundle.putString("other_user_id", otherUserId)
            fragment.arguments = bundle
            activity?.let {
                LWMasterFragment.openFragment(it, R.id.container, fragment)
            }
        }
        view!!.findViewById<TextView>(R.id.tv_sample_cta).setClickAction {
            // Outside HomeNewActivity the host activity is finished first; in both cases the tap
            // is reported to analytics.
            if (activity !is HomeNewActivity) {
                activity?.finish()
            }
            AnalyticsTracker.onSampleCtaTapped()
        }
        view!!.findViewById<ImageView>(R.id.toolbar_icon).setClickAction {
            activity?.onBackPressed()
        }

        // Each share handler does nothing while the feed list is empty, such as before the first
        // response. The date range is read back from the TextView that feedObserver filled.
        view!!.findViewById<ImageView>(R.id.share).setClickAction {
            if (weeklySummaryModelList.isNotEmpty())
                ShareableContainer.share(
                    context = context!!,
                    feedDataList = weeklySummaryModelList,
                    miscString = WeeklySummaryShareableProvider.id,
                    weeklySummaryDateRange = view!!.findViewById<TextView>(R.id.tv_dateRange).text.toString(),
                    weeklySummaryBottomImageUrlParam = bottomImageUrl
                )
        }

        view!!.findViewById<ImageView>(R.id.instagram_feed).setClickAction {
            if (weeklySummaryModelList.isNotEmpty())
                ShareableContainer.shareToPlatform(
                    context = context!!,
                    feedDataList = weeklySummaryModelList,
                    miscString = WeeklySummaryShareableProvider.id,
                    sharePlatform = SharePlatform.INSTAGRAM_FEED_STORY,
                    weeklySummaryDateRange = view!!.findViewById<TextView>(R.id.tv_dateRange).text.toString(),
                    weeklySummaryBottomImageUrlParam = bottomImageUrl
                )
        }

        view!!.findViewById<ImageView>(R.id.facebook).setClickAction {
            if (weeklySummaryModelList.isNotEmpty())
                ShareableContainer.shareToPlatform(
                    context = context!!,
                    feedDataList = weeklySummaryModelList,
                    miscString = WeeklySummaryShareableProvider.id,
                    sharePlatform = SharePlatform.FACEBOOK,
                    weeklySummaryDateRange = view!!.findViewById<TextView>(R.id.tv_dateRange).text.toString(),
                    weeklySummaryBottomImageUrlParam = bottomImageUrl
                )
        }

        view!!.findViewById<ImageView>(R.id.twitter_share).setClickAction {
            if (weeklySummaryModelList.isNotEmpty())
                ShareableContainer.shareToPlatform(
                    context = context!!,
                    feedDataList = weeklySummaryModelList,
                    miscString = WeeklySummaryShareableProvider.id,
                    SharePlatform.TWITTER_SHARE,
                    weeklySummaryDateRange = view!!.findViewById<TextView>(R.id.tv_dateRange).text.toString(),
                    weeklySummaryBottomImageUrlParam = bottomImageUrl
                )
        }
        // Same action as the main share icon.
        view!!.findViewById<ImageView>(R.id.share_more).setClickAction {
            if (weeklySummaryModelList.isNotEmpty())
                ShareableContainer.share(
                    context = context!!,
                    feedDataList = weeklySummaryModelList,
                    miscString = WeeklySummaryShareableProvider.id,
                    weeklySummaryDateRange = view!!.findViewById<TextView>(R.id.tv_dateRange).text.toString(),
                    weeklySummaryBottomImageUrlParam = bottomImageUrl
                )
        }
    }

    /**
     * Does nothing when the current user has no profile.
     */
    private fun setUserImage(){
        val user : UserProfileModel? = DimenUtils.getCurrentUser().profile
        user?.let {
            // With no image URL, the avatar shows initials instead. If either name is empty, the
            // text view is shown but keeps whatever text it already had.
            if (user.profileImageURL.isEmpty()){
                view!!.findViewById<ImageView>(R.id.profile_image).gone()
                view!!.findViewById<TextView>(R.id.profile_image_text).show()
                if (user.firstName.isNotEmpty() && user.lastName.isNotEmpty()){
                    // For example, a first name starting with "m" and a last name starting with
                    // "t" give "MT".
                    view!!.findViewById<TextView>(R.id.profile_image_text).text = user.firstName[0].toUpperCase().toString()+user.lastName[0].toUpperCase().toString()
                }
            }
            else {
                // Loads through the application instance rather than the fragment, so the request
                // is not tied to this fragment's lifecycle.
                Glide.with(MireTraApplication.getInstance()).load(user.profileImageURL)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4).m().n())
                    .apply(RequestOptions.g())
                    .into(view!!.findViewById<ImageView>(R.id.profile_image))
                view!!.findViewById<TextView>(R.id.profile_image_text).hide()
                view!!.findViewById<ImageView>(R.id.profile_image).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog false, the DialogFragment places its view in the container instead of a
        // separate dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        showsDialog = false

        // Missing string arguments leave date and otherUserId null.
        arguments?.apply {
            date = getString("arg_day")
            isSampleSummary = getBoolean(ARG_IS_SAMPLE_SUMMARY)
            otherUserId = getString("other_user_id")
        }

        setup(
            this,
            WeeklySummaryViewModel::class.java
        )
    }

    /**
     * The bottom nav is hidden only when "arg_is_full_screen" is true; a missing argument or
     * missing arguments bundle gives false.
     */
    override fun shouldHideBottomNav() = arguments?.getBoolean("arg_is_full_screen") ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val binding: WeeklySummaryFeedBinding =
            DataBindingUtil.inflate(inflater, R.layout.weekly_summary_feed_fragment, container, false)
        // Hands the binding to the base fragment; the binding property read in feedObserver and
        // checkSharableApps comes from there.
        setup(binding)
        return binding.root
    }

    /**
     * Pull-to-refresh reloads the summary; feedObserver later turns the refresh indicator off.
     */
    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached only once a view exists, because every update writes into it.
        addObserver(viewModel.getFeedLiveData(), feedObserver)
        this.view!!.findViewById<RecyclerView>(R.id.rv_home).apply {
            setHasFixedSize(true)
            adapter = containerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addOnScrollHooks(false)
        }
        if (otherUserId != null) {
            this.view!!.findViewById<ImageView>(R.id.share).hide()
        }
    }

    /**
     * Event codes this screen asks the base fragment to route to it.
     */
    override fun listOfEventToHandle(): MutableList<Int> {
        return mutableListOf(35, 40, 114)
    }

    /**
     * Empty; clicks are handled by the setClickAction handlers registered in setUpListeners.
     */
    override fun onClick(v: View?) {
    }

    /**
     * Each platform's share icon is visible only when that app is installed. This runs on every
     * response, so the icons track installs and removals between refreshes.
     */
    fun checkSharableApps() {
        if (DimenUtils.isTwitterInstalled(binding.root.context)) view!!.findViewById<ImageView>(R.id.twitter_share).visibility = View.VISIBLE else view!!.findViewById<ImageView>(R.id.twitter_share).visibility = View.GONE
        if (DimenUtils.isInstagramInstalled(binding.root.context)) view!!.findViewById<ImageView>(R.id.instagram_feed).visibility = View.VISIBLE else view!!.findViewById<ImageView>(R.id.instagram_feed).visibility = View.GONE
        if (DimenUtils.isFacebookInstalled(binding.root.context)) view!!.findViewById<ImageView>(R.id.facebook).visibility = View.VISIBLE else view!!.findViewById<ImageView>(R.id.facebook).visibility = View.GONE
    }

}
