/*
 * Shows one conversation card's feed as rows in a swipe-to-refresh list and reacts to the bus
 * events those rows send. refreshScreen asks ConversationFeedViewModel for the feed using the
 * group and card ids read from the arguments in onCreate. conversationFeedObserver then clears
 * containerAdapter and rebuilds it from the feed entries, and inflateSpecificDataNew turns each
 * supported entry type into a row. Posting an answer goes through handleSpecificEvent, the view
 * model and the post observers, which keep isSharing, journalSharingAdapterPosition and the
 * activity-scoped ConversationContainerVM.sharing flag in step. Arguments must be read before the
 * first refresh, and parentViewModel must be set in onCreateView before any observer or event
 * reads it.
 */
package com.miretra.android.flow.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommonVerticalListModel
import com.miretra.android.appdata.dto.request.RemindToFillPromptRequest
import com.miretra.android.appdata.dto.response.conversation.ConversationFeedResponse
import com.miretra.android.appdata.dto.response.conversation.MemberInfoModel
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.conversation.RemindToFillPromptModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.conversations.TemplateQuoteModel
import com.miretra.android.flow.conversations.adapters.FutureCardAdapter
import com.miretra.android.flow.conversations.adapters.RemindFriendPromptFillAdapter
import com.miretra.android.flow.conversations.adapters.RemindListConversationAdapter
import com.miretra.android.flow.conversations.adapters.TemplateQuoteAdapter
import com.miretra.android.flow.conversations.model.FutureCardModel
import com.miretra.android.flow.conversations.vm.ConversationContainerVM
import com.miretra.android.flow.conversations.vm.ConversationFeedViewModel
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.interfaces.FillpathCompleteListener
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostJournalResponse
import analytics.Screen
import events.RemindSentEvent
import app.analytics.events3.ConversationNextButtonClickedEvent
import app.adapters.GenericRowAdapter
import app.common.CommonUiUtils
import app.binding.HomeRefreshNotifier
import app.common.show as visible
import app.common.hide as gone
import app.adapters.AnswerListItem
import app.adapters.BlankGeneralItem
import app.adapters.MondayJournalItem
import app.adapters.PlainTextRow
import app.databinding3.RefreshListBinding
import app.dispatch.EventBus
import app.dispatch.EventMessage
import app.home.cards.CollapsedQuestionItem

/**
 * Plugs the conversation view model and RefreshListBinding into the feed base class and takes
 * click, fill-path and recycler event callbacks; onClick and onFillPathComplete have empty bodies.
 */
class ConversationFeedFragment : LWBaseFeedFragment<ConversationFeedViewModel, RefreshListBinding>(),
    View.OnClickListener, FillpathCompleteListener,RecyclerEventHandler {

    /**
     * Any error message from the view model clears the shared sharing flag, so the container stops
     * treating a post as in progress; the message text itself is not read.
     */
    private val errorMessageObserer = Observer<String> {
        parentViewModel.sharing= false
    }

    /**
     * Keeps the response id as conversationId. When feeds is non-null the stub is hidden and every
     * row is replaced by the new entries. A null feeds list leaves the current rows and the stub
     * shown by refreshScreen in place.
     */
    private val conversationFeedObserver: Observer<ConversationFeedResponse> =
        Observer { conversationFeedResponse: ConversationFeedResponse ->
            this.conversationId = conversationFeedResponse?.id
            conversationFeedResponse?.feeds?.let {
                showStubView(false)
                containerAdapter.clearItems()
                inflateFeedDataNew(it, containerAdapter, clearBeforeInsert = true)
            }
        }

    /**
     * Follows one post through its load states. FAILURE only clears the shared flag. LOADING sets
     * it and refreshes the sharing row with the response model. SUCCESS clears the flags, forgets
     * the row position, turns swipe refresh back on and posts a tagged sticky event with a null
     * payload.
     */
    override val postObserver: Observer<PostJournalResponse> = Observer {
        when (it.loaderStatus){
            LoadState.FAILURE -> {
                parentViewModel.sharing = false
            }
            LoadState.LOADING -> {
                if (!parentViewModel.sharing)
                parentViewModel.sharing = true
                // Example: if position 3 holds a SparkSharingItem, it is removed, a new
                // SparkSharingItem built from the response is inserted at 3, and
                // notifyItemChanged(3) redraws it. A row of any other type at 3 is left untouched.
                if (journalSharingAdapterPosition != RecyclerView.NO_POSITION) {
                    var item = containerAdapter.getItemByIndex(journalSharingAdapterPosition)
                    if (item is SparkSharingItem) {
                        containerAdapter.removeItem(item)
                        containerAdapter.insertAt(
                            journalSharingAdapterPosition,
                            SparkSharingItem(
                                fID,
                                it.torvoTorModel
                            )
                        )
                        containerAdapter.notifyItemChanged(
                            journalSharingAdapterPosition)
                    }
                }
            }
            LoadState.SUCCESS -> {
                parentViewModel.sharing = false
                it?.torvoTorModel?.let {
                    // A letter template sets resetPreview, so every later refreshScreen call sends
                    // null for page and pageSize instead of the preview values.
                    if (it?.template?.isLetter == true){
                        resetPreview = true
                    }
                }
                EventBus.postStickyTagged(155, null, fID)
                // Resetting to NO_POSITION keeps a later LOADING state from replacing whatever row
                // now sits at the old index.
                journalSharingAdapterPosition = RecyclerView.NO_POSITION
                isSharing = false
                swipeRefreshEnable(true)
            }
            else -> {}
        }
    }

    override fun onFillPathComplete() {

    }

    private val hashMapForQuestionAdapter = hashMapOf<CollapsedQuestionItem, Pair<MondayJournalItem, List<AnswerListItem>>>()


    /**
     * Reloads the whole feed each time it fires; the Unit value carries nothing.
     */
    private val remindObserver: Observer<Unit> =
        Observer { refreshScreen()
        }

    /**
     * Assigned in onCreate from CARD_ID; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardNumber: String
    var isLastTab = false
    /**
     * Stays false until a letter post succeeds; once true, refreshScreen ignores the header's
     * preview and online flags.
     */
    var resetPreview = false
    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in the same activity
     * shares this instance and its sharing flag.
     */
    lateinit var parentViewModel: ConversationContainerVM
    companion object {
        /**
         * Bundle keys written by newInstance and read back in onCreate.
         */
        const val GROUP_ID = "groupID"
        const val CARD_ID = "cardID"
        const val IS_LAST_TAB = "isLastTab"
        const val POSITION = "position"
        const val HEADER_DATA = "headerData"
        const val VISIBLE_THRESHOLD = 4

        /**
         * Packs the card's arguments into a Bundle. groupId and cardNumber are required later,
         * because onCreate throws when either is missing; data may be null, which disables the
         * header-driven paging and filtering.
         */
        fun newInstance(
            groupId: String,
            cardNumber: String,
            data: HeaderData?,
            isLastTab: Boolean,
            position:Int
        ): ConversationFeedFragment {
            val fragment = ConversationFeedFragment()
            val args = Bundle()
            args.putString(GROUP_ID, groupId)
            args.putString(CARD_ID, cardNumber)
            args.putBoolean(IS_LAST_TAB, isLastTab)
            args.putInt(POSITION,position)
            args.putParcelable(HEADER_DATA, data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style and theme take effect only when the fragment is shown as a dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        // A missing group or card id fails fast with RuntimeException. With no arguments Bundle at
        // all the block is skipped and cardNumber stays uninitialized. isLastTab falls back to
        // false and cardPosition to 0.
        arguments?.let {
            groupId = it.getString(GROUP_ID)
                ?: throw RuntimeException("group id is required")
            cardNumber = it.getString(CARD_ID)
                ?: throw RuntimeException("card id is required")
            headerData = arguments?.getParcelable(HEADER_DATA)
            isLastTab = arguments?.getBoolean(IS_LAST_TAB)?:false
            cardPosition = arguments?.getInt(POSITION)?:0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        val binding =
            DataBindingUtil.inflate<RefreshListBinding>(
                inflater,
                R.layout.conversation_feed_view,
                container,
                false
            )
        setup(ConversationFeedViewModel::class.java, binding)
        activity?.let {
            // Must be set here, before observers or events run, since every handler writes
            // parentViewModel.sharing and lateinit access would throw. With a null activity it
            // stays unset.
            parentViewModel = ViewModelProviders.of(it).get(ConversationContainerVM::class.java)
        }
        setup(binding)
        return binding.root
    }

    /**
     * Shows the placeholder stubs while the new feed loads, and conversationFeedObserver hides
     * them again.
     */
    override fun onSwipe() {
        super.onSwipe()
        showStubView(true)
        refreshScreen()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getScreenName(): Screen = Screen.CONVERSATION

    // The base adds a post row only at a given position (-1 appends); the card lists each member's answer it loads.
    override fun inflatePromptAdapter(filledModel: FilledContentModel<BlankGeneralModel>, position: Int?, canComment: Boolean) =
        super.inflatePromptAdapter(filledModel, position ?: -1, canComment)


    override fun applicableRecyclerView(): RecyclerView = binding.rvMylongwalks

    /**
     * Example: with resetPreview false, headerData.preview true and headerData.online false, the
     * request is page 1 with page size 1. Once resetPreview is true, both are null. A null
     * headerData sends null page, pageSize and filter.
     */
    override fun refreshScreen() {
        showStubView(true)
        viewModel.getConversationFeed(groupId, cardNumber, page = if (!resetPreview && headerData?.preview == true) 1 else null, pageSize = if (!resetPreview && headerData?.online == false) 1 else null, filter = headerData?.subSectionId)
    }

    override fun onClick(view: View?) {
    }


    /**
     * Only the feed and error streams are bound here; the loader is tied to the
     * containerPreviewState view.
     */
    override fun setUpObservers() {
        setLoader(view?.findViewById(R.id.containerPreviewState))
        addViewObserver(viewModel.data, conversationFeedObserver)
        addViewObserver(viewModel.errorMessage, errorMessageObserer)
    }

    /**
     * The recycler gets a vertical layout and the shared containerAdapter before the stubs are
     * built and shown, so placeholders cover the screen until the first response arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvMylongwalks) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = containerAdapter
        }
        inflateStubView()
        setNoResultText()
        showStubView(true)
    }

    /**
     * Inflates each placeholder layout, gives it a generated id and adds it to cl_stub with width
     * 0. Together with its start and end constraints, that width stretches it across the parent.
     * The view is non-null here because the method runs from onViewCreated.
     */
    private fun inflateStubView() {
        val listOfStubView = getListOfStubView()
        val stubIds = mutableListOf<Int>()

        listOfStubView.forEach {
            val stubView = View.inflate(context, it, null)
            stubView.id = View.generateViewId()
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).addView(stubView)
            (stubView.layoutParams as ConstraintLayout.LayoutParams).run {
                width = 0
                stubView.layoutParams = this
            }
            stubIds.add(stubView.id)
        }

        // With no stubs there is nothing to constrain, so the ConstraintSet is skipped.
        if (stubIds.isEmpty()) return

        // Only read from index 1 on, where it holds the id of the stub placed just before.
        var previousId = stubIds[0]
        val constraintSet = ConstraintSet()
        // Cloning first keeps the existing constraints of cl_stub's other children when the set is
        // applied.
        constraintSet.clone(view!!.findViewById<ConstraintLayout>(R.id.cl_stub))

        // Stack the stub views vertically, 8dp apart
        stubIds.forEachIndexed { index, id ->
            constraintSet.run {
                connect(
                    id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                setVerticalBias(id, 0.0f)
                if (index == 0) {
                    connect(
                        id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                } else {
                    // Example: with stubs A and B, A's top goes to the parent's top and B's top
                    // goes to A's bottom with an 8dp margin converted to pixels.
                    connect(id, ConstraintSet.TOP, previousId, ConstraintSet.BOTTOM, CommonUiUtils.dpToPx(8))
                }
            }
            previousId = id
        }
        constraintSet.applyTo(view!!.findViewById<ConstraintLayout>(R.id.cl_stub))
        view!!.findViewById<ConstraintLayout>(R.id.cl_stub).requestLayout()
    }

    /**
     * Holds one layout today, so the chain above places a single stub at the top of cl_stub.
     */
    private fun getListOfStubView() = listOf(R.layout.stub_paths)

    /**
     * Loads the first page and turns on pull-to-refresh on swipe_layout.
     */
    override fun init() {
        refreshScreen()
        setSwipeRefresh(true, view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_layout))
    }


    /**
     * true hides the list and the no-result text and shows the stubs. false hides the stubs and
     * shows the list but leaves the no-result text as it was.
     */
    private fun showStubView(
        visibility:Boolean
    ){
        if (visibility){
            binding.rvMylongwalks.gone()
            view!!.findViewById<TextView>(R.id.tv_no_result).gone()
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).visible()
        }else {
            view!!.findViewById<ConstraintLayout>(R.id.cl_stub).gone()
            binding.rvMylongwalks.visible()
        }
    }
    private fun getNoResultString(): String {
        return getString(R.string.no_data_paths)
    }

    private fun setNoResultText() {
        view!!.findViewById<TextView>(R.id.tv_no_result).text = getNoResultString()
    }

    /**
     * Shows the first-shared dialog at most once: the IS_FPS flag is stored before the dialog
     * opens, so every later call returns at the check. The button click just dismisses it.
     */
    private fun showPathSharedDialog() {
        if (!AppPrefs.getBoolean("IS_FPS", false)) {
            AppPrefs.put("IS_FPS", true)
            val model =
                CommonDialogModel(
                    R.raw.popup_first_path_filled,
                    getString(R.string.label_whooo),
                    getString(R.string.msg_shared_your_path),
                    getString(R.string.label_invite_people),
                    ""
                )
            val dialog = CommonDialog.newInstance(model)
            dialog.show(childFragmentManager, "dialog")
            dialog.setHandlerListener(View.OnClickListener {
                dialog.dismiss()
            })

        }
    }



    private val singleStubAdapter = GenericRowAdapter<Boolean>(listOf(R.layout.stub_sparks))

    override fun listOfEventToHandle(): List<Int> {
        return listOf(114)
    }
    /**
     * Dispatches on event.code and returns true when a branch handled the event, false for any
     * other code. Each branch casts event.data to its expected type, so a payload of another type
     * throws ClassCastException.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val msgData = event.data
        when (event.code){
            105->{
                // The payload is a Pair of a TorvoTorModel and an optional media URL. Other
                // shapes throw ClassCastException.
                var dialog = (msgData as Pair<*, *>).toList()
                // groupId falls back to an empty string when null; answers and template both come
                // from the first pair element.
                val postGroupAnswerModel = PostGroupAnswerModel(
                    groupId ?: "",
                    cardNumber,
                    (dialog[0] as TorvoTorModel).answers,
                    (dialog[0] as TorvoTorModel).template
                )

                // A non-null second element becomes answer_0's url, which is a no-op when media or
                // answer_0 is null. Otherwise media is dropped when its url is null or empty.
                // Example: second element null and url "" gives media = null.
                if ((dialog[1] as String?) != null) {
                    postGroupAnswerModel.answers?.media?.answer_0?.url =
                        dialog[1] as String?
                } else if (postGroupAnswerModel.answers?.media?.answer_0?.url.isNullOrEmpty()){
                    postGroupAnswerModel.answers?.media = null
                }
                setLoader()
                // The response observer is attached before the post starts, so the result reaches
                // postGroupAnswerObserver.
                addObserver(
                    viewModel.conversationJournal,
                    postGroupAnswerObserver
                )
                viewModel.postGroupAnswer(postGroupAnswerModel, fID)
                return true
            }
            106->{
                // Disables swipe refresh and marks the shared flag. The casts check that the
                // payload is a Pair of BlankGeneralModel and Answers, and a different shape
                // throws.
                val pair = msgData as Pair<*, *>
                swipeRefreshEnable(false)
                val data = pair.toList()
                val torvoTorModel = (data[0] as BlankGeneralModel)
                val answers = data[1] as Answers
                parentViewModel.sharing = true
                return true
            }
            108 -> {
                parentViewModel.sharing = false
                return true
            }
            217->{
                // Reports the click with the subsection title, or an empty string when missing,
                // plus card position and number, then posts the tagged sticky event with true.
                ConversationNextButtonClickedEvent(
                    headerData?.subSectionTitle?:""
                    , cardPosition, cardNumber).track()
                EventBus.postStickyTagged(155, true, fID)
                return true
            }
            126->{
                // The payload is a post id. The flags are set even when no pending post exists.
                // When one exists, the post is observed and the row at
                // journalSharingAdapterPosition is swapped for a SparkSharingItem built from the
                // pending model.
                swipeRefreshEnable(false)
                isSharing = true
                parentViewModel.sharing=true
                val id = msgData as String
                torvoTorViewModel.pendingPosts.get(id)?.let {
                    observePost(id)
                SparkSharingItem(
                    fID,
                    torvoTorViewModel.pendingPostModels.get(id)
                ).apply {
                        containerAdapter.removeItem(containerAdapter.getItemByIndex(journalSharingAdapterPosition))
                        containerAdapter.insertAt(
                            journalSharingAdapterPosition,
                            this
                        )
                }
                }
                return true
            }
            171->{
                // Same flag changes as the previous branch, but the post is only observed; no row
                // is replaced.
                swipeRefreshEnable(false)
                isSharing = true
                parentViewModel.sharing=true
                val id = msgData as String
                if (torvoTorViewModel.pendingPosts.get(id) != null) {
                    observePost(id)
                }
                return true
            }
            163->{
                // The event is tracked only when headerData exists, with joined plus invited as
                // the member count. The remind request is sent regardless, with an empty group id
                // when groupId is null.
                val data = msgData as RemindToFillPromptModel
                headerData?.let {
                    RemindSentEvent(
                        it.subSectionTitle
                        ,
                        it.sectionTitle,
                    it.joined+it.invited,
                        cardNumber,
                    data.user.userId,
                    CommonUiUtils.getTodayDateAsString()).track()
                }
                // The request's result goes to an empty observer, so its response is ignored.
                addObserver(
                    viewModel.remindUserToFillConversationPrompt(
                        RemindToFillPromptRequest(
                            cardNumber,
                            data.user.userId,
                            groupId ?: ""
                        )
                    ), Observer { })
                return true
            }

            178->{
                val item = msgData as RemindListConversationAdapter
                (binding.rvMylongwalks.adapter as? CompositeAdapter)?.removeItem(item)
                return true
            }
            180->{
                val item = msgData as RemindListConversationAdapter
                // Redraws the reminder row at its current index in the container.
                containerAdapter.notifyItemChanged(containerAdapter.indexOfItem(item))
                return true
            }

            1075->{
                var blankGeneralModel= msgData as BlankGeneralModel
                // Hands the spark id, the model itself and fID to SamplePathFragment, which opens
                // as a dialog over the activity.
                val bundle = Bundle().apply {
                    putString("spark_id", blankGeneralModel.id)
                    putParcelable("blanks_general", msgData)
                    putString("fID", fID)
                }
                val fragment = SamplePathFragment()
                fragment.arguments = bundle
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
                return true
            }
        }
        return false
    }



    /**
     * Runs on every emission, whatever its load state: it forgets the sharing row, reloads the
     * feed, clears both sharing flags, re-enables swipe, posts the tagged sticky event with null
     * and sends WeekRefreshEvent on the default greenrobot EventBus.
     */
    private val postGroupAnswerObserver: Observer<PostJournalResponse> = Observer {
        journalSharingAdapterPosition = RecyclerView.NO_POSITION
        refreshScreen()
        isSharing = false
        parentViewModel.sharing = false
        swipeRefreshEnable(true)
        EventBus.postStickyTagged(155, null, fID)
        org.greenrobot.eventbus.EventBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
    }

    /**
     * Maps each feed entry type to one row and returns true when the type is known, false
     * otherwise. Every parsing branch uses data.mdata when it is already set, and otherwise parses
     * data.data with Gson. A failure is rethrown as RuntimeException naming the type and the
     * entry's id field.
     */
    override fun inflateSpecificDataNew(
        data: FeedData,
        containerAdapter: CompositeAdapter,
        isLoadingFromEvent: Boolean
    ): Boolean {
        // Assigned in every branch that reaches addItem; remindFriends returns before needing it.
        lateinit var adapter: BaseListAdapter<*>
        when (data.type) {
            "create_blanks_list",
            "create_blanks_general" -> {
                val answerObjectFromData = try {
                    // The cast of mdata is unchecked because generic types are erased at runtime.
                    // The TypeToken subclass keeps the full generic type, so Gson builds
                    // BlankGeneralModel values inside the wrapper.
                    if(data.mdata!=null){(data.mdata as CreateWithAnsweredBy<BlankGeneralModel>)}else{

                    Gson().fromJson<CreateWithAnsweredBy<BlankGeneralModel>>(
                        data.data,
                        object : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {
                        }.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}" +
                                ", and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                // These flags are written onto the template object that the row and
                // onStartButtonClicked receive: isLetter for the letters section, friendsFilled
                // when any friend profile is listed, and reminded when remindedBy is present.
                answerObjectFromData.template.isLetter = headerData?.sectionType == "letters"
                answerObjectFromData.template.friendsFilled =  answerObjectFromData.answeredByFriends?.friends?.fewProfiles.isNullOrEmpty().not()
                answerObjectFromData.template.reminded =  answerObjectFromData.remindedBy != null
                journalModel = answerObjectFromData
                // A pending post for this template turns the card into a SparkSharingItem and
                // starts observing that post. Its index is recorded so later load states can
                // replace the same row.
                if (torvoTorViewModel.pendingPosts.get(answerObjectFromData.template.id) != null) {
                    isSharing = true
                    observePost(answerObjectFromData.template.id)
                    adapter =
                        SparkSharingItem(fID,
                            torvoTorViewModel.pendingPostModels.get(answerObjectFromData.template.id)
                        )
                    containerAdapter.addItem(adapter)
                    journalSharingAdapterPosition =  containerAdapter.indexOfItem(adapter)
                } else {
                    adapter = BlankGeneralItem(fID, answerObjectFromData,isTodayPromptShared,weekStatus)
                    containerAdapter.addItem(adapter)
                    // Example: openJournal false with letter status "draft" opens the card;
                    // openJournal true opens it whatever the status; openJournal false with any
                    // other status does not.
                    if (!viewModel.openJournal &&
                        headerData?.letterstatus == "draft") {
                            onStartButtonClicked(answerObjectFromData.template,
                                action = "card")
                    } else if (viewModel.openJournal) {
                        onStartButtonClicked(answerObjectFromData.template,
                            action = "card")
                    }
                    // Records where the card sits, so sharing events and postObserver can swap
                    // this row later.
                    journalSharingAdapterPosition = containerAdapter.lastPositionOfItem(adapter)
                }
            }
            "plainText" -> {
                val answerObjectFromData = try {
                    if(data.mdata!=null){(data.mdata as PlainTextModel)}else{
                        Gson().fromJson<PlainTextModel>(data.data, object : TypeToken<PlainTextModel>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}" +
                                ", and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                adapter = PlainTextRow(answerObjectFromData,fID)
                containerAdapter.addItem(adapter)
            }
            "memberInfo" -> {
                val answerObjectFromData = try {
                    if(data.mdata!=null){(data.mdata as MemberInfoModel)}else{
                        Gson().fromJson<MemberInfoModel>(data.data, object : TypeToken<MemberInfoModel>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}" +
                                ", and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                adapter = MemberInfoAdapter(answerObjectFromData,fID)
                containerAdapter.addItem(adapter)
            }
            "remindFriends" -> {
                // Reads the title straight from the raw JSON, ignoring mdata, and passes it both
                // to the list model and to the reminder row.
                val answerObjectFromData =data.data.get("title").asString
                val model= CommonVerticalListModel("remindFriends",answerObjectFromData,"")
                containerAdapter.addItem(RemindListConversationAdapter(fID, data.data.get("title").asString,cardNumber,groupId ?: "",model))
                // Keep the reminder view types out of the recycled view pool
                binding.rvMylongwalks.recycledViewPool.setMaxRecycledViews(114,0)
                binding.rvMylongwalks.recycledViewPool.setMaxRecycledViews(113,0)
                return true
            }
            "remindFriend" -> {
                val answerObjectFromData = try {
                    if(data.mdata!=null){(data.mdata as RemindToFillPromptModel)}else{
                        Gson().fromJson<RemindToFillPromptModel>(data.data, object : TypeToken<RemindToFillPromptModel>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}" +
                                ", and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                // The non-null assertion throws NullPointerException when parsing yields null, for
                // example from a JSON null payload.
                adapter = RemindFriendPromptFillAdapter(fID,answerObjectFromData!!)
                containerAdapter.addItem(adapter)
            }
            "templateQuote" -> {
                val answerObjectFromData = try {
                    if(data.mdata!=null){(data.mdata as TemplateQuoteModel)}else{
                        Gson().fromJson<TemplateQuoteModel>(data.data, object : TypeToken<TemplateQuoteModel>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}" +
                                ", and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                // Same mdata-or-Gson parse as the other branches; a null result fails at the
                // non-null assertion.
                adapter = TemplateQuoteAdapter(fID,answerObjectFromData!!)
                containerAdapter.addItem(adapter)
            }
            "futureCard" -> {
                val answerObjectFromData = try {
                    if(data.mdata!=null){(data.mdata as FutureCardModel)}else{
                        Gson().fromJson<FutureCardModel>(data.data, object : TypeToken<FutureCardModel>() {}.type)
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}" +
                                ", and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                // Future cards are parsed the same way and added as one row, with a null result
                // failing at the assertion.
                adapter = FutureCardAdapter(answerObjectFromData!!,fID)
                containerAdapter.addItem(adapter)
            }
            else -> return false
        }
        return true
    }

}
