/*
 * Shows the reactions under one group answer in a RecyclerView, loading an initial list from
 * FirebaseCommentRepo and then applying live add, update and remove events. The constructor calls
 * loadReactions, and only after that first list arrives does onReactionsLoaded start the real-time
 * subscription, which attach and detach then pause and resume. Row clicks are forwarded as sticky
 * tagged events on the event bus, using adapterDto.tag. After every change to data, the new row
 * count is reported through adapterDto.commentFetchedCallback.
 */
package app.group.comments

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.PostCommentViewHolder as CommentViewHolder
import com.miretra.android.lwbase.IndexedPostComment
import com.miretra.android.lwbase.StringTriple
import app.databinding3.PostCommentBinding
import app.databinding3.PostCommentBinding6
import app.databinding3.PostCommentDetailBinding
import app.dispatch.EventBus as EventDispatcher
import app.comments.CommentActionListener
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import extensions.observeValue as observeChanges
import app.comments.ui.CommentReplyViewHolder
import app.comments.ui.PostCommentViewHolder2

class GroupQAReactionAdapter constructor(
        private val adapterDto: ReactionAdapterDto,
        private val extras: Map<String, String>? = null) :
        BaseDataBindingAdapter<PostCommentModel>(), CommentActionListener {
    private var commentRepo: FirebaseCommentRepo.Companion = FirebaseCommentRepo.Companion
    /**
     * Assigned in loadReactions, which the constructor calls, so it is set for the adapter's whole
     * life.
     */
    lateinit var reactionLiveData: MutableLiveData<List<PostCommentModel>>
    /**
     * Stays uninitialized until the first reaction list is delivered, so every use outside
     * observeRealTimeReactions checks isInitialized first.
     */
    lateinit var realTimeReactionLiveData: MutableLiveData<IndexedPostComment>

    init {
        loadReactions()
        // If no list was delivered during loadReactions, data is still null here, so an empty list
        // is set to keep getItemCount and the handlers away from null.
        if (data == null) {
            data = ArrayList()
        }
    }

    /**
     * Detaches itself on the first non-null value; null emissions leave it registered, so an
     * observeForever registration ends once a result arrives.
     */
    private class LiveDataOneShotObserver(private val liveData: LiveData<PostCommentModel?>) : Observer<PostCommentModel?> {
        override fun onChanged(value: PostCommentModel?) {
            if (value != null)
                liveData.removeObserver(this)
        }
    }


    private val replyUpdateObserver = Observer<IndexedPostComment> { response ->
        handleCommentUpdate(response)
    }

    private val reactionUpdateObserver = Observer<IndexedPostComment> { response ->
        handleReactionUpdate(response)
    }

    // Action 1 appends a new reaction, action 2 replaces or removes an existing one.
    private fun handleReactionUpdate(response: IndexedPostComment) {
        if (response.index == 1) {
            // The contains and indexOf lookups depend on PostCommentModel equality, which also has
            // to match the id-only probe built in highlightScrolledReaction.
            if (!data.contains(response.postComment) && !response.postComment.isDeleted) {
                data.add(data.size, response.postComment)
                this@GroupQAReactionAdapter.notifyDataSetChanged()
            }
        } else if (response.index == 2) {
            if (data.contains(response.postComment)) {
                val index = data.indexOf(response.postComment)
                // A null reportedBy makes the safe call yield null, which is not true, so the row
                // is kept; it is removed only when it is deleted or was reported by the current
                // user.
                if (!response.postComment.isDeleted &&
                        response.postComment.reportedBy?.contains(AppUtils.getUserId()) != true) {
                    data[index] = response.postComment
                    this@GroupQAReactionAdapter.notifyDataSetChanged()

                } else {
                    data.removeAt(index)
                    this@GroupQAReactionAdapter.notifyDataSetChanged()
                }
            }
        }
        notifyCommentFetched()
    }

    // Action 1 inserts a new comment next to its reply group, action 2 updates or removes an
    // existing one. A view-all row at the end keeps the comment count.
    private fun handleCommentUpdate(response: IndexedPostComment) {
        val comment = response.postComment
        if (response.index == 1) {
            if (!data.contains(comment)) {
                var added = false
                // Each pass either inserts and breaks, or inserts nothing, so data is never
                // changed while the iteration continues.
                for ((position, indexedPostComment) in data.withIndex()) {
                    // Since && binds tighter than ||, this matches a top-level row when the
                    // comment is a secretMessage, a text reply with the same answerIndex, or any
                    // other image reply. The group's viewTag then moves to the new comment, which
                    // goes in ahead of that row. Example: with [A(text, idx 0, tagged), B(text,
                    // idx 0), viewAll(5)], a new text reply C with idx 0 becomes [C(tagged), A, B,
                    // viewAll(6)].
                    if (indexedPostComment.replyTo == null && comment.privacy.equals("secretMessage", ignoreCase = true)
                            || indexedPostComment.replyTo?.answer?.type == "text" && comment.replyTo?.answer?.type == "text" && comment.replyTo?.answerIndex == indexedPostComment.replyTo?.answerIndex
                            || indexedPostComment.replyTo != null && comment.replyTo != null && indexedPostComment.replyTo!!.answer!!.type == "image" && comment.replyTo!!.answer!!.type == "image" && comment.replyTo!!.answer!!.type == indexedPostComment.replyTo!!.answer!!.type
                    ) {
                        indexedPostComment.viewTag = false
                        notifyItemChanged(position)
                        comment.viewTag = true
                        data.add(position, comment)
                        this@GroupQAReactionAdapter.notifyItemInserted(position)
                        notifyCommentFetched()
                        added = true
                        break
                    } else if (comment.replyTo == null && indexedPostComment.replyTo == null && !indexedPostComment.viewAll) {
                        data.add(position, comment)
                        this@GroupQAReactionAdapter.notifyItemInserted(position)
                        notifyCommentFetched()
                        added = true
                        break
                    }
                }
                // With no matching row, including an empty list, the comment becomes the tagged
                // head at the top.
                if (!added) {
                    comment.viewTag = true
                    data.add(0, comment)
                    this@GroupQAReactionAdapter.notifyItemInserted(0)
                }
                // The trailing view-all row shows commentNo, so it has to count every insertion.
                if (data.size > 0) {
                    val lastComment = data[data.size - 1]
                    if (lastComment != null && lastComment.viewAll) {
                        lastComment.commentNo = lastComment.commentNo + 1
                        this@GroupQAReactionAdapter.notifyItemChanged(data.size - 1)
                    }
                }
                notifyCommentFetched()
            }
        } else if (response.index == 2) {
            if (data.contains(comment)) {
                val index = data.indexOf(comment)
                val currentComment = data[index]
                Log.e("index", "" + data.size + " " + index)
                if (!comment.isDeleted && comment.reportedBy?.contains(AppUtils.getUserId()) != true) {
                    // The incoming object does not carry the local display flags, so viewTag and
                    // viewAll are copied from the row being replaced.
                    comment.viewTag = currentComment.viewTag
                    comment.viewAll = currentComment.viewAll
                    data[index] = comment
                    this@GroupQAReactionAdapter.notifyDataSetChanged()
                } else {
                    // If the removed row heads its group, the tag passes to the next row, but only
                    // when that row is in the same text-answerIndex or image group; otherwise no
                    // row keeps the header.
                    if (currentComment.viewTag && index < data.size - 1) {
                        val nextComment: PostCommentModel = data[index + 1] as PostCommentModel
                        if (comment.replyTo != null && nextComment.replyTo != null && comment.replyTo!!.answer!!.type == "text" && comment.replyTo!!.answerIndex == nextComment.replyTo!!.answerIndex ||
                                comment.replyTo != null && nextComment.replyTo != null && comment.replyTo!!.answer!!.type == "image" && comment.replyTo!!.answer!!.type == nextComment.replyTo!!.answer!!.type) {
                            nextComment.viewTag = true
                            notifyItemChanged(index + 1)
                        }
                    }
                    data.removeAt(index)
                    this@GroupQAReactionAdapter.notifyItemRemoved(index)
                    if (data.size > 0) {
                        val lastComment = data[data.size - 1]
                        // This mirrors the increment made on insertion, keeping the view-all count
                        // in step with removals.
                        if (lastComment != null && lastComment.viewAll) {
                            lastComment.commentNo = lastComment.commentNo - 1
                            this@GroupQAReactionAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            notifyCommentFetched()
        }
    }

    /**
     * The second field of scroll is a reactionId and the third a replyId. The matching row's index
     * is posted for scrolling. Then the row is highlighted, or, when a replyId is given, only the
     * nested reply's flag is set, and no item change is sent for it.
     */
    private fun highlightScrolledReaction(scroll: StringTriple?, list: List<PostCommentModel>) {
        if (scroll?.second != null) {
            val scrollComment = PostCommentModel()
            scrollComment.reactionId = scroll.second
            if (list.contains(scrollComment)) {
                val index = list.indexOf(scrollComment)
                EventDispatcher.postStickyTagged(24, index, adapterDto.tag)
                if (scroll.third == null) {
                    list[index].highLight = true
                    notifyItemChanged(index)
                } else {
                    scrollComment.replyId = scroll.third
                    if (list[index].replies.contains(scrollComment)) {
                        val replyIndex: Int = list[index].replies.indexOf(scrollComment)
                        val reply: PostCommentModel = list[index].replies.get(replyIndex)!!
                        reply.highLight = true
                    }
                }
            }
            notifyCommentFetched()
        }
    }

    /**
     * A null or empty result leaves the current data as it is, and real-time observation starts
     * either way.
     */
    private fun onReactionsLoaded(list: List<PostCommentModel>?) {
        if (list != null && list.isNotEmpty()) {
            data = list.toMutableList()
            this@GroupQAReactionAdapter.notifyDataSetChanged()
            notifyCommentFetched()
            highlightScrolledReaction(adapterDto.scroll, list)

        }
        observeRealTimeReactions()
    }

    override fun onUserClicked(comment: PostCommentModel) {
        EventDispatcher.postStickyTagged(1045,
                Pair(comment.from!!.userId,
                        NavigationSource.COMMENT_GROUPS), adapterDto.tag)
    }

    /**
     * Only top-level comments, those with no replyId, send the update; statusCode is not read.
     */
    override fun onUbuntuChanged(statusCode: Int, comment: PostCommentModel) {
        if (comment.replyId == null) {
            val postModel = FirebaseCommentRepo.updateGroupUbuntuByData(comment)
            postModel.observeForever(LiveDataOneShotObserver(postModel))
        }
    }

    override fun onReplyClicked(comment: PostCommentModel) {
        EventDispatcher.postStickyTagged(145, comment, adapterDto.tag)
    }

    override fun onUbuntuByClicked(comment: PostCommentModel) {
        EventDispatcher.postStickyTagged(303, comment.ubuntuBy, adapterDto.tag)
    }

    override fun getItemCount(): Int = data.size

    override fun onItemBind(model: PostCommentModel) {
        //no impl
    }

    /**
     * The view type and isDetailScreen decide the binding class, exactly as getLayoutId decides
     * the layout. The two must stay in step, or the binding casts fail. The holders receive
     * data.size as it is when they are created.
     */
    override fun createDBSimpleViewHolder(binding: ViewDataBinding, type: Int): BaseRowViewHolder<PostCommentModel> {
        return if (adapterDto.isDetailScreen && type == VIEW_TYPE_REPLY_ITEM) PostCommentViewHolder2(adapterDto.tag, binding as PostCommentBinding, adapterDto.canComment, this, this.data.size, adapterDto.type, adapterDto.scroll, adapterDto.isConversation, adapterDto.isOrganiser, extras)
        else if (!adapterDto.isDetailScreen && type == VIEW_TYPE_REPLY_ITEM) CommentReplyViewHolder(adapterDto.tag, binding as PostCommentDetailBinding, adapterDto.canComment, this, this.data.size, adapterDto.type, adapterDto.scroll, adapterDto.isConversation, adapterDto.isOrganiser, extras)
        else CommentViewHolder(binding as PostCommentBinding6, this)
    }

    override fun getItemViewType(position: Int): Int {
        // Rows flagged viewAll use the view-all layout and holder; every other row is a reaction
        // row.
        return if (!(data[position] as PostCommentModel).viewAll) VIEW_TYPE_REPLY_ITEM else VIEW_TYPE_ALL_ITEM
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (adapterDto.isDetailScreen && viewType == VIEW_TYPE_REPLY_ITEM) R.layout.group_qa_reaction_detail_view else if (!adapterDto.isDetailScreen && viewType == VIEW_TYPE_REPLY_ITEM) R.layout.group_qa_reaction_view else R.layout.view_all
    }

    override fun onCommentCountClicked(comment: PostCommentModel) {
        if (adapterDto.groupDetailModel != null) EventDispatcher.postStickyTagged(314, Pair(adapterDto.groupDetailModel, adapterDto.commentsCount), adapterDto.tag)
    }

    /**
     * Removing before observing keeps a single registration when the adapter is attached again.
     * The guard skips this until the first list has loaded.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (::realTimeReactionLiveData.isInitialized) {
            realTimeReactionLiveData.removeObserver(reactionUpdateObserver)
            realTimeReactionLiveData.observeForever(reactionUpdateObserver)
            Log.i("GroupQAReactionAdapter", "onAttachedToRecyclerView: ${adapterDto.answerId}")
        }
    }

    /**
     * The observer is removed while detached, so real-time events that arrive then are not applied
     * to data.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (::realTimeReactionLiveData.isInitialized) {
            realTimeReactionLiveData.removeObserver(reactionUpdateObserver)
            Log.i("GroupQAReactionAdapter", "onDetachedFromRecyclerView: ${adapterDto.answerId}")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onFeedItemClicked(model: PostCommentModel) {
        val data = adapterDto.groupDetailModel
        EventDispatcher.postStickyTagged(284, Pair(model, data?.feedType), adapterDto.tag)
    }

    /**
     * Each call replaces realTimeReactionLiveData with a new instance from the repo. The remove
     * call only prevents a duplicate registration when the repo returns the same instance.
     */
    fun observeRealTimeReactions() {
        realTimeReactionLiveData = commentRepo.getGroupReactionRealTimeNew(adapterDto.answerId)
        realTimeReactionLiveData.removeObserver(reactionUpdateObserver)
        realTimeReactionLiveData.observeForever(reactionUpdateObserver)
    }

    /**
     * The call reports the current count at once, which is 0 before any list arrives. The observer
     * then replaces data whenever a list is delivered.
     */
    fun loadReactions() {
        reactionLiveData = commentRepo.getGroupReactionsData(adapterDto.answerId,
                adapterDto.all, adapterDto.commentsCount, false)
        reactionLiveData.observeChanges { list -> onReactionsLoaded(list) }

        notifyCommentFetched()
    }

    private fun notifyCommentFetched() {
        // data can still be null here, because the first call runs inside init before the empty
        // list is assigned.
        adapterDto.commentFetchedCallback?.onCommentFetched(if (data != null) data.size else 0)
    }

    companion object {
        /**
         * These only need to be distinct, since getItemViewType, getLayoutId and
         * createDBSimpleViewHolder compare against them.
         */
        private const val VIEW_TYPE_REPLY_ITEM = 11
        private const val VIEW_TYPE_ALL_ITEM = 23
    }
}
