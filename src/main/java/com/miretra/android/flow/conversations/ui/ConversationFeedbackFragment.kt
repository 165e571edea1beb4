/*
 * Shows a refreshable list that closes a conversation: a footer, a feedback form, a conclusion,
 * quotes, a gift card and recommended packs, all built from one feed response. init and
 * swipe-refresh call reLoadScreen, which empties the shared containerAdapter and asks the view
 * model for the feed. feedObserver hands the response to the base class, which calls back into
 * inflateSpecificDataNew for each item type handled here. Taps inside the cards come back as
 * EventMessage codes in handleSpecificEvent, which tracks analytics, calls the view model and then
 * either reloads the feed or patches the list in place. groupId, cardID and headerData must be
 * read from the arguments in onCreate before any of this runs.
 */
package com.miretra.android.flow.conversations.ui

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.ConversationEndShareQuoteRequest
import com.miretra.android.appdata.dto.request.conversation.ConversationFeedbackRequest
import com.miretra.android.appdata.dto.request.conversation.GroupFeedbackShareAction
import com.miretra.android.appdata.dto.response.SharableWebLinkResponse
import com.miretra.android.appdata.dto.response.conversation.ConclusionConversationDto
import com.miretra.android.appdata.dto.response.conversation.ConversationFeedResponse
import com.miretra.android.appdata.dto.response.conversation.FeedbackConversationDto
import com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel
import com.miretra.android.appdata.dto.response.conversation.FooterConversationDto
import com.miretra.android.appdata.dto.response.conversation.GiftConvoDto
import com.miretra.android.appdata.dto.response.conversation.ShareQuoteDto
import app.binding.getStringFromResource as getString
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.conversations.TemplateQuoteModel
import com.miretra.android.flow.conversations.adapters.ConclusionAdapter
import com.miretra.android.flow.conversations.adapters.FeedbackAdapter
import com.miretra.android.flow.conversations.adapters.FooterAdapter
import com.miretra.android.flow.conversations.adapters.GiftConvoAdapter
import com.miretra.android.flow.conversations.adapters.ShareQuoteAdapter
import com.miretra.android.flow.conversations.adapters.ShowFeedbackConfirmationAdapter
import com.miretra.android.flow.conversations.adapters.TemplateQuoteAdapter
import com.miretra.android.flow.conversations.model.DataItem
import com.miretra.android.flow.conversations.vm.ConversationFeedbackViewModel
import com.miretra.android.flow.conversationsummary.ConversationSummaryActivity
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.HeaderData
import analytics.event.ConclusionClickedEvent
import analytics.event.ConversationFeedbackShared
import analytics.event.ShareWithOtherClicked
import analytics.event.ShareWithOtherDisplayed
import app.binding.AppUtils
import kotlinx.android.synthetic.main.conversation_feedback_fragment.*
import app.remoteconfig2.RemoteConfigManager
import app.common.hideKeyboard
import app.databinding3.RefreshableListBinding2 as ConversationFeedbackFragmentBinding
import app.dispatch.EventMessage
import app.feed4.PacksSectionAdapter

class ConversationFeedbackFragment :
    LWBaseFeedFragment<ConversationFeedbackViewModel, ConversationFeedbackFragmentBinding>() {
    /**
     * Index in containerAdapter of the last feedback form added by inflateSpecificDataNew;
     * conversationFeedbackObserver replaces the item at this index, so it is only valid for the
     * list as it was last built.
     */
    private var feedBackAdapterPosition = 0

    /**
     * Runs after the feedback request completes. When headerData says offline (online == false),
     * the form is swapped in place for a confirmation card with a fixed thank-you text instead of
     * refetching. When online is true, or headerData or online is null, the whole feed is
     * reloaded.
     */
    private val conversationFeedbackObserver: Observer<Unit> = Observer {
        if (headerData?.online == false) {
            containerAdapter.run {
                // Removes the item first and then inserts the new card at the same index, so every
                // other row keeps its position.
                removeItem(getItemByIndex(feedBackAdapterPosition))
                val feedbackFinalModel = ShowFeedbackConfirmationAdapter(
                    FID,
                    FeedbackFinalModel("Thank you for the feedback", ""),
                    false
                )
                insertAt(
                    feedBackAdapterPosition,
                    feedbackFinalModel
                )
                notifyItemChanged(feedBackAdapterPosition)
            }

        } else {

            reLoadScreen()
        }

    }
    private val feedbackFinalActionObserver: Observer<Unit> = Observer {
        reLoadScreen()

    }
    /**
     * A null response or a null feeds list leaves the adapter unchanged; otherwise the base class
     * walks the feeds and appends items to containerAdapter.
     */
    private val feedObserver: Observer<ConversationFeedResponse> =
        Observer { it ->
            it?.feeds?.let { inflateFeedDataNew(it, containerAdapter) }


        }
    private val conversationEndShareQuoteObserver: Observer<SharableWebLinkResponse> = Observer {
    }
    /**
     * Builds the share text as the remote-config invite message, a space, the received link and a
     * trailing space, then opens the system share sheet; nothing happens when the fragment has no
     * context.
     */
    private val appLinkGenraterObserver: Observer<String> = Observer {
        val text =
            RemoteConfigManager.getInviteMessageDefault() + " " + it + " "
        context?.let { ctx -> AppUtils.shareTextIntent(ctx, text) }
    }
    /**
     * Card number from the arguments, sent with every feed request together with groupId.
     */
    var cardID = ""

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    companion object {
        private const val GROUP_ID = "groupID"
        private const val CARD_ID = "cardID"
        private const val HEADER_DATA = "headerData"
        /**
         * headerData may be null; the methods below treat null as "not preview, not offline, no
         * subsection" and skip the analytics calls that need it.
         */
        fun newInstance(
            groupId: String,
            cardNumber: String,
            data: HeaderData?
        ): ConversationFeedbackFragment {
            val fragment = ConversationFeedbackFragment()
            val bundle = Bundle()
            bundle.putString(GROUP_ID, groupId)
            bundle.putString(CARD_ID, cardNumber)
            bundle.putParcelable(HEADER_DATA, data)

            fragment.arguments = bundle
            return fragment
        }

    }

    override fun setUpObservers() {
        //not in use
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle applies dialog_theme with STYLE_NORMAL; it is called before the view is created
        // so that the theme is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        // Both string arguments are required: a missing groupID or cardID makes the !! throw while
        // the fragment is being created.
        groupId = arguments?.getString(GROUP_ID)!!
        cardID = arguments?.getString(CARD_ID)!!
        headerData = arguments?.getParcelable(HEADER_DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching it to the container and handed to setup
        // together with the view-model class, so the base class owns both before onViewCreated
        // runs.
        val binding =
            DataBindingUtil.inflate<ConversationFeedbackFragmentBinding>(
                inflater,
                R.layout.conversation_feedback_fragment,
                container,
                false
            )
        setup(ConversationFeedbackViewModel::class.java, binding)
        return binding.root
    }

    /**
     * A pull-to-refresh first runs the base handling and then rebuilds the whole list from the
     * server.
     */
    override fun onSwipe() {
        super.onSwipe()
        reLoadScreen()

    }

    /**
     * Clears the list before fetching because the inflate methods only append; without this, every
     * reload would duplicate all cards.
     */
    private fun reLoadScreen() {
        containerAdapter.clearItems()
        containerAdapter.notifyDataSetChanged()
        // The two flags are sent as 1 or omitted as null: preview == true gives preview = 1, and
        // online == false gives online = 1. With a null headerData both are null and subSectionId
        // is null too.
        val preview = if (headerData?.preview == true) 1 else null
        val online = if (headerData?.online == false) 1 else null
        addObserver(
            viewModel.getFeedbackFeed(
                groupId,
                cardID,
                preview,
                online,
                headerData?.subSectionId
            ), feedObserver
        )
    }

    /**
     * Dispatches card events by code. Each handled code returns true; any other code returns
     * false.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data
        when (event.code) {
            //FeedbackSentClick
            152 -> {
                // Hides the keyboard and shows the loader before the request goes out. The event
                // data must be a Pair<Int, String>, or the cast throws.
                hideKeyboard(binding.root, requireContext())
                setLoader()
                val pair = data as Pair<Int, String>
                headerData?.apply {
                    // subSectionTitle is passed for both title arguments, and joined plus invited
                    // is passed as the third.
                    ConversationFeedbackShared(
                        subSectionTitle,
                        subSectionTitle,
                        joined + invited,
                        pair.first
                    ).track()
                }
                // pair.first and pair.second become the Feedback body in that order, along with
                // the group and the optional subsection id.
                val feedbackRequest = ConversationFeedbackRequest(
                    feedback = ConversationFeedbackRequest.Feedback(
                        pair.first,
                        pair.second
                    ), groupId = groupId, sub_section_id = headerData?.subSectionId
                )

                addObserver(
                    viewModel.shareFeedback(feedbackRequest),
                    conversationFeedbackObserver
                )
            }
            // The event data must be a Boolean. The click is always tracked, but the summary
            // screen opens only when it is false, with the groupID and the section title as
            // extras.
            168 -> {
                val bool = data as Boolean
                headerData?.apply {
                    ConclusionClickedEvent(subSectionTitle, subSectionTitle, joined + invited, bool)
                        .track()
                }
                if (!bool)
                    startActivity(
                        Intent(
                            activity,
                            ConversationSummaryActivity::class.java
                        ).apply {
                            putExtra("groupID", groupId)
                            putExtra("title", headerData?.sectionTitle)
                        })

            }
            //FeedbackFinalSentClick
            160 -> {
                // The Boolean is sent as isFeedbackpublic; when the call completes,
                // feedbackFinalActionObserver reloads the feed so the server's updated cards
                // replace the submit card.
                val bool = data as Boolean
                setLoader()
                headerData?.apply {
                    ShareWithOtherClicked(
                        subSectionTitle,
                        subSectionTitle,
                        joined + invited,
                        bool
                    ).track()
                }
                addObserver(
                    viewModel.groupFeedbackShareAction(
                        GroupFeedbackShareAction(
                            groupId = groupId!!,
                            isFeedbackpublic = bool
                        )
                    ), feedbackFinalActionObserver
                )

            }
            // Closes this screen, then sends a local broadcast "open-pack-detail" carrying the
            // event's String data as subsectionId for a receiver registered elsewhere. The data
            // must be a String.
            153 -> {
                finish()
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(
                    Intent("open-pack-detail").putExtra(
                        "subsectionId",
                        data as String
                    )
                )

            }
            // Finishes the hosting activity rather than just this fragment; a null activity makes
            // this a no-op.
            159 -> {
                activity?.finish()

            }
            // share app
            182 -> {
                shareAppLink()
            }
            // Shows the loader and builds a share request of type conversation_end_quote for the
            // current subsection, falling back to an empty id, plus the profile link stored in
            // AppPrefs. The event data must be the quote Bitmap.
            219 -> {
                setLoader(loader_container)
                val shareItem =
                    ConversationEndShareQuoteRequest.ShareItem(
                        type = "conversation_end_quote",
                        id = headerData?.subSectionId ?: ""
                    )
                val conversationEndShareQuoteRequest =
                    ConversationEndShareQuoteRequest(
                        shareItem,
                        AppPrefs.getString("userProfileLink")
                    )
                val quote = data as Bitmap
                // The link request goes to the view model only while a context is available.
                context?.let {
                    viewModel.conversationEndShareQuoteViaFirebaseLink(
                        it,
                        quote,
                        conversationEndShareQuoteRequest

                    )
                }


            }
            // Shares a gift-conversation bitmap; nothing is sent unless both a context and
            // headerData exist, but the loader is already shown either way.
            220 -> {
                setLoader(loader_container)
                val bitmap = data as Bitmap
                context?.let {
                    headerData?.let { item ->
                        viewModel.conversationGiftConvoViaFirebaseLink(
                            it,
                            bitmap,
                            item

                        )
                    }
                }
            }
            else ->
                return false
        }
        return true
    }

    /**
     * Turns one feed item into an adapter and appends it to containerAdapter. Every branch first
     * uses mdata when it is already parsed, and otherwise parses the raw data JSON with Gson into
     * the branch's type. A parse or cast failure is rethrown as a RuntimeException that names the
     * item type and the raw id, so one bad item stops the whole inflate. The method returns true
     * for the nine types listed here and false for any other type.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: CompositeAdapter,
        feedPos: Boolean
    ): Boolean {
        with(containerAdapter) {
            when (feedData.type) {
                "cpFooter" -> {
                    val dto: FooterConversationDto = try {
                        if (feedData.mdata != null) feedData.mdata as FooterConversationDto
                        else Gson().fromJson<FooterConversationDto>(
                            feedData.data,
                            object : TypeToken<FooterConversationDto>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    addItem(
                        FooterAdapter(
                            FID,
                            dto
                        )
                    )
                }
                "cpFeedbackSubmit" -> {
                    val dto: FeedbackConversationDto = try {
                        if (feedData.mdata != null) feedData.mdata as FeedbackConversationDto
                        else Gson().fromJson<FeedbackConversationDto>(
                            feedData.data,
                            object : TypeToken<FeedbackConversationDto>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    FeedbackAdapter(
                        FID,
                        dto
                    )
                        .also {
                            addItem(
                                it
                            )
                            // Records where this form landed, so a later feedback submit can
                            // replace exactly this row. If the feed has more than one such item,
                            // the last one wins.
                            feedBackAdapterPosition = indexOfItem(it)
                        }

                }
                "cpRecommended" -> {
                    val dataItem: DataItem = try {
                        if (feedData.mdata != null) feedData.mdata as DataItem
                        else Gson().fromJson<DataItem>(
                            feedData.data,
                            object : TypeToken<DataItem>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    // The pack section adapter receives the parsed item as well as its inner data
                    // list, and is added through the outer containerAdapter reference.
                    PacksSectionAdapter(FID, dataItem).apply {
                        setData(dataItem.data)
                        containerAdapter.addItem(this)
                    }
                }
                "templateQuote" -> {
                    // Declared nullable because Gson can return null for a JSON null; the !! below
                    // throws in that case.
                    val model: TemplateQuoteModel? = try {
                        if (feedData.mdata != null) feedData.mdata as TemplateQuoteModel?
                        else Gson().fromJson<TemplateQuoteModel>(
                            feedData.data,
                            object : TypeToken<TemplateQuoteModel>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    addItem(
                        TemplateQuoteAdapter(
                            FID,
                            model!!
                        )
                    )
                }
                "cpGiftConvo" -> {
                    val dto: GiftConvoDto = try {
                        if (feedData.mdata != null) feedData.mdata as GiftConvoDto
                        else Gson().fromJson<GiftConvoDto>(
                            feedData.data,
                            object : TypeToken<GiftConvoDto>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    GiftConvoAdapter(
                        FID,
                        dto
                    )

                        .also {
                            addItem(it)
                        }
                }
                "cpShareQuote" -> {
                    val dto: ShareQuoteDto = try {
                        if (feedData.mdata != null) feedData.mdata as ShareQuoteDto
                        else Gson().fromJson<ShareQuoteDto>(
                            feedData.data,
                            object : TypeToken<ShareQuoteDto>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    addItem(
                        ShareQuoteAdapter(
                            FID,
                            dto
                        )
                    )
                }
                "cpConclusion" -> {
                    val dto: ConclusionConversationDto = try {
                        if (feedData.mdata != null) feedData.mdata as ConclusionConversationDto
                        else Gson().fromJson<ConclusionConversationDto>(
                            feedData.data,
                            object : TypeToken<ConclusionConversationDto>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    addItem(
                        ConclusionAdapter(
                            FID,
                            dto
                        )
                    )
                }
                "cpFeedbackFinalSubmit" -> {
                    // Tracks that the share-with-others card was displayed each time it is
                    // inflated, including every reload and swipe, before its payload is parsed.
                    headerData?.apply {
                        ShareWithOtherDisplayed(
                            subSectionTitle,
                            subSectionTitle,
                            joined + invited
                        ).track()
                    }
                    val model: FeedbackFinalModel = try {
                        if (feedData.mdata != null) feedData.mdata as FeedbackFinalModel
                        else Gson().fromJson<FeedbackFinalModel>(
                            feedData.data,
                            object : TypeToken<FeedbackFinalModel>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    addItem(
                        ShowFeedbackConfirmationAdapter(
                            FID,
                            model
                        )
                    )
                }
                "cpFeedbackSubmitted" -> {
                    // Uses the same model as the final-submit card, but builds the confirmation
                    // adapter with a third argument of false, the same value the offline path in
                    // conversationFeedbackObserver passes.
                    val model: FeedbackFinalModel = try {
                        if (feedData.mdata != null) feedData.mdata as FeedbackFinalModel
                        else Gson().fromJson<FeedbackFinalModel>(
                            feedData.data,
                            object : TypeToken<FeedbackFinalModel>() {}.type
                        )
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + feedData.type +
                                    ", and answerIdOrNull = " + feedData.data.get("id"), e
                        )
                    }
                    addItem(
                        ShowFeedbackConfirmationAdapter(
                            FID,
                            model,
                            false
                        )
                    )
                }
                else ->
                    return false
            }
            return true
        }
    }

    override fun refreshScreen() {
        // not in use
    }

    /**
     * Tracks the share action with the subsection title as "screen" (possibly null), shows the
     * loader, and then hands off to the base class's default link sharing.
     */
    private fun shareAppLink() {
        AnalyticsTracker.trackEvent(
            "Share App Conversations",
            hashMapOf(
                "screen" to headerData?.subSectionTitle
            )
        )
        setLoader(loader_container)
        shareDefaultAppLink()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A vertical LinearLayoutManager is attached together with the shared containerAdapter.
        recycler_view.run {
            layoutManager = LinearLayoutManager(
                activity, RecyclerView.VERTICAL, false
            )
            adapter = containerAdapter
            // view types 95 and 96 are never kept for recycling
            recycledViewPool.setMaxRecycledViews(96, 0)
            recycledViewPool.setMaxRecycledViews(95, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun init() {

        // The first load runs through the same path as a refresh, and only then is
        // swipe-to-refresh turned on for swipe_layout.
        reLoadScreen()
        setSwipeRefresh(true, swipe_layout)


    }
}
