/*
 * Backs a RecyclerView list of reactions to one answer, and picks its data source by
 * dto.promptCategory: "journal" and "moments" use the injected FirebaseCommentRepoNew through
 * coroutines and a Flow, and every other value, null included, uses FirebaseCommentRepo LiveData.
 * Construction loads the first list, then subscribeRealTimeUpdates feeds live changes into
 * realTimeReactionLiveData. Its single observer inserts, replaces or removes rows, moves the
 * viewTag marker within groups of replies to the same answer, and adjusts the count on a trailing
 * "view all" row. Attaching to and detaching from the RecyclerView register and release that
 * observer and the Flow collection. Row taps go out as sticky events tagged with dto.tag, and row
 * counts are reported through dto.commentFetchedCallback.
 */
package app.group.comments

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.image.observeOnce
import app.binding.runOnIo
import app.binding.runOnUi
import app.comments.CommentActionListener
import app.comments.ui.PostCommentViewHolder
import app.databinding3.PostCommentBinding6 as PostCommentBinding
import app.dispatch.EventBus as EventDispatcher
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.PostCommentViewHolder as CommentViewHolder
import com.miretra.android.lwbase.IndexedPostComment
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class BaseGroupReactionAdapter(val dto: GroupReactionAdapterDto) :
    BaseDataBindingAdapter<PostCommentModel>(),
    CommentActionListener, KoinComponent {

    /**
     * The Main dispatcher makes the LiveData writes and adapter notifications launched here run on
     * the UI thread, and the SupervisorJob stops one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Holds the Flow collection for journal and moments; the reference stays non-null after
     * cancel, which onAttachedToRecyclerView uses to restart collection.
     */
    private var realTimeJob: Job? = null

    val commentRepo by inject<FirebaseCommentRepoNew>()

    private var firebaseCommentRepo = FirebaseCommentRepo

    /**
     * Set only on the FirebaseCommentRepo path, while reactionData is set only on the
     * journal/moments path; reading the unset one throws UninitializedPropertyAccessException.
     */
    lateinit var reactionLiveData: MutableLiveData<List<PostCommentModel>>

    lateinit var reactionData: List<PostCommentModel>

    lateinit var commentRetrievalDataModel: CommentRetrievalDataModel

    /**
     * Assigned only in subscribeRealTimeUpdates, so attach and detach check isInitialized before
     * touching it.
     */
    lateinit var realTimeReactionLiveData: MutableLiveData<IndexedPostComment>

    /**
     * Receives IndexedPostComment values where index 1 means a comment was added and 2 means it
     * was updated; any other index is ignored.
     */
    private val realTimeObserver: Observer<IndexedPostComment>

    init {
        // initialize runs before the base list is guaranteed to exist, which is why
        // notifyCommentFetched tolerates a null data; the check below then ensures a list for the
        // observer.
        initialize()
        if (data == null) data = ArrayList()
        realTimeObserver = Observer { response ->
            val model = response.postComment
            // A comment already in data, as judged by PostCommentModel equality, is not added
            // again.
            if (response.index == 1 && !data.contains(model)) {
                //added
                var added = false
                // Scans from the top for the first row the new comment belongs with. Example: data
                // = [A, V], where A is a top-level comment and V the view-all row, and the model
                // is top-level and not secret. At index 0 no group rule matches but the second
                // branch does, so the model goes in at 0, giving [model, A, V], and V.commentNo
                // then grows by one.
                for ((index, item) in data.withIndex()) {
                    // Grouping rules: a secret message lands above the first top-level row, and a
                    // reply to a text answer, or to an image answer, groups with a row replying to
                    // the same answerIndex.
                    if ((item.replyTo == null && model.privacy.equals("secretMessage", true)) ||
                        (item.replyTo != null && model.replyTo != null && item.replyTo?.answer?.type == "text" && model.replyTo?.answer?.type == "text" && model.replyTo?.answerIndex == item.replyTo?.answerIndex) ||
                        (item.replyTo != null && model.replyTo != null && item.replyTo!!.answer!!.type == "image" && model.replyTo!!.answer!!.type == "image" && model.replyTo!!.answer!!.type == item.replyTo!!.answer!!.type && model.replyTo!!.answerIndex == item.replyTo!!.answerIndex)
                    ) {
                        // same secret message, text answer or image: the new comment takes over the tag
                        item.viewTag = false
                        notifyItemChanged(index)

                        model.viewTag = true
                        data.add(index, model)
                        notifyItemInserted(index)
                        notifyCommentFetched()
                        added = true
                        break
                    } else if (model.replyTo == null && item.replyTo == null && !item.viewAll) {
                        //insert before
                        data.add(index, model)
                        notifyItemInserted(index)
                        notifyCommentFetched()
                        added = true
                        break
                    }
                }

                // No row matched, as on an empty list or a list holding only replies to other
                // answers, so the comment goes to the top and carries the tag.
                if (!added) {
                    model.viewTag = true
                    data.add(0, model)
                    notifyItemInserted(0)
                }


                // A view-all row is expected last; its commentNo tracks the total, so each insert
                // bumps it.
                val itemCount = data.size
                if (itemCount > 0) {
                    val tempModel = data[itemCount - 1]
                    if (tempModel != null && tempModel.viewAll) {
                        tempModel.commentNo += 1
                        notifyItemChanged(itemCount - 1)
                    }
                }

                notifyCommentFetched()
            } else if (response.index == 2) {
                // updated
                if (data.contains(model)) {
                    // indexOf uses the same equality as contains, so this finds the old copy of
                    // the incoming model.
                    val index = data.indexOf(model)
                    val tempModel = data[index]
                    Log.e(
                        "index",
                        "${data.size} $index"
                    )
                    // Deleted comments and comments the current user reported are removed from the
                    // list instead of updated.
                    if (model.isDeleted || model.reportedBy?.contains(AppUtils.getUserId()) == true) {
                        // When the tagged head of a group is removed and a row follows it, the tag
                        // passes to that row if it replies to the same answerIndex, so the group
                        // keeps a visible head.
                        if (tempModel.viewTag && index < data.size - 1) {
                            //check the next position is same message type
                            val tempCommentModel = data[index + 1]
                            if (model.replyTo != null && tempCommentModel.replyTo != null && model.replyTo!!.answer!!.type == "text" && model.replyTo!!.answerIndex == tempCommentModel.replyTo!!.answerIndex) {
                                tempCommentModel.viewTag = true
                                notifyItemChanged(index + 1)
                            } else if (model.replyTo != null && tempCommentModel.replyTo != null && model.replyTo!!.answer!!.type == "image" && model.replyTo!!.answer!!.type == tempCommentModel.replyTo!!.answer!!.type && model.replyTo!!.answerIndex == tempCommentModel.replyTo!!.answerIndex) {
                                //index for same image

                                tempCommentModel.viewTag = true
                                notifyItemChanged(index + 1)
                            }
                        }

                        data.removeAt(index)
                        notifyItemRemoved(index)

                        val itemCount = data.size
                        if (itemCount > 0) {
                            val tempModelTwo = data[itemCount - 1]
                            if (tempModelTwo != null && tempModelTwo.viewAll) {
                                tempModelTwo.commentNo -= 1
                                notifyDataSetChanged()
                            }
                        }
                    } else {
                        // The incoming model replaces the row but keeps its viewTag and viewAll
                        // flags, so an edit does not change which row heads a group or acts as
                        // view-all.
                        model.viewTag = tempModel.viewTag
                        model.viewAll = tempModel.viewAll
                        data[index] = model
                        notifyDataSetChanged()
                    }
                }
                notifyCommentFetched()
            }

        }
    }

    private fun initialize() {
        // Arguments are positional; a missing promptCategory or answering user becomes an empty
        // string.
        commentRetrievalDataModel = CommentRetrievalDataModel(
            dto.answerId,
            dto.isConversation,
            dto.all,
            dto.commentsCount,
            dto.promptCategory ?: "",
            false,
            dto.groupDetailModel?.answeredBy?.userId ?: "",
            false,
            CommentPrivacyEnum.PUBLIC
        )
        // A null promptCategory also takes this branch, since null differs from both strings.
        if (dto.promptCategory != "journal" && dto.promptCategory != "moments") {
            reactionLiveData = firebaseCommentRepo.getGroupReactionsData(dto.answerId, dto.all, dto.commentsCount)
            // The first delivery fills the list only when it is non-empty and then highlights the
            // requested comment; real-time updates are subscribed after the first load either way,
            // so live changes apply on top of it.
            reactionLiveData.observeOnce { comments ->
                if (comments?.isNotEmpty() == true) {
                    data = comments.toMutableList()
                    notifyDataSetChanged()
                    notifyCommentFetched()
                    highlightComment(dto.scroll, comments)
                }
                subscribeRealTimeUpdates()
            }
        } else {
            scope.launch {
                // The fetch runs on IO, then work returns to the UI thread before data changes and
                // notifications, which RecyclerView requires on the main thread.
                runOnIo {
                    val reactions = commentRepo.getReactionsDataNew(commentRetrievalDataModel)
                    runOnUi {
                        reactionData = reactions
                        if (reactionData.isNotEmpty()) {
                            data = reactionData.toMutableList()
                            notifyDataSetChanged()
                            notifyCommentFetched()
                            highlightComment(dto.scroll, reactionData)
                        }
                        subscribeRealTimeUpdates()
                    }
                }
            }

        }
        // Runs before either asynchronous load finishes, so it reports the size at construction
        // time, or 0 while data is still null.
        notifyCommentFetched()
    }

    /**
     * Called after the first load. Removing before observeForever keeps realTimeObserver
     * registered at most once on the current LiveData.
     */
    fun subscribeRealTimeUpdates() {
        if (dto.promptCategory != "journal" && dto.promptCategory != "moments") {
            realTimeReactionLiveData =
                firebaseCommentRepo.getGroupReactionRealTimeNew(dto.answerId)
        } else {
            // Journal and moments reuse one MutableLiveData across calls and only restart the Flow
            // that feeds it.
            if (!::realTimeReactionLiveData.isInitialized) {
                realTimeReactionLiveData = MutableLiveData()
            }
            collectRealTime()
        }
        realTimeReactionLiveData.removeObserver(realTimeObserver)
        realTimeReactionLiveData.observeForever(realTimeObserver)
    }

    private fun collectRealTime() {
        // Cancelling first keeps at most one collection writing to the LiveData.
        realTimeJob?.cancel()
        realTimeJob = scope.launch {
            val realTime = commentRepo.getReactionRealTimeLiveDataNew(commentRetrievalDataModel)
            realTime.collect {
                // The collection runs on the main thread, so each value is set and delivered.
                realTimeReactionLiveData.value = it
            }
        }
    }

    protected fun highlightComment(
        scroll: StringTriple?,
        commentsData: List<PostCommentModel>
    ) {
        // scroll.second is the reactionId to highlight; nothing happens when scroll or its second
        // value is null.
        if (scroll?.second != null) {
            val comment = PostCommentModel()
            comment.reactionId = scroll.second
            // The probe model carries only the reactionId, so the row is found only if
            // PostCommentModel equality matches on that id.
            if (commentsData.contains(comment)) {
                val index = commentsData.indexOf(comment)
                // Posts the position as sticky event 24 with dto.tag, then marks the row.
                // toMutableList copies the list but not its elements, so the flag set here is on
                // the same object the adapter shows.
                EventDispatcher.postStickyTagged(24,
                    index,
                    dto.tag
                )

                commentsData[index].highLight = true
                notifyItemChanged(index)
            }
            notifyCommentFetched()
        }
    }


    private fun notifyCommentFetched() {
        // Reports the current row count, view-all row included, or 0 when data is null.
        dto.commentFetchedCallback?.onCommentFetched(data?.size ?: 0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (::realTimeReactionLiveData.isInitialized) {
            realTimeReactionLiveData.removeObserver(realTimeObserver)
            realTimeReactionLiveData.observeForever(realTimeObserver)
            // A non-null job means the journal/moments path, whose collection was cancelled on
            // detach, so it is started again.
            if (realTimeJob != null) collectRealTime()
            Log.i("GroupReactionAdapter", "onAttachedToRecyclerView: " + dto.answerId)

        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (::realTimeReactionLiveData.isInitialized) {
            realTimeReactionLiveData.removeObserver(realTimeObserver)
            // The job reference is kept so the next attach can restart the collection.
            realTimeJob?.cancel()
            Log.i("GroupReactionAdapter", "onDetachedFromRecyclerView: " + dto.answerId)
        }
    }

    override fun onItemClick(model: PostCommentModel) {

    }

    override fun onReplyClick(model: PostCommentModel) {
        EventDispatcher.postStickyTagged(145, model, dto.tag)
    }

    override fun onUbuntuByClick(model: PostCommentModel) {
        // Sends only the comment's ubuntuBy value as event 303.
        EventDispatcher.postStickyTagged(303,
            model.ubuntuBy,
            dto.tag
        )
    }

    override fun onUbuntuByClicked(comment: PostCommentModel) = onUbuntuByClick(comment)

    override fun onUbuntuToggle(position: Int, model: PostCommentModel) {
        // Only top-level comments can be toggled; rows with a replyId are ignored.
        if (model.replyId == null) {
            EventDispatcher.postStickyTagged(129,
                model,
                dto.tag
            )
            val repo = HomeRepo()

            val liveData =
                if (dto.promptCategory != "journal" && dto.promptCategory != "moments") {
                    FirebaseCommentRepo.updateGroupUbuntuByData(model)
                } else {
                    repo.toggleUbuntuComment(model)
                }

            // stop observing once the toggled comment has been delivered
            liveData.observeForever(object : Observer<PostCommentModel?> {
                override fun onChanged(value: PostCommentModel?) {
                    value?.let {
                        liveData.removeObserver(this)
                    }
                }
            })
        }
    }

    override fun onCommentClick(model: PostCommentModel) {
        // Other categories send the comment with the group's feed type as event 284; journal and
        // moments send the category with the comment as event 317.
        if (dto.promptCategory != "journal" && dto.promptCategory != "moments") {
            EventDispatcher.postStickyTagged(284,
                Pair(model, dto.groupDetailModel?.feedType), dto.tag
            )
        } else {
            EventDispatcher.postStickyTagged(317,
                Pair(dto.promptCategory, model), dto.tag
            )
        }
    }

    override fun onCountClick(model: PostCommentModel) {
        // The tapped model is not used; the event carries the group detail and the total comment
        // count.
        EventDispatcher.postStickyTagged(314,
            Pair(dto.groupDetailModel,
                dto.commentsCount
            ), dto.tag
        )
    }

    override fun onUserClick(model: PostCommentModel) {
        // Requires model.from; a null author makes the !! throw before the event is posted.
        EventDispatcher.postStickyTagged(1045,
            Pair(model.from!!.userId, NavigationSource.COMMENT_GROUPS),
            dto.tag
        )
    }

    override fun getItemCount(): Int = data.size

    // 23 is the "view all" row, 11 a regular reaction
    override fun getItemViewType(position: Int): Int {
        val model = data[position]
        return if (model.viewAll) 23 else 11
    }

    override fun getLayoutId(viewType: Int): Int {

        // Type 11 picks the detail or list layout by dto.isDetailScreen; every other type, meaning
        // 23, uses view_all.
        return if (dto.isDetailScreen && viewType == 11) {
            R.layout.group_detail_reaction_view
        } else if (!dto.isDetailScreen && viewType == 11) {
            R.layout.group_reaction_view
        } else {
            R.layout.view_all
        }
    }

    /**
     * Type 11 gets the comments-ui holder, which receives the row count as it stands when the
     * holder is created. Any other type gets the lwbase holder, and the cast assumes the view_all
     * binding is the aliased PostCommentBinding.
     */
    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PostCommentModel> =

        if (viewType == 11) {
            PostCommentViewHolder(
                viewDataBinding,
                dto,
                this,
                data.size
            )
        } else CommentViewHolder(
            viewDataBinding as PostCommentBinding,
            this
        )

    companion object
}
