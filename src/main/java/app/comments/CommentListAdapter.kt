/*
 * Shows a post's comments in a list adapter. It loads them once in the background and then keeps
 * the list current from a real-time stream. fetchComments starts from init on an IO coroutine. It
 * swaps in the loaded list on the UI thread, reports the count, highlights a requested comment and
 * then calls observeRealTimeComments from the first item's updatedAt, or from 0 when nothing
 * loaded. Each streamed item reaches handleRealTimeResponse: index 1 adds a comment not yet
 * present, and index 2 removes or replaces one. The shared data list may end in a view-all row
 * holding counted reaction ids and a total, which the insert, remove and count logic all read or
 * adjust. Row taps become tagged sticky EventBus posts carrying adapterDto.tag.
 */
package app.comments

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import analytics.ContentSource
import app.binding.AppUtils
import app.binding.runOnUi
import app.binding.toArrayList
import app.comments2.CommentRequestFactory
import app.comments2.isPrivate
import app.comments2.isPrivatePost
import app.comments2.isPublic
import app.databinding3.PostCommentBinding6
import app.databinding3.PostCommentBinding8
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommentEventData
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.IndexedPostComment
import com.miretra.android.lwbase.PostCommentViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class CommentListAdapter(val adapterDto: ReactionAdapterDto) : ScopedCommentBase() {
    /**
     * Built from adapterDto; observeRealTimeComments writes its lastCommentUpdateTime just before
     * it starts collecting.
     */
    var retrievalData: CommentRetrievalDataModel = CommentRetrievalDataModel.getCommentRetrievalDataModel(adapterDto)
        private set

    private val repository: FirebaseCommentRepoNew by inject()

    /**
     * Drops the row at position 2 only when it is an ordinary comment. For example, inserting C
     * into [A, B, ViewAll] gives [C, A, B, ViewAll], and B is removed to leave [C, A, ViewAll].
     */
    private fun removeViewAllRow() {
        if (data.size > 2 && !data[2].viewAll) {
            data.removeAt(2)
            notifyItemRemoved(2)
        }
    }

    private var commentList: List<PostCommentModel> = listOf()

    /**
     * fetchComments only launches a coroutine, so data is set to an empty list here when still
     * null and is replaced once the fetched list is applied.
     */
    init {
        fetchComments()
        if (data == null) {
            data = ArrayList()
        }
    }

    private fun insertComment(model: PostCommentModel) {
        // Privacy-aware placement runs only with no configuration or on the feed detail screen;
        // any other configuration puts the comment at the top and trims the list.
        if (null == adapterDto.commentConfigurationModel || adapterDto.commentConfigurationModel?.fromFeedDetailScreen == true) {
            if (model.isPrivatePost()) {
                Log.d("CommentsLists", "realTimeAdapter888 commentId : ${model.reactionId}")
                // A private comment goes right after the last private comment row, so [P1, P2, U1]
                // puts it at 2; with no private row the position falls back to 0.
                val searchModel = data.lastOrNull {
                    it.commentPrivacy?.let { privacyType -> privacyType.isPrivate() } == true && !it.viewAll
                }
                val start = data.indexOf(searchModel)
                val position = if (start > -1) start + 1 else 0
                data.add(position, model)
                notifyItemInserted(position)
            } else {
                val position = 0
                data.add(position, model)
                notifyItemInserted(position)
                Log.d("CommentsLists", "realTimeAdapter999 commentId : ${model.reactionId}")
            }
        } else {
            Log.d("CommentsLists", "realTimeAdapter777 commentId : ${model.reactionId}")
            val position = 0
            data.add(position, model)
            notifyItemInserted(position)
            removeViewAllRow()
        }
    }

    /**
     * Counts a comment into the trailing view-all row instead of showing it. A reaction id already
     * counted is ignored, a missing view-all row is created, and an empty list is left untouched.
     */
    private fun appendComment(model: PostCommentModel) {
        if (data.size > 0) {
            val viewAllRow = data.lastOrNull()
            if (viewAllRow?.viewAll == true) {
                val existingReactionId = viewAllRow.viewAllReactionId.firstOrNull { it == model.reactionId }
                if (null == existingReactionId) {
                    viewAllRow.viewAllReactionId.add(model.reactionId)
                    viewAllRow.commentNo += 1
                    notifyItemChanged(data.size - 1)
                }
            } else {
                val newViewAll = createViewAllModel(model)
                data.add(data.size, newViewAll)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Collects the reaction ids of every current row plus the new one. Three rows give four ids
     * and a commentNo of 4.
     */
    fun createViewAllModel(newComment: PostCommentModel): PostCommentModel {
        val viewAllReactionIdList = data.map { it.reactionId }.toArrayList()
        viewAllReactionIdList.add(newComment.reactionId)
        return PostCommentModel().apply {
            viewAllReactionId = viewAllReactionIdList
            answerId = adapterDto.answerId
            viewAll = true
            commentNo = data.size + 1
        }
    }

    /**
     * Handles one streamed comment; any exception inside is logged and the item is dropped.
     */
    open fun handleRealTimeResponse(realTimeReactionResponse: IndexedPostComment) {
        try {
            val dayPostComment: PostCommentModel = realTimeReactionResponse.postComment
            Log.d(
                "CommentsLists",
                "realTimeAdapter  dayId:${dayPostComment.id}  commentId: ${dayPostComment.reactionId}"
            )
            // Index 1 means a new comment; when containsComment already finds it, nothing else
            // matches and the item is ignored.
            if (realTimeReactionResponse.index == 1) {
                if (!CommentRequestFactory.containsComment(data, dayPostComment)) {
                    Log.d(
                        "CommentsLists",
                        "realTimeAdapter1 dayId:${dayPostComment.id}  commentId: ${dayPostComment.reactionId}"
                    )
                    // Outside the detail screen, once the list holds commentsCount rows, the
                    // comment is also counted into the view-all row before the insert below runs.
                    adapterDto.commentConfigurationModel?.let { commentConfigurationModel ->
                        if (!commentConfigurationModel.fromFeedDetailScreen && data.size >= commentConfigurationModel.commentsCount) {
                            Log.d("CommentsLists", "realTimeAdapter2 commentId : ${dayPostComment.reactionId}")
                            appendComment(dayPostComment)
                        }
                    }
                    adapterDto.commentConfigurationModel?.let {
                        // Only the first row of each privacy group shows the public/private tag.
                        // The tag is cleared on the group's current leading row, and the incoming
                        // comment takes it because it becomes that group's new first row.
                        if (it.showCommentTypeHeader) {
                            val isPublicPost = dayPostComment.commentPrivacy?.let { it1 -> it1.isPublic() } == true
                            if (isPublicPost) {
                                Log.d("CommentsLists", "realTimeAdapter3 commentId: ${dayPostComment.reactionId}")
                                val searchModel = data.firstOrNull {
                                    it.commentPrivacy?.let { privacyType -> privacyType.isPublic() } == true && !it.viewAll
                                }
                                val lastPublicPosition = if (searchModel != null) data.indexOf(searchModel) else -1
                                searchModel?.viewPublicPrivateTag = false
                                notifyItemChanged(lastPublicPosition)
                            } else {
                                Log.d("CommentsLists", "realTimeAdapter4 commentId : ${dayPostComment.reactionId}")
                                // For a private comment only data[0] is checked, and its tag is
                                // cleared only when that row is private.
                                val lastComment = if (data.size > 0 && data[0].commentPrivacy?.let { it1 -> it1.isPrivate() } == true) data[0] else null
                                val lastPublicPrivateRowPosition = lastComment?.let { data.indexOf(lastComment) } ?: -1
                                lastComment?.viewPublicPrivateTag = false
                                notifyItemChanged(lastPublicPrivateRowPosition)
                            }
                            dayPostComment.viewPublicPrivateTag = true
                        }
                    }
                    Log.d("CommentsLists", "realTimeAdapter5 commentId : ${dayPostComment.reactionId}")
                    insertComment(dayPostComment)
                    // The reported total is refreshed after every accepted insert.
                    notifyCommentCount()
                    return
                }
            }
            // Index 2 means an existing comment changed.
            if (realTimeReactionResponse.index == 2) {
                // soft delete comment, remove it from list
                if (dayPostComment.isDeleted || dayPostComment.reportedBy?.contains(AppUtils.getLoggedInUserId()) == true) {
                    Log.d("CommentsLists", "realTimeAdapter6 commentId : ${dayPostComment.reactionId}")
                    removeComment(dayPostComment)
                } else {
                    updateComment(dayPostComment)
                }
                notifyCommentCount()
            }
        } catch (e: Exception) {
            Log.e("ReactionAdapterNew", ": ", e)
        }
    }

    /**
     * triple.second is used as a reaction id and triple.third as an optional reply id. The search
     * key is a model with only those ids set, so matching depends on how PostCommentModel
     * compares.
     */
    open fun highlightComment(
        triple: StringTriple?,
        commentsData: List<PostCommentModel>,
    ) {
        triple?.second?.let {
            val findModel = PostCommentModel().apply { this.reactionId = it }
            if (commentsData.contains(findModel)) {
                val index = commentsData.indexOf(findModel)
                // The found index is posted under adapterDto.tag before any row is marked.
                EventBus.postStickyTagged(24, index, adapterDto.tag)
                if (triple.third == null) {
                    val model = commentsData[index]
                    model.highLight = true
                    notifyItemChanged(index)
                } else {
                    findModel.replyId = triple.third
                    val model = commentsData[index]
                    // When the reply is found, only the reply is flagged and no row change is
                    // notified; otherwise the parent row is highlighted instead.
                    if (model.replies.contains(findModel)) {
                        model.replies[model.replies.indexOf(findModel)]!!.highLight = true
                    } else {
                        model.highLight = true
                        notifyItemChanged(index)
                    }
                }
            }
            notifyCommentCount()
        }
    }

    /**
     * The total comes from a trailing view-all row's commentNo when there is one, otherwise from
     * the row count. [A, B, ViewAll(5)] reports 5 and [A, B] reports 2.
     */
    open fun notifyCommentCount() {
        val commentTotalCount = if (!data.isNullOrEmpty()) {
            if (data.last().viewAll) {
                data.last().commentNo
            } else {
                data.size
            }
        } else {
            0
        }
        adapterDto.commentFetchedCallback?.onCommentFetched(commentTotalCount)
    }

    /**
     * Removes a comment from the list, hands its header tag to the next row and adjusts the
     * view-all total.
     */
    fun removeComment(commentModel: PostCommentModel) {
        val indexOfDeleteComment = data.indexOf(commentModel)
        // getOrNull yields null for an index of -1, so a missing comment skips the tag handover.
        val modelAtPublicPostTagIndex = data.getOrNull(indexOfDeleteComment)
        val modelAtNextIndexAfterDelete = indexOfDeleteComment + 1
        if (adapterDto.commentConfigurationModel?.showCommentTypeHeader == true) {
            // When the removed row carried the header tag and the next row is in the same privacy
            // group, the tag moves to that next row so the group keeps its header.
            if (modelAtNextIndexAfterDelete <= data.size - 1 && modelAtPublicPostTagIndex?.viewPublicPrivateTag == true) {
                val nextModelToRowAtPublicPostTag = data[modelAtNextIndexAfterDelete]
                val isCommentModelPrivate = commentModel.let { it.isPrivatePost() }
                val isNextModelPrivate = nextModelToRowAtPublicPostTag.let { it.isPrivatePost() }
                if (isCommentModelPrivate == isNextModelPrivate) {
                    nextModelToRowAtPublicPostTag.viewPublicPrivateTag = true
                    notifyItemChanged(modelAtNextIndexAfterDelete)
                }
            }
        }
        if (indexOfDeleteComment != -1) {
            data.removeAt(indexOfDeleteComment)
            notifyItemRemoved(indexOfDeleteComment)
        }
        // size is read after the removal and is the view-all row's position plus one.
        val size = data.size
        if (size > 0) {
            val viewAllModel = data.lastOrNull()
            // The total is lowered only when this reaction id was counted in the view-all row.
            if (viewAllModel?.viewAll == true && viewAllModel.viewAllReactionId.contains(commentModel.reactionId)) {
                viewAllModel.viewAllReactionId.remove(commentModel.reactionId)
                viewAllModel.commentNo -= 1
                // remove view all if 2 or fewer comments remain
                if (viewAllModel.commentNo <= 2 && size >= 2) {
                    data.removeAt(size - 1)
                    notifyItemRemoved(size - 1)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the stored row but keeps its header tag. A comment not in the list gives index -1,
     * so the lookup throws and the error is only logged.
     */
    fun updateComment(newComment: PostCommentModel) {
        try {
            val modelAtIndex = data.indexOf(newComment)
            newComment.viewPublicPrivateTag = data[modelAtIndex].viewPublicPrivateTag
            data[modelAtIndex] = newComment
            notifyItemChanged(modelAtIndex)
        } catch (e: Exception) {
            Log.e(className, "onCommentUpdate: ", e)
        }
    }

    override fun onCommentClicked(model: PostCommentModel) {
        EventBus.postStickyTagged(145, model, adapterDto.tag)
    }

    override fun onUbuntuByClicked(model: PostCommentModel) {
        EventBus.postStickyTagged(18, model.ubuntuBy, adapterDto.tag)
    }

    /**
     * View type 11 gets the full CommentViewHolder, which receives data.size as it stands when the
     * holder is created; every other type gets PostCommentViewHolder.
     */
    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<PostCommentModel> {
        return if (viewType == 11) {
            CommentViewHolder(
                adapterDto.tag,
                viewDataBinding as PostCommentBinding8,
                adapterDto.canComment,
                this,
                data.size,
                adapterDto.type,
                adapterDto.scroll,
                adapterDto.isConversation,
                adapterDto.isOrganiser,
                adapterDto.templateCategory,
                adapterDto.isNeedToShowCommentTypeTag,
                adapterDto.filledContentModel?.answeredBy,
                this,
                adapterDto.commentConfigurationModel,
                adapterDto.isContentTrimDisabled,
                adapterDto.lineLimitToTrimComment,
                adapterDto.journalCommentInteractionListener
            )
        } else {
            PostCommentViewHolder(viewDataBinding as PostCommentBinding6, this)
        }
    }

    override fun onUserProfileClicked(model: PostCommentModel) {
        // from!! throws when the comment has no sender.
        val userIdOfUserProfile = model.from!!.userId
        val navigationSource = CommentRequestFactory.buildNavigationSource(adapterDto.groupId, adapterDto.templateCategory)
        EventBus.postStickyTagged(1045, Pair(userIdOfUserProfile, navigationSource), adapterDto.tag)
    }

    override fun onUbuntuToggled(position: Int, model: PostCommentModel) {
        // Only top-level comments, those with no replyId, can be toggled here.
        if (model.replyId == null) {
            EventBus.postStickyTagged(1079, Pair(model, adapterDto.templateCategory), adapterDto.tag)
            // The observer is registered forever and removes itself on the first non-null value;
            // until then it stays attached.
            val liveData: LiveData<PostCommentModel?> = HomeRepo().toggleUbuntuComment(model)
            liveData.observeForever(object : Observer<PostCommentModel?> {
                override fun onChanged(model: PostCommentModel?) {
                    if (null != model) {
                        liveData.removeObserver(this)
                    }
                }
            })
        }
    }

    override fun onShowCommentMenu(view: View, model: PostCommentModel) {
        // The view's on-screen y position is stored on the model before the menu event is posted.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        model.yPoint = location[1]
        val templateCategory = adapterDto.templateCategory
        val filledContent = adapterDto.filledContentModel
        val relationship = filledContent?.answeredBy?.relationship?.label
        val place = filledContent?.answeredBy?.profile?.location
        val loadEventData = CommentEventData(templateCategory, relationship, place)
        EventBus.postStickyTagged(19, Pair(model, loadEventData), adapterDto.tag)
    }

    override fun onReplyTapped(model: PostCommentModel) {
        // Club posts and club moments post a different event code from every other template
        // category.
        if (adapterDto.templateCategory != ContentSource.CLUB_POST.value && adapterDto.templateCategory != ContentSource.CLUB_MOMENTS.value) {
            EventBus.postStickyTagged(22, Pair(model, adapterDto.filledContentModel), adapterDto.tag)
        } else {
            EventBus.postStickyTagged(337, Pair(model, adapterDto.filledContentModel), adapterDto.tag)
        }
    }

    override fun onCommentDeleteRequested(model: PostCommentModel) {
        EventBus.postStickyTagged(327, model, adapterDto.tag)
    }

    /**
     * Loads the full list once, then switches to real-time updates.
     */
    open fun fetchComments() {
        scope.launch(Dispatchers.IO) {
            val postCommentsList = repository.getPostCommentsList(retrievalData)
            runOnUi {
                // one go query data
                if (!postCommentsList.isNullOrEmpty()) {
                    commentList = postCommentsList
                    Log.d("CommentsLists", "dayId : ${retrievalData.answerId} size : ${commentList.size} answerId:${retrievalData.answerId}")
                    Log.d(className, "reaction data one go size : ${commentList.size}")
                    // A new ArrayList is used, so later inserts and removals on data do not change
                    // commentList.
                    data = ArrayList(commentList)
                    notifyDataSetChanged()
                    notifyCommentCount()
                    highlightComment(adapterDto.scroll, commentList)
                    // The first loaded comment's updatedAt becomes the point the real-time
                    // observer starts from.
                    observeRealTimeComments(postCommentsList[0].updatedAt)
                } else {
                    observeRealTimeComments(0)
                }
            }
        }
    }

    // 11: comment row, 23: view all row
    override fun getItemViewType(position: Int): Int {
        // Chooses the view type from the row's viewAll flag.
        return if (!data[position].viewAll) 11 else 23
    }

    override fun getLayoutId(viewType: Int): Int {
        // View type 11 uses the comment layout, and any other type uses the view-all layout.
        return if (viewType == 11) R.layout.reaction_view_new else R.layout.view_all
    }

    /**
     * Sets the start time on retrievalData before collecting. collect keeps suspending for as long
     * as the scope lives, and each item is passed to handleRealTimeResponse on the UI thread.
     */
    open fun observeRealTimeComments(lastUpdateTime: Long) {
        scope.launch(Dispatchers.IO) {
            retrievalData.lastCommentUpdateTime = lastUpdateTime
            repository.getRealTimeCommentObserver(retrievalData).collect {
                runOnUi {
                    handleRealTimeResponse(it)
                }
            }
        }
    }
}
