/*
 * Base class for group feed screens that turns EventBus messages from feed items and comment
 * widgets into actions. These actions include opening the comment sheet, adding or removing an
 * emoji reaction, showing who reacted, offering comment menus and spam reports, and opening
 * profiles or the ubuntu list. Each message reaches onLWEvent on the main thread and is dropped
 * unless its tag equals getFID(). The chosen branch then builds a Bundle or request, calls the
 * view model, and attaches a result observer through addObserver. Subclasses must set groupId
 * before onStart and supply refreshScreen. Comment menus and reports depend on the view model's
 * stored comment, set through setCommentData before they run.
 */
package com.miretra.android.flow.group.ui

import analytics.Screen
import androidx.lifecycle.Observer
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import club.analytics.EmojiClickedEvent
import club.analytics.EmojiUnclickedEvent
import app.groups.analytics.GroupData
import app.analytics2.CommentUbuntuClickedEvent
import app.analytics2.CommentUbuntuUnclickedEvent
import app.analytics2.CommentWidgetType
import app.analytics2.UserCommentDeletedEvent
import app.analytics2.UserCommentReportedEvent
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.getAnalyticsScreen
import app.binding.openContainerWithDefaults
import app.binding.showToastIfContextAvailable
import app.binding.toJsonString
import app.dispatch.EventMessage
import app.screen2.ScreenName
import app.socket.SocketManager.SocketConnection as SocketManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.appdata.dto.request.group.DeleteGroupEmojiRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.socket.model.GroupEmojiReactionAddedSocketEventModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.dialog.BottomEmojiDetailDialog
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.dialog.model.BottomListDialogModel
import com.miretra.android.flow.comments.BottomCommentFragmentNew
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.group.model.GroupAnswerDoubleTapModel
import com.miretra.android.flow.group.vm.GroupBaseViewModel
import com.miretra.android.flow.home.ui.CommentPhotoDetailFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * VM must be a GroupBaseViewModel, because every branch below calls its comment, emoji and answer
 * methods; DB is the screen's data binding passed through to LWBaseDialogFragment.
 */
abstract class GroupBaseFeedFragment<VM : GroupBaseViewModel, DB : ViewDataBinding> : LWBaseDialogFragment<VM, DB>() {

    /**
     * When non-null, this is serialized into every comment sheet as "group_event_data", and its
     * widgetType is what the report analytics send; when null, both of those are skipped.
     */
    protected var groupData: GroupData? = null
    /**
     * onStart reads this unconditionally, so a subclass must assign it before the fragment starts
     * or the lateinit read throws; the emoji methods instead check isInitialized and skip their
     * request.
     */
    protected lateinit var groupId : String
    /**
     * Called by emojiDetailObserver when the reaction list comes back null or empty, so the
     * subclass can reload the feed.
     */
    abstract fun refreshScreen()

    /**
     * Opens the reaction detail sheet only when the response has at least one data entry, passing
     * the whole response as JSON plus EMOJI_GROUPS as the source; a null response or empty data
     * shows the error toast and refreshes instead.
     */
    private val emojiDetailObserver = Observer<EmojiListResponse?> { response ->
        if (response != null && !response.data.isNullOrEmpty())
            BottomEmojiDetailDialog().apply {
                arguments = Bundle().apply {
                    putString("arg_emoji_response", response.toJsonString())
                    putSerializable("argNavigatedFromScreen", NavigationSource.EMOJI_GROUPS)
                }
            }
                .show(childFragmentManager, "BottomEmojiDetailDialog")

        else {
            getString(R.string.some_error_occured).showToastIfContextAvailable(context)
            refreshScreen()
        }
    }

    /**
     * Empty by default; this is the observer deleteGroupEmojiReaction attaches, so a subclass
     * overrides it to react when a reaction removal finishes.
     */
    open val deleteEmojiReactionObserver = Observer<Unit?> {
    }

    /**
     * Handles the menu opened by the 1037 branch; the when matches the exact strings of that
     * menu's array, so renaming a menu item means changing both places. Both actions read the
     * comment stored by setCommentData and do nothing if none is stored.
     */
    protected val commentActionListener = object : BottomListDialog.ItemSelectionListener {
        override fun onItemSelected(position: Int, item: String?) {
            when (item) {
                "Delete" -> {
                    val model = viewModel.commentValue.value ?: return
                    // Analytics is sent before the delete request, with an empty first argument
                    // and flags for whether the comment has an image and whether it is a reply.
                    UserCommentDeletedEvent(
                        "",
                        model.commentImage != null,
                        model.replyId != null,
                        getAnalyticsScreen()
                    ).track()
                    viewModel.deleteComment(model)
                }

                "Cancel" -> {
                }

                "Edit Comment" -> {
                    // Editing reopens the comment sheet with the comment as JSON under
                    // "argCommentModel", plus the same id keys the 317 branch uses for a new
                    // reply.
                    val bundle = Bundle()
                    val model = viewModel.commentValue.value
                    model ?: return
                    bundle.putString("argCommentModel", model.toJsonString())
                    bundle.putString("reaction_by", model.from?.userId)
                    bundle.putParcelable("feed", model.feed)
                    bundle.putString("answer_id", model.answerId)
                    bundle.putString("answer_by", model.answeredBy)
                    bundle.putString("spark_id", model.id)
                    bundle.putString("weekly_card_id", model.weeklyCardId)
                    bundle.putString("compliment_Id", model.complimentId)
                    bundle.putString("reaction_id", model.reactionId)

                    // Only comments that carry a groupId get the group widget type and an
                    // argGroupItem payload. A null answerId becomes an empty string there, and the
                    // widget type is always SHARE_MORE whatever the feed type is.
                    if (model.groupId != null) {
                        bundle.putString("comtype", "groupWidgetComment")
                        bundle.putString(
                            "argGroupItem",
                            GroupCommentDataModel(
                                model.answerId ?: "",
                                model.groupId ?: "",
                                AppUtils.getCurrentUserId(),
                                model.feed,
                                CommentWidgetType.SHARE_MORE
                            ).toJsonString()
                        )
                    }
                    addComment(bundle)
                }
            }
        }
    }

    /**
     * Only logs by default; the 297 branch attaches this to the answer deletion result, so
     * subclasses override it to update the feed.
     */
    protected open val onAnswerDelete = Observer<CommonGroupFeedPostResponse?> {
        Log.i(TAG, "on answer delete: ")
    }

    /**
     * Adds the group data JSON only when both groupData and bundle are non-null; a call with no
     * bundle gives the sheet null arguments. The sheet goes on the child fragment manager when
     * this fragment is a child, otherwise on the parent manager, which is force-unwrapped and
     * throws once the fragment is detached.
     */
    protected fun addComment(bundle: Bundle? = null) {
        val bcfn = BottomCommentFragmentNew()
        groupData?.let { bundle?.putString("group_event_data", it.toJsonString()) }
        bcfn.arguments = bundle
        if (isChildFragment()) {
            bcfn.show(childFragmentManager, bcfn.tag)
        } else
            bcfn.show(fragmentManager!!, bcfn.tag)
    }

    protected open fun deleteGroupEmojiReaction(
        deleteGroupEmojiRequest: DeleteGroupEmojiRequest,
        feedType: String
    ) {
        // The loader is set before the groupId check, so it runs even when no request is made.
        setLoader()
        if (::groupId.isInitialized) {
            // The result goes to deleteEmojiReactionObserver, while the unclick analytics are sent
            // right after the request is issued, not when it completes.
            addObserver(
                viewModel.deleteGroupEmojiReaction(
                    deleteGroupEmojiRequest
                ), deleteEmojiReactionObserver
            )
            EmojiUnclickedEvent(
                AppUtils.getCurrentUserId(),
                deleteGroupEmojiRequest.entityId,
                "",
                ScreenName.GROUP.title,
                "",
                ""
            ).track()
        }
    }

    /**
     * Example: "answer" gives ASK_QUESTION, "blanks_general" gives SHARE_MORE, and null or any
     * other value gives COMPLIMENTS.
     */
    protected fun getCommentWidgetType(feedType: String?): CommentWidgetType {
        return when (feedType) {
            "answer" -> CommentWidgetType.ASK_QUESTION
            "blanks_general" -> CommentWidgetType.SHARE_MORE
            else -> CommentWidgetType.COMPLIMENTS
        }
    }

    protected open fun getGroupEmojiByListForFeedItem(entityId: String, feedType: String) {
        setLoader()
        if (::groupId.isInitialized) {
            // "blanks_general" items are looked up through getEmojiDetail with the "journal" type;
            // every other feed type goes to the group lookup with feedType passed through. Both
            // results land in emojiDetailObserver.
            if (feedType == "blanks_general")
                addObserver(
                    viewModel.getEmojiDetail("journal", entityId),
                    emojiDetailObserver,
                )
            else {
                addObserver(
                    viewModel.getGroupEmojiByListForFeedItem(
                        entityId,
                        feedType
                    ), emojiDetailObserver
                )
            }
        }
    }

    protected open fun groupEmojiClick(
        groupEmojiClickRequest: GroupEmojiClickRequest,
        feedType: String
    ) {
        setLoader()
        // The empty-list check also guards the emojis[0] reads below, which would throw on an
        // empty list.
        if (!::groupId.isInitialized || groupEmojiClickRequest.emojis.isEmpty())
            return

        // Only the first emoji's id goes out on the socket, and it is emitted before the view
        // model request, so other clients are told before the server call is made.
        SocketManager.emit(
            "reaction",
            GroupEmojiReactionAddedSocketEventModel(
                groupId,
                groupEmojiClickRequest.entityId,
                feedType,
                groupEmojiClickRequest.emojis[0].id
            )
        )


        // No observer is attached here, so this method does not handle the request's result.
        viewModel.groupEmojiClickRequest(groupEmojiClickRequest)
        EmojiClickedEvent(
            AppUtils.getCurrentUserId(),
            groupEmojiClickRequest.entityId,
            groupEmojiClickRequest.emojis[0].id,
            Screen.GROUP,
            "",
            "",
            groupId = groupEmojiClickRequest.groupId
        ).track()
    }

    /**
     * With sticky = true, the last sticky EventMessage is delivered again as soon as register runs
     * in onStart. The tag check keeps several group fragments that are registered together from
     * acting on one another's messages.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onLWEvent(event: EventMessage) {
        if (getFID() != event.tag)
            return
        when (event.code) {
            // The data must be a GroupCommentDataModel; its feedId is sent as both spark_id and
            // answer_id, and the current user is sent as answer_by.
            283 -> {
                if (getFID() != event.tag) return
                // Taken once: the sticky copy would open the sheet again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                event.data.let {
                    val commentData = it as GroupCommentDataModel
                    val bundle = Bundle()
                    bundle.putString("answer_by", AppUtils.getCurrentUserId())
                    bundle.putString("spark_id", commentData.feedId)
                    bundle.putString("comtype", "groupWidgetComment")
                    bundle.putString("argGroupItem", commentData.toJsonString())
                    bundle.putParcelable("feed", commentData.feedData)
                    bundle.putString("answer_id", commentData.feedId)

                    addComment(bundle)
                }
            }

            // The data must be a Pair of two Strings, passed in that order to deleteAnswer, with
            // the result going to onAnswerDelete; other element types throw ClassCastException.
            297 -> {
                event.data.let {
                    it as Pair<*, *>
                    addObserver(
                        viewModel.deleteAnswer(it.first as String, it.second as String),
                        onAnswerDelete
                    )
                }
            }

            // A double tap toggles the reaction: an emojiCount of 0 adds the fixed emoji, and
            // anything else removes the reaction. The request type collapses to "answer" or
            // "feed", but the raw feedType goes to the socket. Example: "blanks_general" with
            // count 0 sends request type "feed" and socket feed type "blanks_general".
            311 -> {
                event.data.let {
                    it as GroupAnswerDoubleTapModel
                    val type = if (it.feedType == "answer") {
                        "answer"
                    } else
                        "feed"

                    if (it.emojiCount == 0) {
                        // This is the same fixed emoji id and count that the 304 branch sends.
                        val emoji = listOf(EmojiData("EJ-2", 1))
                        groupEmojiClick(
                            GroupEmojiClickRequest(it.feedId, type, emoji),
                            it.feedType
                        )
                    } else {
                        val request =
                            DeleteGroupEmojiRequest(
                                it.feedId,
                                type
                            )
                        deleteGroupEmojiReaction(request, type)
                    }
                }
            }

            // The Pair holds the entity id and the feed type. "blanks_general" is kept as it is so
            // getGroupEmojiByListForFeedItem can route it to the journal lookup, "answer" stays
            // "answer", and any other value becomes "feed".
            316 -> {
                event.data.let {
                    it as Pair<String, String>
                    val type = when (it.second) {
                        "blanks_general" -> {
                            "blanks_general"
                        }

                        "answer" -> {
                            "answer"
                        }

                        else -> {
                            "feed"
                        }
                    }
                    getGroupEmojiByListForFeedItem(
                        it.first,
                        type
                    )
                }
            }

            // Unlike 311, this always adds the fixed emoji and does not check for an existing
            // reaction; the raw second value is what the socket receives.
            304 -> {
                event.data.let {
                    it as Pair<String, String>
                    val type = if (it.second == "answer") "answer" else "feed"

                    val emoji = listOf(EmojiData("EJ-2", 1))
                    groupEmojiClick(
                        GroupEmojiClickRequest(it.first, type, emoji),
                        it.second
                    )
                }
            }

            // Both codes open the two-option spam list for the given comment.
            20, 29 -> {
                // Taken once: the sticky copy would open the menu again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                event.data.let {
                    showSpamDialog(it as PostCommentModel)
                }
            }

            // This branch only sends analytics: "clicked" if the current user's id is a key of
            // ubuntuBy, otherwise "unclicked". ubuntuBy is force-unwrapped, and a null type sends
            // nothing.
            129 -> {
                event.data.let {
                    val model = it as PostCommentModel
                    if (model.ubuntuBy!!.containsKey(AppUtils.getCurrentUserId())) {
                        model.type?.let {
                            CommentUbuntuClickedEvent(
                                it,
                                model.commentImage != null,
                                model.replyId != null,
                                getAnalyticsScreen()
                            ).track()
                        }

                    } else {
                        model.type?.let {
                            CommentUbuntuUnclickedEvent(
                                it,
                                model.commentImage != null,
                                model.replyId != null,
                                getAnalyticsScreen()
                            ).track()
                        }
                    }
                }
            }

            // Deletes straight away, without the confirmation menu used by 1037, and tracks the
            // deletion first.
            21, 30 -> {
                event.data.let {
                    it as PostCommentModel
                    UserCommentDeletedEvent(
                        "",
                        it.commentImage != null,
                        it.replyId != null,
                        getAnalyticsScreen()
                    ).track()
                    viewModel.deleteComment(it)
                }
            }

            // The comment is stored in the view model before the menu opens, because
            // commentActionListener reads it back when an item is picked.
            1037 -> {
                // Taken once: the sticky copy would open the menu again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                event.data.let {
                    viewModel.setCommentData(it as PostCommentModel)
                    val bottomDialogList = arrayOf("Edit Comment", "Delete", "Cancel")
                    val fragmentManger = childFragmentManager
                    showBottomListDialogForOtherUser(
                        bottomDialogList,
                        fragmentManger,
                        commentActionListener
                    )
                }
            }

            1045, 1153 -> {
                // Taken once: the sticky copy would open the profile again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                event.data.let {
                    // The data is either a Pair whose first element is the user id or a
                    // UserProfileOpenedEventDto; the safe cast tries the Pair first, and anything
                    // else throws on the second cast. The current user's own id opens nothing.
                    val userId = (it as? Pair<String, NavigationSource>)?.first ?: (it as UserProfileOpenedEventDto).userId
                    val bundle = Bundle()
                    bundle.putString("OTHERUSERID", userId)
                    if (userId == AppUtils.getCurrentUserId()) {
                        //yourProfile
                    } else {
                        bundle.putString("navigatedFrom", "Groups")
                        bundle.putSerializable(
                            "argNavigatedFromScreen", NavigationSource.COMMENT_GROUPS
                        )
                        openContainerWithDefaults(getActivity(), "show_other_user_profile", bundle, showsDialog)
                    }
                }
            }

            // Only the map's values are passed on, as an ArrayList under "UBUNTU_BY"; the user-id
            // keys are dropped.
            303 -> {
                // Taken once: the sticky copy would open the list again on the next register() in onStart.
                EventBus.getDefault().removeStickyEvent(event)
                event.data.let {
                    it as HashMap<String, UbuntuBy>
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(
                        "UBUNTU_BY", ArrayList(it.values.toList())
                    )

                    val activity = activity
                    // Inside HomeNewActivity the list opens through the container, and from a dialog
                    // (an item's detail) in its own container activity, so it shows above it.
                    // Elsewhere it is added over R.id.homeViewPager, which needs an attached activity.
                    if (activity is HomeNewActivity || showsDialog){
                        openContainerWithDefaults(activity, "ubuntu_list", bundle, showsDialog)
                    }else {
                        val fragment = UserListFragment().apply {
                            arguments = bundle
                        }
                        LWBaseActivity.addFragment(
                            activity!!,
                            R.id.homeViewPager,
                            fragment,
                            "ubuntu_list"
                        )
                    }

                }
            }

            // Only the Pair's second element is used. The "secret" flag is set only when privacy
            // contains "secretMessage", so a null privacy sends no flag.
            317 -> {
                event.data.let {
                    val model = (it as Pair<String, PostCommentModel>).second
                    val bundle = Bundle()
                    if (model.privacy?.contains("secretMessage") == true) {
                        bundle.putBoolean("secret", true)
                    }
                    bundle.putString("reaction_by", model.from?.userId)
                    bundle.putParcelable("feed", model.feed)
                    bundle.putString("answer_id", model.answerId)
                    bundle.putString("answer_by", model.answeredBy)
                    bundle.putString("spark_id", model.id)
                    bundle.putString("weekly_card_id", model.weeklyCardId)
                    bundle.putString("compliment_Id", model.complimentId)
                    bundle.putString("reaction_id", model.reactionId)
                    addComment(bundle)
                }
            }

            // The photo detail opens as a dialog on the parent fragment manager, which is
            // force-unwrapped and throws once the fragment is detached.
            145 -> {
                event.data.let {
                    val model = it as PostCommentModel
                    val bundle = Bundle()
                    bundle.putParcelable("data", model.commentImage)
                    bundle.putString("answer_id", model.answerId)
                    bundle.putString("reaction_id", model.reactionId)
                    bundle.putString("reply_id", model.replyId)
                    val fragment = CommentPhotoDetailFragment().apply {
                        arguments = bundle
                    }
                    LWMasterDialogFragment.showFragmentAsDialog(
                        fragmentManager!!, fragment
                    )
                }
            }

        }
    }

    /**
     * groupId is copied to the view model before register, because sticky messages are delivered
     * inside register and their branches call the view model.
     */
    override fun onStart() {
        super.onStart()
        viewModel.groupId = groupId
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here pairs with onStart, so messages are handled only while the fragment is
     * started; sticky ones are delivered again on the next start unless a branch removed them.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Builds one list row per item for one to four items; an empty array or one with more than
     * four items shows no dialog at all.
     */
    fun showBottomListDialogForOtherUser(
        items: Array<String>,
        fragmentManger: FragmentManager,
        listener: BottomListDialog.ItemSelectionListener
    ) {
        val size = items.size
        val list = when (size) {
            1 -> arrayListOf(
                BottomListDialogModel(
                    items[0]
                )
            )

            2 -> arrayListOf(
                BottomListDialogModel(
                    items[0]
                ),
                BottomListDialogModel(
                    items[1]
                )
            )

            3 -> arrayListOf(
                BottomListDialogModel(
                    items[0]
                ),
                BottomListDialogModel(
                    items[1]
                ),
                BottomListDialogModel(
                    items[2]
                )
            )

            4 -> arrayListOf(
                BottomListDialogModel(
                    items[0]
                ),
                BottomListDialogModel(
                    items[1]
                ),
                BottomListDialogModel(
                    items[2]
                ),
                BottomListDialogModel(
                    items[3]
                )
            )

            else -> null
        }
        list?.let {
            val b = BottomListDialog.newInstance(it)
            b.setItemSelectionListener(listener)
            b.show(fragmentManger, "dialog")
        }
    }

    /**
     * Shown after "It's a spam" is picked. "LET IT BE" only dismisses, while the handler button
     * reports the comment and then dismisses.
     */
    fun showSpamChoiceDialog(comment: PostCommentModel) {
        val model = CommonDialogModel(
            imageId = R.drawable.ic_tick_mark,
            title = "Thanks for reporting",
            message = "Spam reports help us make the app better for you.",
            handler = "HIDE IT TO DISAPPEAR",
            cancel = "LET IT BE",
        )
        val dialog = CommonDialog.newInstance(model)
        dialog.show(childFragmentManager, "")
        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.setHandlerListener {
            groupData?.let {
                it.widgetType?.let { widgetType ->
                    UserCommentReportedEvent(
                        widgetType,
                        getAnalyticsScreen()
                    ).track()
                }
            }
            // The current user is added only if reportedBy is non-null; the comment is stored
            // before reportComment, which acts on the view model's stored comment.
            comment.reportedBy?.add(AppUtils.getCurrentUserId())
            viewModel.setCommentData(comment)
            viewModel.reportComment()
            dialog.dismiss()
        }
    }

    fun showSpamDialog(comment: PostCommentModel) {
        val listItems = arrayOf("It's a spam", "I don't want to see it")
        val model = ListDialogModel("title", listItems)
        val dialog = ListDialog.create(model)
        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(position: Int, item: String) {
                if (item == "It's a spam") {
                    showSpamChoiceDialog(comment)
                } else if (item == "I don't want to see it") {
                    groupData?.let {
                        it.widgetType?.let { widgetType ->
                            UserCommentReportedEvent(
                                widgetType,
                                getAnalyticsScreen()
                            ).track()
                        }
                    }
                    comment.reportedBy?.add(AppUtils.getCurrentUserId())
                    viewModel.setCommentData(comment)
                    viewModel.reportComment()
                }
            }
        })
        dialog.show(childFragmentManager, "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
