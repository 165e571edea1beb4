/*
 * Keeps the reply list for one postId up to date. Construction loads the first list once and then
 * subscribes to a stream of IndexedPostComment changes, using group or journal repository calls
 * depending on whether groupId is set. A change with index 1 appends a reply, and index 2 replaces
 * or drops an existing one; any other index is ignored. Row actions from CommentItemHolder return
 * through the CommentActionListener methods, which post tagged EventBus events, and like toggles
 * also write through the repository. The stream observer is removed when the adapter detaches from
 * a RecyclerView and added again when it attaches.
 */
package app.comments

import app.image.observeOnce
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.comments2.CommentRequestFactory
import app.databinding3.CommentItemBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.IndexedPostComment
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.AnsweredBy

/**
 * includeAll, journalTag and answeredBy shape the repository queries. isEditable, isOwnerPost,
 * groupId, isFromFeed and maxCount go to each row holder.
 */
class ReplyListAdapter(
    private val tag: String,
    private val postId: String?,
    private var isEditable: Boolean,
    private val sourceType: String,
    private val owner: StringTriple?,
    private val includeAll: Boolean,
    private val isOwnerPost: Boolean,
    private val journalTag: String?,
    private val groupId: String?,
    private val answeredBy: AnsweredBy?,
    private val isFromFeed: Boolean,
    private val maxCount: Int
) :
    BaseDataBindingAdapter<PostCommentModel>(), CommentActionListener {

    private var repo = FirebaseCommentRepo

    /**
     * This stays null until loadReplies runs. It holds the current stream so that stream can be
     * unsubscribed before it is replaced and when the adapter detaches.
     */
    private var realTimeUpdates: MutableLiveData<IndexedPostComment>? = null

    /**
     * One observer instance is kept so the same object can be both added and removed. This
     * property must be initialised before the init block below calls loadReplies.
     */
    private val updateObserver: Observer<IndexedPostComment> = createUpdateObserver()

    private fun onReplyUpdated(postCommentModel: IndexedPostComment) {

        if (data == null) {
            data = ArrayList()
        }
        val items = data!!

        // A new reply is added at the end unless it is already present (by equals) or marked
        // deleted. Example: with 3 items, the reply goes in at index 3 and row 3 is announced as
        // inserted.
        if (postCommentModel.index == 1) {//data added

            if (items.contains(postCommentModel.postComment) || postCommentModel.postComment.isDeleted) return
            val size = items.size
            items.add(size, postCommentModel.postComment)
            notifyItemInserted(size)

        } else if (postCommentModel.index == 2) {//data changed

            // A changed reply that is not already in the list is ignored.
            if (items.contains(postCommentModel.postComment)) {
                val indexOf = items.indexOf(postCommentModel.postComment)
                // A null reportedBy counts as not reported; a reply deleted or reported by the
                // current user is dropped rather than replaced.
                if(postCommentModel.postComment.isDeleted   ||  postCommentModel.postComment.reportedBy?.contains(
                        AppUtils.getDefaultSignInResult().userId) == true){
                    items.removeAt(indexOf)
                    notifyDataSetChanged()
                }else{
                    items[indexOf] = postCommentModel.postComment
                    notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Both setters replace the whole list with the one loaded first and redraw every row.
     */
    private fun setGroupReplies(replies: List<PostCommentModel>) {
        data = replies
        notifyDataSetChanged()
    }

    private fun setJournalReplies(replies: List<PostCommentModel>) {
        data = replies
        notifyDataSetChanged()
    }

    init {
        loadReplies()
    }

    lateinit var replyLiveData: MutableLiveData<List<PostCommentModel>>

    fun loadReplies() {
        // The observer is detached from any earlier stream first, so reloading does not leave two
        // streams feeding the list.
        realTimeUpdates?.removeObserver(updateObserver)
        if (groupId != null) {
            // postId must be non-null here; the !! throws otherwise.
            replyLiveData = repo.getGroupReplyData(postId!!)
            replyLiveData.observeOnce(null) { setGroupReplies(it) }
            realTimeUpdates = repo.getGroupReplyRealTime(postId!!)
            // observeForever is not tied to a lifecycle, so the subscription lasts until
            // removeObserver is called. Adding this same observer again while it is registered has
            // no further effect.
            realTimeUpdates?.observeForever(updateObserver)
        } else {
            replyLiveData = repo.getReplyData(postId!!, includeAll, journalTag)
            replyLiveData.observeOnce(null) { setJournalReplies(it) }
            realTimeUpdates = repo.addReplyListenerNew(postId!!, includeAll, journalTag,answeredBy?.userId?:"")
            realTimeUpdates?.observeForever(updateObserver)
        }
    }

    private fun createUpdateObserver(): Observer<IndexedPostComment> = Observer {
        onReplyUpdated(it)
    }

    // Stops observing the update once it has delivered a result.
    class ReplyChangeObserver(private val liveData: LiveData<PostCommentModel?>) :
        Observer<PostCommentModel?> {
        /**
         * A null emission leaves the observer registered; it removes itself only on the first
         * non-null model.
         */
        override fun onChanged(model: PostCommentModel?) {
            if (model != null)
                liveData.removeObserver(this)
        }

    }

    override fun onReplyClicked(model: PostCommentModel) {
        EventBus.postStickyTagged(145, model,tag)
    }

    override fun onUbuntuListRequested(model: PostCommentModel) {
        EventBus.postStickyTagged(18,model.ubuntuBy,tag)
    }

    // The reply row's likes count (onUbuntuCountClick) reaches onUbuntuByClicked: it opens the same list.
    override fun onUbuntuByClicked(comment: PostCommentModel) = onUbuntuListRequested(comment)

    override fun onUserProfileClicked(model: PostCommentModel) {
        val uid = model.from!!.userId
        // This local postId hides the constructor's postId. It is built from groupId and
        // journalTag and sent paired with the user's id.
        val postId = CommentRequestFactory.create(groupId,journalTag )
        val data = Pair(uid, postId)
        EventBus.postStickyTagged(1045, data,tag)
    }

    override fun onUserClick(model: PostCommentModel) = onUserProfileClicked(model)

    /**
     * The event is posted first, then the like is written through the group or journal call
     * depending on groupId. The position is not used. The write's LiveData is watched until it
     * emits a non-null model.
     */
    override fun onUbuntuToggled(position: Int, model: PostCommentModel) {

        EventBus.postStickyTagged(1079, Pair(model,journalTag),tag)


        val liveData = when {
            groupId != null -> {
                FirebaseCommentRepo.updateGroupUbuntuReplyByData(model)
            }
            else -> {
                FirebaseSourcesNew.updateUbuntuReplyByDataJournal(model)
            }
        }
        liveData.observeForever(ReplyChangeObserver(liveData))

    }

    override fun onUserDetailsRequested(model: PostCommentModel) {
        // Throws if the model has no from value.
        EventBus.postStickyTagged(4, model.from!!.userId,tag)
    }

    override fun onReplyReported(model: PostCommentModel) {
        EventBus.postStickyTagged(327, model,tag)

    }

    override fun onItemChanged(model: PostCommentModel) {

    }

    /**
     * Every row is a CommentItemHolder. The cast requires the inflated layout's binding to be
     * CommentItemBinding.
     */
    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PostCommentModel> =
        CommentItemHolder(
            tag,
            viewDataBinding as CommentItemBinding,
            isEditable,
            this,
            isOwnerPost,
            groupId,
            isFromFeed,
            maxCount
        )

    /**
     * Re-attaching restores the stream subscription that detaching removed.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        realTimeUpdates?.observeForever(updateObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        realTimeUpdates?.removeObserver(updateObserver)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The cast lets the base class's typed handler run; every holder this adapter creates is a
        // BaseRowViewHolder.
        super.onViewAttachedToWindow(holder as BaseRowViewHolder<PostCommentModel>)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder as BaseRowViewHolder<PostCommentModel>)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun getLayoutId(position: Int): Int {
        return R.layout.reply_view
    }

    /**
     * All rows share one view type and one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 12
    }

}
