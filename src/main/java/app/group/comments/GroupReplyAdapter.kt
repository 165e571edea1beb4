/*
 * Lists the replies to one reaction and keeps them current from a live stream of changes.
 * loadReplies runs at construction and picks its sources by replyDto.promptCategory: "journal" and
 * "moments" use one pair, all other values use the group pair. Each pair is a one-shot load that
 * replaces the whole list and a stream of IndexedPostComment changes. In that stream, index 1
 * appends a reply and index 2 updates or removes one. A single observer instance feeds the list;
 * it is detached from the stream on detach and re-added on attach. Clicks go out as sticky
 * EventBus events tagged with replyDto.fTag.
 */
package app.group.comments

import app.image.observeOnce
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.toJsonString
import app.comments.CommentActionListener
import app.comments.ui.ReplyViewHolder
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReplyDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.IndexedPostComment

class GroupReplyAdapter(
    private val replyDto: GroupReplyDto,
    private val isDetail: Boolean
) : BaseDataBindingAdapter<PostCommentModel>(), CommentActionListener {

  /**
   * Stays null until loadReplies assigns it, so attach and detach use safe calls.
   */
  private var realTimeReplies: MutableLiveData<IndexedPostComment>? = null
  /**
   * Declared above the init block so it exists when loadReplies runs. Keeping one instance lets
   * removeObserver match the observer that was added.
   */
  private val realTimeObserver = createRealTimeObserver()
  private var commentsRepo = FirebaseCommentRepo

  /**
   * Assigned in loadReplies, so it is set once construction has finished.
   */
  lateinit var replyLiveData: MutableLiveData<List<PostCommentModel>>

  init {
    Log.i("tag", "Group Reply BaseGroupReplyAdapter initialized : ")
    loadReplies()
  }

  /**
   * Matching uses PostCommentModel equality through contains and indexOf. For example, with 3
   * rows, an index-1 reply that is not deleted and not yet listed goes to position 3. An index-2
   * change to a listed reply replaces it in place. Other index values, and index-2 changes for
   * replies not in the list, are ignored.
   */
  private fun onRealTimeReplyChanged(it: IndexedPostComment) {

    // A live change can arrive before the one-shot load, so data may still be null here.
    data = data ?: mutableListOf()

    Log.i("tag", "Group Reply: getRealTimeReplyData " +
        "dataSize: ${data?.size} and comment ${it.toJsonString()}")

    // add the new reply to the end
    if (it.index == 1 && !data!!.contains(it.postComment) && !it.postComment.isDeleted) {
      val size = data!!.size
      data!!.add(size, it.postComment)
      notifyDataSetChanged()
    } else if (it.index == 2 && data!!.contains(it.postComment)) {

      val postComment = it.postComment
      val indexOf = data!!.indexOf(postComment)

      // replace the reply unless it was deleted or reported by the current user, else remove it
      if (!it.postComment.isDeleted && it.postComment.reportedBy?.contains(
              AppUtils.getUserId()) != true) {
        data!![indexOf] = it.postComment
        notifyDataSetChanged()
      } else {
        data!!.removeAt(indexOf)
        notifyDataSetChanged()
      }
    } else Unit
  }

  /**
   * Replaces the whole list, so changes already applied from the live stream are overwritten by
   * this result.
   */
  private fun onRepliesLoaded(it: List<PostCommentModel>) {
    data = it
    notifyDataSetChanged()
  }

  private fun onRepliesRefreshed(it: List<PostCommentModel>) {
    data = it
    notifyDataSetChanged()
  }

  /**
   * There is one view type, 12, and the layout depends only on isDetail.
   */
  override fun getLayoutId(viewType: Int): Int {
    return when {
      isDetail -> R.layout.group_detail_reply_view
      else -> R.layout.group_reply_view
    }
  }

  override fun getItemViewType(position: Int) = 12

  override fun createDBSimpleViewHolder(
      viewDataBinding: ViewDataBinding,
      viewType: Int
  ): BaseRowViewHolder<PostCommentModel> {
    return ReplyViewHolder(replyDto, viewDataBinding, this)
  }

  /**
   * Returns zero while data is still null.
   */
  override fun getItemCount() = data?.size ?: 0

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    realTimeReplies?.observeForever(realTimeObserver)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    realTimeReplies?.removeObserver(realTimeObserver)
  }

  override fun onReplyClick(model: PostCommentModel) {
    EventBus.postStickyTagged(145, model, replyDto.fTag)
  }

  /**
   * The listener removes itself after the first non-null value; null values keep it registered.
   */
  override fun onUbuntuClick(position: Int, model: PostCommentModel) {
    EventBus.postStickyTagged(129, model, replyDto.fTag)
    val liveData = when (replyDto.promptCategory) {
      "journal", "moments" -> FirebaseSourcesNew.updateUbuntuReplyByDataJournal(
          model)
      else -> FirebaseCommentRepo.updateGroupUbuntuReplyByData(model)
    }
    liveData.observeForever(object : Observer<PostCommentModel?> {
      override fun onChanged(t: PostCommentModel?) {
        t?.let {
          liveData.removeObserver(this)
        }
      }
    })
  }

  override fun onUbuntuCountClick(model: PostCommentModel) {
    EventBus.postStickyTagged(303, model.ubuntuBy, replyDto.fTag)
  }

  override fun onUbuntuByClick(model: PostCommentModel) = onUbuntuCountClick(model)

  override fun onMoreClick(model: PostCommentModel) {
  }

  override fun onUserProfileClick(model: PostCommentModel) {
    EventBus.postStickyTagged(1045,
        Pair(model.from!!.userId, NavigationSource.COMMENT_GROUPS), replyDto.fTag)
  }

  override fun onUserNameClick(comment: PostCommentModel) = onUserProfileClick(comment)

  override fun onGroupDetailsClick(model: PostCommentModel) {
  }

  /**
   * Sends the author's user id, so model.from must be non-null.
   */
  override fun onCommentClick(model: PostCommentModel) {
    EventBus.postStickyTagged(4,
        model.from!!.userId, replyDto.fTag)
  }

  /**
   * Can be called again to reload. It first detaches the observer from the previous stream, so old
   * and new streams never both feed the list. reactionId must be non-null.
   */
  fun loadReplies() {
    realTimeReplies?.removeObserver(realTimeObserver)
    when (replyDto.promptCategory) {
      "journal", "moments" -> {
        replyLiveData =
            commentsRepo.getReplyData(replyDto.reactionId!!)
        replyLiveData.observeOnce(null, {
          onRepliesLoaded(it)
        })
        realTimeReplies =
            commentsRepo.addReplyListenerNew(replyDto.reactionId)
        realTimeReplies?.observeForever(realTimeObserver)
      }
      else -> {
        replyLiveData =
            commentsRepo.getGroupReplyData(replyDto.reactionId!!)
        replyLiveData.observeOnce(null, {
          onRepliesRefreshed(it)
        })
        realTimeReplies =
            commentsRepo.getGroupReplyRealTime(replyDto.reactionId!!)
        realTimeReplies?.observeForever(realTimeObserver)
      }
    }
  }

  private fun createRealTimeObserver() = Observer<IndexedPostComment> {
    onRealTimeReplyChanged(it)
  }
}
