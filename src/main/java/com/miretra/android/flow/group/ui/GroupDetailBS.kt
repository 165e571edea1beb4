/*
 * Shows one group feed item, a question or a compliment, in a dialog pinned to the bottom of the
 * screen, along with its comments, emoji reactions and a settings menu. The item model arrives as
 * JSON in the arguments. setUpObservers then requests fresh detail, and feedIdDetailObserver
 * rebuilds the model and calls setUIData, which binds the views, picks the comment adapter and
 * wires emoji taps through handleEmojiData. Emoji taps pile up in mapOfNewEmojiData and are sent
 * as one request a second after the last tap, then folded into groupDetailModel.emoji. Events
 * tagged with this sheet's fid either scroll to a comment or open the reply flow, and onDestroy
 * posts a refresh event once reactions or the model have changed.
 */
package com.miretra.android.flow.group.ui

import analytics.Screen

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.AppUtils
import app.binding.getStringFromResource
import app.binding.logMessage
import app.binding.runOnMainThread
import app.binding.setInvisible
import app.binding.setVisible
import app.binding.toJsonString
import app.common.SafeClickListener2
import app.common.hide
import app.common.setSafeClickHandler
import app.common.setSafeClickListener
import app.databinding3.GroupDetailBinding
import app.dispatch.EventBus
import app.dispatch.EventMessage
import app.group.comments.BaseGroupReactionAdapter
import app.group.comments.GroupReactionAdapter
import app.groups.analytics.GroupData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.request.group.DeleteGroupEmojiRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.group.FeedItemDetailModel
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.flow.group.vm.GroupFeedVM
import com.miretra.android.lwbase.PositionListener
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcore.model.AnsweredBy

import decoration.DividerItemDecoration

import org.greenrobot.eventbus.EventBus as GreenRobotBus
import org.greenrobot.eventbus.Subscribe

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.ThreadMode

class GroupDetailBS() : GroupBaseFeedFragment<GroupFeedVM, GroupDetailBinding>(), SafeClickListener2 {

    /**
     * Set in onCreate from the arguments, and replaced by feedIdDetailObserver when the fetched
     * detail carries different emoji data; every view and request reads it.
     */
    private lateinit var groupDetailModel: GroupDetailModel
    /**
     * Set by emoji taps, undo and a changed detail fetch; onDestroy reads it to decide whether to
     * post the feed refresh event with this item's id.
     */
    private var isNeedSendFeedRefreshEvent = false
    private var scrollCallback: PositionListener? = null
    /**
     * Deserialized from the arguments in onCreate and handed to the comment adapter as its scroll
     * target.
     */
    private var scrollRequest: StringTriple? = null
    /**
     * Decides whether showSettingMenu offers "Undo Reaction" to a viewer who is not the author;
     * handleEmojiData, emoji taps and deleteEmojiReactionObserver keep it in step with whether any
     * reaction exists.
     */
    private var showUndoReactionOption = false

    companion object {
        const val ARG_GROUP_DETAIL_MODEL = "argGroupDetailModel"
        const val ARG_COMMENT_SCROLL_REQUEST = "argCommentScrollRequest"
        /**
         * Builds the sheet with its inputs stored as JSON strings in the arguments, so onCreate
         * can rebuild them when the fragment is recreated; the group event data is stored only
         * when it is non-null.
         */
        fun newInstance(
            groupDetailModel: GroupDetailModel,
            scrollRequest: StringTriple?,
            groupEventData:GroupData?
        ): GroupDetailBS {
            return GroupDetailBS().apply {
                arguments = Bundle().apply {
                    putString(ARG_GROUP_DETAIL_MODEL, groupDetailModel.toJsonString())
                    putString(ARG_COMMENT_SCROLL_REQUEST, scrollRequest.toJsonString())
                    groupEventData?.let {
                        putString("group_event_data", it.toJsonString())
                    }
                }
            }
        }
    }

    /**
     * Holds the pending batch-send timer; each emoji tap cancels it and schedules a new one, so
     * only the last tap in a burst sends.
     */
    private var timerEmojiRequest: Timer? = null

    /**
     * Taps per emoji id that have not been sent yet, keyed by the ids from getEmojiID; the timer
     * task resets each value to 0 after folding it into the model.
     */
    val mapOfNewEmojiData = HashMap<String, Int>()

    /**
     * Applies the dialog style and restores the arguments; a missing model argument throws,
     * because every later step reads groupDetailModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        setCancelable(true)

        val groupDetail = arguments?.getString(ARG_GROUP_DETAIL_MODEL)?.let {
            Gson().fromJson<GroupDetailModel>(it, GroupDetailModelTypeToken().type)
        } ?: throw RuntimeException("GroupDetailModel id is required")
        groupDetailModel = groupDetail
        // Stays null when the argument is absent, and the adapter then gets a null scroll target.
        scrollRequest = arguments?.getString(ARG_COMMENT_SCROLL_REQUEST)?.let {
            Gson().fromJson<StringTriple>(it, CommentScrollRequestTypeToken().type)
        }
        // Copies the group id into groupId, which the emoji request reads later.
        groupId = groupDetail.groupId

        val gevent=arguments?.getString("group_event_data")

        gevent?.let {
            var data= GroupData.parse(it)
            groupData=data
        }
    }

    /**
     * Runs each time feedIdDetailObserver has a model, so it may run several times; the view
     * lookups and visibility changes are repeated each time to follow the current feedType.
     */
    fun setUIData() {
        binding.groupDetail = groupDetailModel
        // Questions hide the add-comment icon and show the tap-to-reply hint, while compliments
        // get the moments background, extra padding and a clickable bottom comment bar.
        if (groupDetailModel.feedType == "question") {
            requireView().findViewById<ImageView>(R.id.et_add_comment).hide()
        }
        if (groupDetailModel.feedType == "compliment") {
            requireView().findViewById<ConstraintLayout>(R.id.layout_answer_card)
                .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.moments_bg))
            val padding = AppUtils.dpToPxScaled(16)
            requireView().findViewById<TextView>(R.id.tv_answer)
                .setPadding(padding, padding, padding / 2, padding)
        }
        if (groupDetailModel.feedType == "question") {
            requireView().findViewById<TextView>(R.id.tv_tap_to_reply).setVisible()
        } else {
            requireView().findViewById<TextView>(R.id.tv_tap_to_reply).hide()
        }

        if (groupDetailModel.feedType == "compliment") {
            requireView().findViewById<ConstraintLayout>(R.id.bottom_comment_view).setVisible()
            requireView().findViewById<ConstraintLayout>(R.id.bottom_comment_view).setSafeClickHandler(this)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.bottom_comment_view).hide()
        }


        requireView().findViewById<RecyclerView>(R.id.memberList).apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            // The same settings feed both adapters: questions get GroupReactionAdapter, which also
            // takes fid, and every other type gets BaseGroupReactionAdapter.
            val groupReactionAdapterDto = GroupReactionAdapterDto(
                tag = fid,
                answerId = groupDetailModel.id,
                canComment = true,
                type = "comment",
                all = true,
                scroll = scrollRequest,
                isConversation = false,
                isOrganiser = false,
                commentFetchedCallback = null,
                commentsCount = 2,
                isDetailScreen = true,
                userColorHashMap = null
            )

            if (groupDetailModel.feedType == "question") {
                adapter = GroupReactionAdapter(groupReactionAdapterDto, fid)
            } else {
                adapter = BaseGroupReactionAdapter(groupReactionAdapterDto)
            }
            // Turns off nested scrolling so the list moves with the outer scroll container, which
            // scrollTo scrolls in pixel offsets.
            setNestedScrollingEnabled(false)
        }
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.item_divider_group_comment_detail
        )?.let {
            // Adds the divider only once, because setUIData can run again for the same list.
            if (binding.memberList.itemDecorationCount == 0)
                binding.memberList.addItemDecoration(DividerItemDecoration(it))
        }

        requireView().findViewById<ImageView>(R.id.iv_setting_other_new).setVisible()
        requireView().findViewById<ImageView>(R.id.iv_setting_other_new).setSafeClickHandler(this)
        // Emoji views are wired after the adapter setup and before the pending bindings are run.
        handleEmojiData()
        binding.executePendingBindings()
    }


    /*Group Emoji Reactions*/
    override val deleteEmojiReactionObserver = Observer<Unit?> {
        showUndoReactionOption = false
        val isYourAnswer = groupDetailModel.answeredBy.userId == AppUtils.getUserId()
        groupDetailModel.emoji?.clear()
        if (isYourAnswer) {
            requireView().findViewById<Group>(R.id.otherUserEmojiGroup)
                .hide()
            requireView().findViewById<LinearLayout>(R.id.emoji_for_logged_user).setVisible()
        } else {
            requireView().findViewById<Group>(R.id.otherUserEmojiGroup)
                .setVisible()
            requireView().findViewById<LinearLayout>(R.id.emoji_for_logged_user).hide()
        }

        undoEmojiData()
    }

    /**
     * The author sees the emoji_for_logged_user summary, which opens the reactor list. Other
     * viewers see three tappable emoji icons whose taps are batched and sent.
     */
    private fun handleEmojiData() {
        requireView().findViewById<LinearLayout>(R.id.emoji_for_logged_user)
            .setSafeClickHandler(this@GroupDetailBS)
        val isYourAnswer = groupDetailModel.answeredBy.userId == AppUtils.getUserId()
        if (isYourAnswer) {
            requireView().findViewById<Group>(R.id.otherUserEmojiGroup)
                .hide()
            requireView().findViewById<LinearLayout>(R.id.emoji_for_logged_user).setVisible()
        } else {
            requireView().findViewById<Group>(R.id.otherUserEmojiGroup)
                .setVisible()
            requireView().findViewById<LinearLayout>(R.id.emoji_for_logged_user).hide()
        }
        val lastActivityData = groupDetailModel.emoji
        // Sums the counts over all emoji entries, and is null when the model has no emoji list.
        // For example, entries with counts 2 and 3 give 5.
        val totalHearts = lastActivityData?.map {
            it.count
        }?.sum()
        if (isYourAnswer) {
            if (totalHearts != null && totalHearts != 0) {
                showUndoReactionOption = true
                requireView().findViewById<TextView>(R.id.tv_emoji_count).setVisible()
                requireView().findViewById<TextView>(R.id.tv_emoji_count).setText(totalHearts.toString())
            } else {
                showUndoReactionOption = false
                requireView().findViewById<TextView>(R.id.tv_emoji_count).hide()
            }
        } else {
            // A viewer with no reactions has nothing to undo, so the settings icon is made
            // invisible; the first tap makes it visible again.
            if ((totalHearts ?: 0) > 0)
                showUndoReactionOption = true
            else
                requireView().findViewById<ImageView>(R.id.iv_setting_other_new).setInvisible()

            requireView().findViewById<TextView>(R.id.tv_emoji_count).hide()
        }

        val emojiViews = listOf(
            requireView().findViewById<ImageView>(R.id.img_heart),
            requireView().findViewById<ImageView>(R.id.img_prayer),
            requireView().findViewById<ImageView>(R.id.img_clap)
        )
        // Each icon shows its filled drawable when its stored count plus its pending count is
        // above 0, and its empty drawable otherwise.
        emojiViews.forEach { view ->
            val emojiID = getEmojiID(view)
            val emojiCount = getEmojiClickCount(emojiID)
            view.setVisible()
            if (emojiCount > 0)
                view.setBackgroundResource(AppUtils.getEmojiDrawableRes(emojiID))
            else
                view.setBackgroundResource(AppUtils.getEmojiEmptyIconRes(emojiID))

            // Checked only when listeners are wired, so an emoji that already has 10 or more gets
            // no click listener until setUIData runs again.
            if (getEmojiClickCount(emojiID) < 10) {
                view.setOnClickListener {
                    val imageView = it as ImageView
                    // Cancels the previous pending send so that a burst of taps ends up in one
                    // request.
                    timerEmojiRequest?.cancel()
                    var emojiCount = getTotalEmojiClickCount(emojiID)
                    var tempClickCount = mapOfNewEmojiData[emojiID] ?: 0
                    requireView().findViewById<ImageView>(R.id.iv_setting_other_new).setVisible()
                    showUndoReactionOption = true
                    isNeedSendFeedRefreshEvent = true
                    view.setBackgroundResource(AppUtils.getEmojiDrawableRes(emojiID))
                    // Caps the total at 10 per emoji. With 3 stored and 2 pending, a tap gives 6
                    // and shows the flying emoji with 6; with 8 stored and 2 pending the total is
                    // 10, so nothing is added.
                    if (emojiCount < 10) {
                        tempClickCount++
                        mapOfNewEmojiData[emojiID] = tempClickCount
                        emojiCount++
                        AppUtils.showFlyingEmoji(imageView, emojiCount)
                    }
                    // At exactly 10 the timer is still scheduled, so pending counts from earlier
                    // taps are still sent.
                    if (emojiCount <= 10) {
                        // Batch rapid taps and send them together after a short pause
                        timerEmojiRequest = Timer()
                        timerEmojiRequest?.schedule(object : TimerTask() {
                            override fun run() {
                                // TimerTask runs on the Timer's own thread, so the map, the model
                                // and the views are used only from the main-thread block.
                                runOnMainThread {
                                    val listOfEmojis = ArrayList<EmojiData>(mapOfNewEmojiData.size)
                                    for ((key, value) in mapOfNewEmojiData) {
                                        listOfEmojis.add(EmojiData(key, value))
                                    }
                                    // Drops emoji ids whose pending count is already 0 from
                                    // earlier batches; if none are left, nothing is sent.
                                    val listOfNewEmojiData = listOfEmojis.filter {
                                        it.count > 0
                                    }
                                    if (listOfNewEmojiData.isNotEmpty()) {
                                        // Adds each pending count to the model's matching emoji
                                        // entry before zeroing it. Only an entry that already
                                        // exists in groupDetailModel.emoji is updated.
                                        mapOfNewEmojiData.forEach {
                                            val emojiId = it.key
                                            setEmojiClickCount(emojiId)
                                            mapOfNewEmojiData[emojiId] = 0
                                        }


                                        var request = GroupEmojiClickRequest(
                                            groupDetailModel.id,
                                            emojis = listOfNewEmojiData
                                        )
                                        request.groupId = groupId
                                        // Sends the batch with the feed type; the base class makes
                                        // the call.
                                        groupEmojiClick(request, groupDetailModel.feedType)
                                    }
                                }
                            }

                        }, 1000)

                    }

                }
            }
        }
    }

    /**
     * Returns the stored count for the id plus its unsent taps, with 0 for a missing entry. For
     * example, stored 4 and pending 1 give 5.
     */
    protected fun getEmojiClickCount(emojiID: String): Int {
        val tempClickCount = mapOfNewEmojiData[emojiID] ?: 0
        var existingCount =
            groupDetailModel.emoji?.find { it.id == emojiID }?.count
                ?: 0
        return (tempClickCount + existingCount)
    }

    /**
     * Ties each icon to its reaction id; any view other than the heart or the prayer icon maps to
     * EJ-3.
     */
    fun getEmojiID(image: ImageView): String {
        return when (image.id) {
            R.id.img_heart -> "EJ-2"
            R.id.img_prayer -> "EJ-1"
            else -> "EJ-3"
        }
    }

    /**
     * Computes the same sum as getEmojiClickCount; the tap handler uses it for the 10-tap cap.
     */
    protected fun getTotalEmojiClickCount(emojiID: String): Int {
        val tempClickCount = mapOfNewEmojiData[emojiID] ?: 0
        var existingCount =
            groupDetailModel.emoji?.find { it.id == emojiID }?.count
                ?: 0
        return (tempClickCount + existingCount)
    }

    /**
     * Folds the pending count into the model's entry for this id, and does nothing when no entry
     * has that id.
     */
    private fun setEmojiClickCount(emojiID: String) {
        val tempClickCount = mapOfNewEmojiData[emojiID] ?: 0
        var existingCount =
            groupDetailModel.emoji?.find { it.id == emojiID }?.count
                ?: 0
        groupDetailModel.emoji?.find { it.id == emojiID }?.count =
            (existingCount + tempClickCount)
    }

    private fun setEmojiClickCount(emojiID: String, emojiCount: Int) {
        groupDetailModel.emoji?.find { it.id == emojiID }?.count
        groupDetailModel.emoji?.find { it.id == emojiID }?.count = emojiCount
    }

    /**
     * Only resets the drawables; the visibility of the icons is left as it is.
     */
    private fun undoEmojiData() {
        val emojiViews = listOf(
            requireView().findViewById<ImageView>(R.id.img_heart),
            requireView().findViewById<ImageView>(R.id.img_prayer),
            requireView().findViewById<ImageView>(R.id.img_clap)
        )
        emojiViews.forEach { view ->
            val emojiID = getEmojiID(view)
            view.setBackgroundResource(AppUtils.getEmojiEmptyIconRes(emojiID))
        }
    }

    /*Answer Comment*/
    private fun handleOnCommentClick() {
        var data = GroupCommentDataModel(
            feedId = groupDetailModel.id,
            groupId = groupDetailModel.groupId,
            loggedInUserId = AppUtils.getUserId(),
            feedData = groupDetailModel.feed,
            commentWidgetType = getCommentWidgetType(groupDetailModel.feedType)
        )

        val bundle = Bundle().apply {
            putString("answer_by", AppUtils.getUserId())
            putString("spark_id", data.feedId)
            putString("comtype", "groupWidgetComment")
            putString("argGroupItem", data.toJsonString())
            putParcelable("feed", data.feedData)
            putString("answer_id", data.feedId)
        }
        addComment(bundle)
    }

    /*Setting Logic to handle delete and undo reaction*/

    private val pathDialogListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(position: Int, item: String?) {
            when (item) {
                "Undo Reaction" -> {
                    // The request's second field is "answer" only for answer items and "feed" for
                    // every other type; deleteEmojiReactionObserver handles the result.
                    val isQuestion =
                        if (groupDetailModel.feedType == "answer") "answer" else "feed"
                    val request = DeleteGroupEmojiRequest(groupDetailModel.id, isQuestion)
                    isNeedSendFeedRefreshEvent = true
                    deleteGroupEmojiReaction(request, groupDetailModel.feedType)
                }

                "Share" -> {
                    // Posts the view model's content model as a sticky event tagged with fid.
                    EventBus.postStickyTagged(
                        117,
                        viewModel.dataObject.contentModel,
                        fid
                    )
                }
                "Delete" -> {
                    val message =
                        getStringFromResource(R.string.journal_edit_msg)
                    val title =
                        getStringFromResource(R.string.card_unsave_dialog_title)
                    val positiveText =
                        getStringFromResource(R.string.yes_delete)
                    val negativeText =
                        getString(R.string.cancel)
                    val commonDialogModel = CommonDialogModel(null, title, message, positiveText, negativeText, viewType = "journal_delete")
                    val dialog = CommonDialog.newInstance(commonDialogModel)

                    dialog.show(childFragmentManager, "dialog")

                    // On confirm, shows the loader and deletes the item as a question or as a
                    // compliment; onAnswerDelete closes the sheet when the result arrives. For
                    // other feed types no delete call is made and only the confirmation dialog
                    // closes.
                    dialog.setHandlerListener { view ->
                        setLoader()
                        val feedType = groupDetailModel.feedType

                        if (feedType == "question") {
                            addObserver(
                                viewModel.deleteQuestion(groupDetailModel.id, groupData),
                                onAnswerDelete
                            )

                        } else if (feedType == "compliment") {
                            addObserver(
                                viewModel.deleteCompliment(groupDetailModel.id, groupData),
                                onAnswerDelete
                            )

                        }
                        dialog.dismiss()
                    }

                    dialog.setCancelListener { view ->
                        dialog.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Closes the sheet for any delete result, null included.
     */
    override val onAnswerDelete: Observer<CommonGroupFeedPostResponse?> =
        Observer<CommonGroupFeedPostResponse?> {
            dismiss()
        }

    /**
     * The author can only delete; other viewers get "Undo Reaction" only while
     * showUndoReactionOption is true, and otherwise only "Cancel".
     */
    private fun showSettingMenu() {
        if (groupDetailModel.answeredBy.userId == AppUtils.getUserId()) {
            val items = arrayOf("Delete", "Cancel")
            showBottomListDialogForOtherUser(
                items,
                childFragmentManager,
                pathDialogListener
            )
        } else {
            var items: Array<String> = arrayOf("Cancel")
            if (showUndoReactionOption)
                items = arrayOf("Undo Reaction", "Cancel")

            showBottomListDialogForOtherUser(
                items,
                childFragmentManager,
                pathDialogListener
            )
        }

    }

    /*scroll to comment*/

    private fun scrollTillOffset(offset: Int) {
        Log.e("scrollTillOffset", "Group comment scroll up to offset : " + offset)
        // Scrolls to a pixel offset inside scrollContainer and leaves x at 0.
        binding.scrollContainer.smoothScrollTo(0, offset)
    }

    /*Dialog Logic*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sizes the window to the full width and 95% of the screen height, pinned to the bottom.
        // For example, a 2000 px screen gives 1900 px.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (AppUtils.getScreenHeight() * 0.95).toInt()
        )
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        return dialog
    }

    /*Inflate layout and Init*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setup receives the freshly inflated binding, and later methods reach it through binding;
        // the model and title are bound right away, before fresh detail arrives.
        val binding: GroupDetailBinding = DataBindingUtil.inflate(inflater, R.layout.group_detail_bs, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        binding.groupDetail = groupDetailModel
        binding.title = fid
        return binding.root
    }


    override fun init() {
    }

    override fun refreshScreen() {
        // Requests the detail again, and feedIdDetailObserver rebinds the UI with the result.
        viewModel.getFeedItemDetailByIdDetail(groupDetailModel.id, "notification")
    }

    override fun onDestroy() {
        // Posts the item id as a sticky event, so it is still delivered to a subscriber that
        // registers later; this happens only when something changed here.
        if (isNeedSendFeedRefreshEvent)
            EventBus.postSticky(315, groupDetailModel.id)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun setUpObservers() {
        // Clears the observers that this owner had on the detail LiveData, so that repeated setup
        // does not stack observers that each rebind the UI.
        if (viewModel.feedItemDetailLiveData.hasObservers())
            viewModel.feedItemDetailLiveData.removeObservers(this)
        addObserver(viewModel.feedItemDetailLiveData, feedIdDetailObserver)
        requireView().findViewById<ImageView>(R.id.et_add_comment)
            .setSafeClickListener { handleOnCommentClick() }
        requireView().findViewById<ImageView>(R.id.iv_close)
            .setSafeClickListener { dismiss() }
        // The observer is attached before the request, so the first result reaches
        // feedIdDetailObserver.
        viewModel.getFeedItemDetailByIdDetail(groupDetailModel.id, "notification")
    }

    /**
     * Turns the fetched detail into a GroupDetailModel. Questions and compliments are rebuilt,
     * conversation and blanks_general items close the sheet, and any other type or a null result
     * changes nothing.
     */
    private val feedIdDetailObserver: Observer<FeedItemDetailModel?> =
        Observer { feedItemDetailModel: FeedItemDetailModel? ->
            if (feedItemDetailModel != null) {
                val type = feedItemDetailModel.feed.type
                var feedData: GroupDetailModel? = null
                when (type) {
                    "question" -> {
                        var questionGroupFeedModel: QuestionGroupFeedModel? = null

                        try {
                            // Uses the parsed mdata when it is present, and otherwise parses the
                            // raw data with Gson.
                            questionGroupFeedModel =
                                if (feedItemDetailModel.feed.mdata != null) feedItemDetailModel.feed.mdata as QuestionGroupFeedModel else Gson().fromJson(
                                    feedItemDetailModel.feed.data,
                                    object : TypeToken<QuestionGroupFeedModel>() {

                                    }.type
                                )

                        } catch (e: Exception) {
                            // Logs the failure five times and then throws again with the type and
                            // the item id, so a payload that cannot be parsed ends the app instead
                            // of being skipped.
                            0.until(5).forEach {
                                logMessage("Parsing failed")
                            }
                            throw RuntimeException(
                                "Parsing failed!! Type of data = ${feedItemDetailModel.feed.type}, and answerIdOrNull = ${
                                    feedItemDetailModel.feed.data.get(
                                        "id"
                                    )
                                }",
                                e
                            )
                        }
                        // A new model is built unless addAnswer is true: as in the feed, a
                        // question's answers stay hidden until I answer it. A missing flag counts
                        // as false, as the feed's detail opening takes it.
                        if (questionGroupFeedModel.addAnswer == true) {
                            feedData =
                                null
                        } else {

                            feedData =
                                GroupDetailModel(
                                    answeredBy = AnsweredBy(
                                        questionGroupFeedModel.answeredBy.userId,
                                        questionGroupFeedModel.answeredBy.profile
                                    ),
                                    canComment = true,
                                    timestamp = questionGroupFeedModel.timestamp,
                                    id = questionGroupFeedModel.id,
                                    groupId = questionGroupFeedModel.groupId,
                                    template = questionGroupFeedModel.template,
                                    emoji = questionGroupFeedModel.emoji?.toMutableList(),
                                    feedType = "question",
                                    feed = questionGroupFeedModel.feed,
                                    addQuestionAnswer = questionGroupFeedModel.addAnswer ?: false
                                )
                        }
                    }
                    "compliment" -> {
                        var complimentGroupFeedModel: ComplimentGroupFeedModel? = null
                        try {
                            complimentGroupFeedModel =
                                if (feedItemDetailModel.feed.mdata != null) feedItemDetailModel.feed.mdata as ComplimentGroupFeedModel else Gson().fromJson(
                                    feedItemDetailModel.feed.data,
                                    object : TypeToken<ComplimentGroupFeedModel>() {

                                    }.type
                                )

                        } catch (e: Exception) {
                            0.until(5).forEach {
                                logMessage("Parsing failed")
                            }
                            throw RuntimeException(
                                "Parsing failed!! Type of data = ${feedItemDetailModel.feed.type}, and answerIdOrNull = ${
                                    feedItemDetailModel.feed.data.get(
                                        "id"
                                    )
                                }",
                                e
                            )
                        }
                        // Compliments are always rebuilt; no addQuestionAnswer flag is passed for
                        // them.
                        feedData =
                            GroupDetailModel(
                                answeredBy = AnsweredBy(
                                    complimentGroupFeedModel.answeredBy.userId,
                                    complimentGroupFeedModel.answeredBy.profile
                                ),
                                canComment = true,
                                timestamp = complimentGroupFeedModel.timestamp,
                                id = complimentGroupFeedModel.id,
                                groupId = complimentGroupFeedModel.groupId,
                                template = complimentGroupFeedModel.template,
                                emoji = complimentGroupFeedModel.emoji?.toMutableList(),
                                feedType = "compliment",
                                feed = complimentGroupFeedModel.feed
                            )
                    }
                    "conversation"-> {
                        dismiss()
                    }
                    "blanks_general" -> {
                        dismiss()
                    }
                }
                feedData?.let {
                    // The model is replaced only when the emoji lists differ by equality, and that
                    // also flags the refresh event; otherwise the current model is rebound as it
                    // is.
                    if (it.emoji != groupDetailModel.emoji) {
                        groupDetailModel = it
                        isNeedSendFeedRefreshEvent = true
                    }
                    setUIData()
                }
            }
        }

    /**
     * The subscription is sticky and runs on the main thread, so events posted before registration
     * are still delivered; only events whose tag equals this sheet's fid are handled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onLWEvent(event: EventMessage) {
        super.onLWEvent(event)
        val data = event.data
        if (event.tag != fid) {
            return
        }
        when (event.code) {
            24 -> {
                // Code 24 carries the adapter position of the comment to scroll to.
                scrollTo(data as Int)
            }

            284 -> {
                // Taken once: the sticky copy would open the reply sheet again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                var extras = Bundle()
                // Code 284 carries the comment being replied to; its fields are copied into the
                // composer extras.
                val dt = data as Pair<PostCommentModel, String?>
                val model = dt.first
                // Marks the reply as secret only when the comment's privacy contains
                // "secretMessage"; a null privacy counts as not secret.
                if (model.privacy?.contains("secretMessage") == true) extras.putBoolean(
                    "secret",
                    true
                )
                extras.putString("reaction_by", model.from?.userId)
                extras.putParcelable("feed", model.feed)
                extras.putString("answer_id", model.answerId)
                extras.putString("answer_by", model.answeredBy)
                extras.putString("spark_id", model.id)
                extras.putString("weekly_card_id", model.weeklyCardId)
                extras.putString("compliment_Id", model.complimentId)
                extras.putString("reaction_id", model.reactionId)

                // A null answerId becomes an empty feed id.
                var data = GroupCommentDataModel(
                    feedId = model.answerId ?: "",
                    groupId = groupDetailModel.groupId,
                    loggedInUserId = AppUtils.getUserId(),
                    feedData = model.feed,
                    commentWidgetType = getCommentWidgetType(groupDetailModel.feedType)
                )

                extras.putString(
                    "argGroupItem",
                    data.toJsonString()
                )
                extras.putString("comtype", "groupWidgetComment")
                addComment(extras)
            }
        }
    }

    /**
     * Routes clicks from the views that received this handler: the bottom comment bar opens the
     * composer, the author's emoji summary loads the list of who reacted, and the settings icon
     * opens the menu.
     */
    override fun onSafeClick(view: View?) {
        if (view == null) {
            return
        }
        when (view.id) {
            R.id.bottom_comment_view -> handleOnCommentClick()
            R.id.emoji_for_logged_user -> {
                val isQuestion =
                    if (groupDetailModel.feedType == "answer") "answer" else "feed"
                // Uses the same answer-or-feed rule as the undo request.
                getGroupEmojiByListForFeedItem(groupDetailModel.id, isQuestion)
            }
            R.id.iv_setting_other_new -> showSettingMenu()
        }
    }


    /**
     * Waits for the next layout pass so that the item view for this position exists, then scrolls
     * the outer container to it.
     */
    fun scrollTo(id: Int) {
        binding.memberList.viewTreeObserver?.let { vto ->
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The list's y inside its parent plus the item's y inside the list gives the
                    // item's offset in the container; when the item is not laid out, its y counts
                    // as 0 and the scroll goes to the top of the list.
                    val recyclerTopPosition = binding.memberList.y
                    val commentTopPosition =
                        binding.memberList.layoutManager?.findViewByPosition(id)?.y
                    Log.e("recPos", binding.memberList.y.toString())
                    Log.e(
                        "commentPos",
                        "" + binding.memberList.layoutManager?.findViewByPosition(id)?.y
                    )

                    val totalPosition =
                        recyclerTopPosition + (commentTopPosition ?: 0f)

                    // Remove this listener
                    binding.memberList.viewTreeObserver?.removeOnGlobalLayoutListener(this);
                    // Leaves a 50 px margin above the comment. For example, a list at 600 and an
                    // item at 420 give 1020 - 50 = 970.
                    val scrollOffset = totalPosition.toInt() - 50

                    // Scroll the ScrollView to the calculated offset
                    scrollTillOffset(scrollOffset)
                }

            });

        }
    }

    /**
     * Reports the group screen to the analytics layer.
     */
    override fun getScreenName(): Screen =
        Screen.GROUP
}
