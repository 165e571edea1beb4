/*
 * Comment sheet that lists a post's comments and sends a new or edited one. onViewCreated sets up
 * CommentListAdapter only when a post id is present. It also wires the input so Send is enabled
 * only for non-blank text. Send takes one of two paths. For an edit, it updates the comment and
 * closes at once. For a new comment, it posts one built on the view model's comment data and
 * closes only on a successful response, re-enabling Send otherwise.
 */
package com.miretra.android.flow.comments

import analytics.ContentType
import analytics.Screen
import analytics.ShareChannel
import analytics.events3.UserCommentPostedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentListAdapter
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.flow.home.vm.BottomCommentViewModel

/**
 * The comment bottom sheet of a feed post: the post's comments (CommentListAdapter) and a line to
 * write a new one. Arguments: "answer_id" (the post), "answer_by", "reaction_id" (when replying to a
 * comment), "argCommentModel" (PostCommentModel JSON of the comment "Edit Comment" changes), "comtype"
 * = "groupWidgetComment" with "argGroupItem" (GroupCommentDataModel JSON) for group posts. The rows
 * show their replies and a Reply. [onSheetShown] gets the sheet's top on screen once it is laid out
 * (the feed scrolls the post above it). The rows' events carry the sheet's fragment tag: a feed shows
 * it under its fID.
 */
class BottomCommentFragmentNew(private val onSheetShown: ((Int) -> Unit)? = null) : LWBaseBottomSheetDialog() {

    /** The screen the comment is written from (analytics). */
    var screen: Screen? = null

    private lateinit var viewModel: BottomCommentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_comment_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this sheet, so commentData and
        // postObserver last as long as the sheet does.
        viewModel = ViewModelProvider(this)[BottomCommentViewModel::class.java]
        // A sheet shown without arguments reads every key as null: no list is built and Send
        // returns without doing anything.
        val args = arguments ?: Bundle()
        val answerId = args.getString("answer_id")
        val groupId = args.getString("argGroupItem")?.let {
            Gson().fromJson(it, GroupCommentDataModel::class.java)?.groupId
        }
        // Both conditions are needed. A group comment type whose JSON yields no group id falls
        // back to the ordinary post and update calls.
        val isGroup = args.getString("comtype") == "groupWidgetComment" && groupId != null

        val list = view.findViewById<RecyclerView>(R.id.rv_sheet_comments)
        if (answerId != null) {
            val adapter = CommentListAdapter(
                ReactionAdapterDto(
                    tag = tag ?: "BottomCommentFragmentNew", answerId = answerId, canComment = true,
                    type = "comment", all = true, scroll = null, isConversation = false,
                    isOrganiser = false, commentFetchedCallback = null, commentsCount = 0, groupId = groupId,
                    commentConfigurationModel = CommentConfigurationModel(true, true, true, fromFeedDetailScreen = true)
                )
            )
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            adapter.fetchComments()
        }

        val input = view.findViewById<EditText>(R.id.et_sheet_comment)
        val send = view.findViewById<TextView>(R.id.tv_sheet_send)
        // Whitespace-only text keeps Send disabled, and the click handler trims again before
        // sending.
        input.doAfterTextChanged { send.isEnabled = !it.isNullOrBlank() }
        val edited = args.getString("argCommentModel")?.let { Gson().fromJson(it, PostCommentModel::class.java) }
        // Prefilling the edited comment's text fires the listener above, which enables Send.
        edited?.let { input.setText(it.text) }
        send.setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isEmpty() || answerId == null) return@setOnClickListener
            send.isEnabled = false
            // An edited comment keeps its own ids and only gets the new text. Otherwise
            // commentData is filled, so answer_by, reaction_id and the group id apply to new
            // comments only.
            val comment = edited?.apply { this.text = text } ?: viewModel.commentData.apply {
                this.answerId = answerId
                this.answeredBy = args.getString("answer_by")
                this.reactionId = args.getString("reaction_id")
                this.groupId = groupId
                this.text = text
            }
            // The threaded flag is true when the comment carries a reaction id, that is, when it
            // answers another comment.
            val event = commentPostedEvent(answerId, comment.answeredBy, comment.reactionId != null, args)
            if (edited != null) {
                if (isGroup) viewModel.updateGroupComment(comment, event) else viewModel.updateComment(comment, event)
                // dismissAllowingStateLoss does not throw if the tap lands after the fragment's
                // state was saved.
                return@setOnClickListener dismissAllowingStateLoss()
            }
            if (isGroup) viewModel.postGroupComment(comment, event) else viewModel.postComment(comment, event)
            // postObserver is read after the post call. If it is null, nothing observes the result
            // and Send stays disabled.
            viewModel.postObserver?.observe(viewLifecycleOwner) { response ->
                if (response.isSuccessful) {
                    input.text = null
                    dismissAllowingStateLoss()
                } else {
                    send.isEnabled = true
                }
            }
        }
        // view.post runs after layout, so getLocationOnScreen gives the sheet's real position;
        // index 1 of the pair is its top y. isAdded skips the callback if the sheet closed first.
        view.post { if (isAdded) onSheetShown?.invoke(IntArray(2).also { view.getLocationOnScreen(it) }[1]) }
    }

    /**
     * A missing "day" argument becomes an empty string. A missing screen falls back to this
     * sheet's own screen name.
     */
    private fun commentPostedEvent(postId: String, postUserId: String?, threaded: Boolean, args: Bundle) =
        UserCommentPostedEvent(
            day = args.getString("day") ?: "", sameDayFeed = true, screen = screen ?: getScreenName(),
            on = ShareChannel.TEXT, stickerId = null, photo = false, clubId = null, clubName = null,
            secondaryText = null, type = ContentType.DAILY, commentType = "comment", date = args.getString("week_date"),
            postUserId = postUserId, self = false, threadedComment = threaded, postId = postId, stickerUsed = false,
            stickerCategory = "", stickerName = "", stickerPosition = -1, relation = null, freeTextEntered = true,
            firstExtra = null, secondExtra = null
        )
}
