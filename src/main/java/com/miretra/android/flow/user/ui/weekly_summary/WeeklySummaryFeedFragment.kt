/*
 * Shows one week's summary feed in a frameless dialog style: refreshScreen shows placeholder rows
 * and asks SummaryViewModel for the week, and feedObserver rebuilds the rows, header text, avatar
 * and share data when the response arrives. onCreate saves the activity window's status bar color,
 * background and system-bar flag, then paints a gradient chosen by weekPosition; onDestroy puts
 * the saved values back. Journal deletes and shares reported through callbacks are held in
 * publishPair and replayed after the next rebuild, posting EDIT or DELETE to promptActionManager.
 * Every action on that manager triggers another refresh.
 */
package com.miretra.android.flow.user.ui.weekly_summary

import analytics.CardType
import analytics.Screen
import analytics.events3.ShareMoreClickedEvent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericRowAdapter
import app.binding.AppUtils
import app.binding.getAnalyticsScreen
import app.binding.setInvisible
import app.binding.setNestedScrolling
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.adapters.FilledJournalRow
import app.adapters.WeeklySummaryRow
import app.databinding3.WeeklySummaryBinding3
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentWeeklyModel
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.data.model.shareable.shareableProvider.WeeklySummaryShareableProvider
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.user.vm.SummaryViewModel
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import kotlinx.android.synthetic.main.weekly_summary_feed_fragment.*
import org.koin.android.ext.android.inject
import app.dispatch.EventMessage

class WeeklySummaryFeedFragment : LWBaseFeedFragment<SummaryViewModel, WeeklySummaryBinding3>(), View.OnClickListener,
    RecyclerEventHandler {
    override fun listOfEventToHandle(): List<Int> = listOf(19, 23, 114)

    companion object {
        const val ARG_WEEK_POSITION = "week_position"
        const val ARG_IS_SAMPLE_SUMMARY = "isSampleSummary"
    }

    /**
     * Picks the gradients in onCreate and onViewCreated and is passed on to the share screen; it
     * is 0 when the argument is absent.
     */
    private var weekPosition: Int = 0
    private var date: String? = null
    private var isSampleSummary: Boolean = false
    /**
     * When non-null the share button is hidden, and the value is forwarded to the detail screen;
     * refreshScreen reads the same argument from the bundle directly.
     */
    private var otherUserId: String? = null
    /**
     * Pending journal change: first is true after a share and false after a delete, second is the
     * answer id; it is replayed and cleared by feedObserver.
     */
    private var publishPair: Pair<Boolean, String>? = null




    private val gradientUsecase: GradientPalette by inject()
    /**
     * Window state captured before onCreate changes it, so onDestroy can restore exactly what was
     * there.
     */
    private var previousStatusBarColor: Int = 0
    private var previousWindowBackground: Drawable? = null
    private var hadSystemBarBackgroundsFlag: Boolean = false
    /**
     * Needs publishPair set, because the id is forced non-null. If the id is still in the rebuilt
     * adapter as a FilledJournalRow with content and the pair came from a share, EDIT is posted
     * with that content. If the id is gone, DELETE is posted with the view model's content model.
     * Example: after onJournalDeleted("a1"), a feed without "a1" gives index -1 and a DELETE; a
     * row that is found while first is false posts nothing.
     */
    private fun publishAnswerUpdates() {
        val answerid = publishPair?.second
        val idx = containerAdapter.findPositionById(answerid!!)
        if (idx != -1) {
            val itemByIndex = containerAdapter.getItemByIndex(idx)
            if (itemByIndex is FilledJournalRow) {
                val contentData = itemByIndex.contentData
                if (contentData != null) {
                    if (publishPair != null && publishPair!!.first) promptActionManager.postAction(
                        ContentActionManager.ContentAction.EDIT,
                        contentData as FilledContentModel<BlankGeneralModel>
                    )

                }
            }
        } else promptActionManager.postAction(
            ContentActionManager.ContentAction.DELETE,
            viewModel.dataObject.contentModel!!
        )
    }

    /**
     * Only records the delete; it is acted on once the refreshed feed arrives.
     */
    override fun onJournalDeleted(id: String) {
        super.onJournalDeleted(id)
        publishPair = Pair(false, id)
    }

    /**
     * Records the share as an edit candidate for the next feed rebuild.
     */
    override fun onPostShared(id: String) {
        super.onPostShared(id)
        publishPair = Pair(true, id)
    }


    private var bottomImageUrl: String = ""
    private var weekNumber: String = ""
    /**
     * Raw feed list of the last response; share checks it for emptiness rather than inspecting
     * adapter rows.
     */
    private var weeklySummaryModelList: ArrayList<FeedData> = arrayListOf()
    // The whole week as loaded: the weekly shareable reads a WeeklySummaryResponse.
    private var weeklySummary: WeeklySummaryResponse? = null
    /**
     * Consumes only event code 194 by returning true; every other code returns false.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data
        if (event.code == 194) {
            data as String
            return true
        }
        return false
    }
    /**
     * Maps the four blank and image types to WeeklySummaryRow and returns false for any other
     * type, leaving it unhandled here.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: CompositeAdapter,
        clear: Boolean
    ): Boolean {
        when (feedData.type) {
            "image_general", "blanks_quote", "blanks_general", "blanks_list" -> {
                var fcm: FilledContentWeeklyModel<BlankGeneralModel>? = null
                try {
                    // Uses the already parsed mdata when present; otherwise parses the raw data
                    // map with Gson, where the TypeToken keeps the generic BlankGeneralModel type.
                    if (feedData.mdata != null) {
                        fcm = feedData.mdata as FilledContentWeeklyModel<BlankGeneralModel>
                    } else {
                        fcm = Gson().fromJson(
                            feedData.data,object : TypeToken<FilledContentWeeklyModel<BlankGeneralModel>>() {}.type)
                    }
                } catch (e: java.lang.Exception) {
                    for (i in 0..4) {
                    }
                    // Any parse or cast failure is rethrown with the feed type and its "id" entry,
                    // so a bad item stops inflation instead of being skipped.
                    throw RuntimeException(
                        "Parsing failed!! Type of data = " + feedData.type + ", and answerIdOrNull = " + feedData.data["id"], e
                    )
                }
                containerAdapter.addItem(WeeklySummaryRow(fcm, fid))
                return true
            }
            else ->
                return false
        }
    }

    /**
     * Three placeholder rows that fill the list while a request is in flight; refreshScreen adds
     * them and feedObserver's clearAll removes them.
     */
    private val stubAdapter: GenericRowAdapter<Boolean> = GenericRowAdapter(
        listOf(
            R.layout.stub_sparks, R.layout.stub_sparks, R.layout.stub_sparks
        )
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
        // Arguments are read before setup so the window gradient below can use weekPosition.
        weekPosition = arguments?.getInt(ARG_WEEK_POSITION) ?: 0
        date = arguments?.getString("arg_day")
        isSampleSummary = arguments?.getBoolean(ARG_IS_SAMPLE_SUMMARY) ?: false
        otherUserId = arguments?.getString("other_user_id")
        setup(this, SummaryViewModel::class.java)



        // The saved values must be taken before any change, or onDestroy would restore the
        // gradient instead of the original window.
        with (requireActivity().window) {
            previousStatusBarColor = statusBarColor
            previousWindowBackground = decorView.background
            hadSystemBarBackgroundsFlag =
                (attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0
            val gradient=   ContextCompat.getDrawable(requireContext(),gradientUsecase.getGradient(weekPosition))
            // statusBarColor only takes effect while this flag is set, and the transparent color
            // lets the gradient background show behind the status bar.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
            setBackgroundDrawable(gradient)

        }



    }



    /**
     * Date of the loaded week, passed to the share screen.
     */
    private var mWeekDate: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: WeeklySummaryBinding3 = DataBindingUtil.inflate(
            inflater, R.layout.weekly_summary_feed_fragment, container, false
        )
        setup(binding)


        return binding.root
    }

    /**
     * Runs on each response: it stops the refresh spinner, drops stub or old rows, stores the
     * fields that share and view-all need, and fills the header.
     */
    private val feedObserver = Observer<WeeklySummaryResponse> {
        setSwipeRefreshStatus(false)
        containerAdapter.clearAll()

        bottomImageUrl = it.bgBottomImageURL
        weekNumber = it.weekNo
        mWeekDate = it.date

        tv_date_range.text = it.dateRange
        view_all_prompt
            .text = it.buttonText

        setUserImage()
        // Sample summaries hide both share and view-all; otherwise view-all is shown and share
        // keeps its current visibility.
        if (isSampleSummary) {
            share.visibility = View.GONE
            view_all_prompt.hide()
        } else {
            view_all_prompt.setVisible()
        }
        // Kept separately from the adapter rows; share sends the week they came in.
        weeklySummaryModelList.clear()
        weeklySummaryModelList.addAll(it.feeds)
        weeklySummary = it
        // executePendingBindings applies the subtitle binding immediately instead of on the next
        // frame, before rows are inflated.
        binding.setSubtitle(it.backgroundColor)
        binding.executePendingBindings()
        inflateFeedDataNew(it.feeds, containerAdapter, false, false)

        // apply the pending journal change once the feed has been rebuilt
        if (publishPair != null) {
            publishAnswerUpdates()
            publishPair = null
        }

    }

    /**
     * With no profile image URL the avatar is replaced by initials, for example "mary smith" gives
     * "MS"; if either name is empty the text view keeps whatever text it had.
     */
    private fun setUserImage() {
        AppUtils.getCurrentUserProfile().let { userProfileModel ->
            if (userProfileModel.profileImageURL.isEmpty()) {
                profile_image.setInvisible()
                profile_image_text.setVisible()

                if (userProfileModel.firstName.isNotEmpty() && userProfileModel.lastName.isNotEmpty())
                    profile_image_text.text =
                        "${userProfileModel.firstName[0].uppercaseChar()}${
                            userProfileModel.lastName[0].uppercaseChar()
                        }"
            } else {
                // Loads through the application context with full disk caching and a circle crop,
                // without animation.
                Glide.with(MireTraApplication.appContext).load(userProfileModel.profileImageURL)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().circleCrop())
                    .apply(RequestOptions.circleCropTransform()).into(profile_image)
                profile_image_text.hide()
                profile_image.setVisible()


            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered here, after the view exists, because it writes into synthetic
        // view references.
        addObserver(viewModel.weeklySummaryResponseLiveDataModel,feedObserver)
        recycler_view.apply {
            adapter = containerAdapter
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            setNestedScrolling(false)
        }
        if (otherUserId != null) {
            share.hide()
        }

        // The inner container gets the alternate gradient for the same week, separate from the
        // window background set in onCreate.
        binding.container.setBackgroundResource(gradientUsecase.getAltGradient(weekPosition))

    }

    private fun sendShareMoreClicked() {
        ShareMoreClickedEvent(CardType.WEEKLY_SUMMARY_CARD).track()
    }

    /**
     * Bottom navigation is hidden only when the caller passed arg_is_full_screen as true.
     */
    override fun shouldHideBottomNav(): Boolean {
        return (arguments?.getBoolean("arg_is_full_screen") ?: false)
    }

    override fun applicableRecyclerView(): RecyclerView {
        return rv_feed
    }

    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }


    /**
     * Shows stub rows at once, then requests the week again; the sample flag is sent as true or
     * null, never false.
     */
    override fun refreshScreen() {
        containerAdapter.clearAll()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        viewModel.getWeeklySummary(
            date, arguments?.getString("other_user_id"), if (isSampleSummary) true else null
        )
    }

    override fun getScreenName() = Screen.WEEKLY_SUMMARY

    override fun init() {
        refreshScreen()
    }

    /**
     * Any posted content action, including those from publishAnswerUpdates, reloads the whole
     * week.
     */
    override fun setUpObservers() {
        promptActionManager.actionObservable.observe(viewLifecycleOwner) {
            refreshScreen()
        }
        // Opens the detail screen in the home pager container with the same day, week number and
        // other user.
        view_all_prompt.setSafeClickListener {
            WeeklySummaryDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_day", date)
                    putString("arg_week_obj", weekNumber)
                    putString("other_user_id", otherUserId)
                }
            }.let { fragment ->
                activity?.let { activity ->
                    LWMasterDialogFragment.replaceFragment(activity, R.id.homeViewPager, fragment)
                }
            }
        }
        setToolBarIcon(R.drawable.ic_back_arrow)
        toolbar_icon.setSafeClickListener {
            activity?.onBackPressed()
        }
        share.setSafeClickListener {

            // Share does nothing until a response with at least one feed has arrived.
            if (weeklySummaryModelList.isNotEmpty()) {


                ShareableContainer.launch(
                    requireContext(),
                    weeklySummary,
                    WeeklySummaryShareableProvider.id,
                    tv_date_range.text.toString(),
                    bottomImageUrl,
                    mWeekDate,
                    screen = this.getAnalyticsScreen(),
                    weekPosition = weekPosition
                )
            }

        }

    }

    override fun onClick(v: View) {
    }


    /**
     * The system bar flag is cleared only if it was absent before onCreate, so a flag the window
     * already had is left in place.
     */
    override fun onDestroy() {
        activity?.window?.let { window ->
            window.statusBarColor = previousStatusBarColor
            window.setBackgroundDrawable(previousWindowBackground)
            if (!hadSystemBarBackgroundsFlag) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

}
