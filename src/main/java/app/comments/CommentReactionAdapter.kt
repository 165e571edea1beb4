/*
 * Shows the comments of one answer in a RecyclerView and keeps them current. The initial list
 * comes either from a LiveData that is observed once (when reactionDto.groupId is set) or from a
 * coroutine on the Firebase repository. After the list is applied, a single observer is subscribed
 * to real-time IndexedPostComment events. Index 1 inserts a new comment, and index 2 replaces or
 * removes a known one. Every change goes through the shared data list, whose optional trailing
 * view-all row carries the total count. updateCommentCount reports that total to
 * reactionDto.commentFetchedCallback. Attaching re-registers the observer, and detaching removes
 * it and cancels the coroutine scope.
 */
package app.comments

import app.image.observeOnce
import analytics.ContentSource
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.runOnIo
import app.binding.runOnUi
import app.binding.toArrayList
import app.comments2.CommentRequestFactory
import app.comments2.isPrivate
import app.comments2.isPublic
import app.databinding3.PostCommentBinding6
import app.databinding3.PostCommentBinding8
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommentEventData
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.model.firebase.CommentRetrievalDataModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.IndexedPostComment
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwbase.PostCommentViewHolder as ViewAllViewHolder
import com.miretra.android.repository.HomeRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class CommentReactionAdapter(val reactionDto: ReactionAdapterDto) :
  BaseDataBindingAdapter<PostCommentModel>(), OnItemClickListener<PostCommentModel>,
  CommentActionListener, CommentActionListener2, KoinComponent {

  companion object {
    private const val TAG = "ReactionAdapterNew"
  }

  /**
   * Assigned only in observeRealTimeComments. onDetachedFromRecyclerView checks isInitialized
   * before touching it, and onAttachedToRecyclerView relies on observesRealTime instead.
   */
  lateinit var realTimeReactionLiveData: MutableLiveData<IndexedPostComment>
  lateinit var reactionLiveData: MutableLiveData<List<PostCommentModel>>
  lateinit var reactionData: List<PostCommentModel>
  /**
   * SupervisorJob keeps one failed launch from cancelling the others. The scope is cancelled on
   * detach, and coroutines launched after that do not run.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  var repoCompanion = FirebaseCommentRepo
    private set
  /**
   * Derived from reactionDto once, during construction, and reused for every fetch and
   * subscription.
   */
  var retrievalData: CommentRetrievalDataModel =
    CommentRetrievalDataModel.getCommentRetrievalDataModel(reactionDto)
    private set
  private val firebaseRepo: FirebaseCommentRepoNew by inject()

  /**
   * Kept as one instance so removeObserver can find the same object that observeForever
   * registered.
   */
  private val realTimeObserver =
    Observer<IndexedPostComment> { handleRealTimeReaction(it) }
  // Set only by this class's own loading; a subclass that loads and observes on its own leaves it
  // false, so attaching adds no second handler there.
  private var observesRealTime = false

  /**
   * Property initializers above this block run first, so scope and retrievalData are ready when
   * loadComments uses them. data may still be null during loadComments, and updateCommentCount
   * tolerates that through isNullOrEmpty.
   */
  init {
    loadComments()
    if (data == null)
      data = ArrayList()
  }

  /**
   * Handles the result of the group path. A null or empty list leaves data untouched but still
   * starts real-time observing. highlightComment receives the loaded list, and its indexes match
   * data because data is a copy of that list.
   */
  private fun applyLoadedComments(list: List<PostCommentModel>?) {
    if (!list.isNullOrEmpty()) {
      data = list.toMutableList()
      notifyDataSetChanged()
      updateCommentCount()
      highlightComment(reactionDto.scroll, list)
    }
    observeRealTimeComments()
  }

  @Suppress("NestedBlockDepth", "LongMethod", "ComplexCondition")
  private fun handleRealTimeReaction(realTimeReactionResponse: IndexedPostComment) {
    try {
      val model = realTimeReactionResponse.postComment

      // Index 1 is a new comment. It is ignored if an equal model is already present;
      // highlightComment finds rows by a model that carries only reactionId.
      if (realTimeReactionResponse.index == 1) {
        if (data.contains(model).not()) {

          // Only an explicit false counts here; a null configuration or a null flag falls through
          // to normal insertion.
          val isPrivateCommentSectionCreatedInsideECF =
            reactionDto.commentConfigurationModel?.fromFeedDetailScreen == false

          // In this section, a new comment is never inserted once there are two or more rows.
          // Instead it is counted in the trailing view-all row. Example: for rows [A, B] with no
          // view-all row, createViewAllItem gives ids [A, B, new] and commentNo 3. That row is
          // appended, and the reported count becomes 3.
          if (isPrivateCommentSectionCreatedInsideECF && data.size >= 2) {
            if (data.size > 0) {
              val index = data.size - 1
              val viewAllItem = data[index]
              if (viewAllItem != null && viewAllItem.viewAll) {
                val reactionId = viewAllItem.viewAllReactionId.find { it == model.reactionId }
                if (reactionId == null) {
                  viewAllItem.viewAllReactionId.add(model.reactionId)
                  viewAllItem.commentNo = viewAllItem.commentNo + 1
                  notifyItemChanged(index)
                }
              } else {
                val viewAllModel = createViewAllItem(model)
                data.add(data.size, viewAllModel)
                notifyDataSetChanged()
              }
            }
            updateCommentCount()
            return
          }

          // A public comment goes before the first public regular row and takes over that row's
          // section tag. If there is no public row, it goes right after the last private row.
          // Example: for [privA, privB, viewAll], privateIndex is 1, so the comment is inserted at
          // 2. With no private row either, the index becomes 0.
          if (model.commentPrivacy != null && model.commentPrivacy!!.isPublic()) {
            val firstPublicCommentWithoutViewAll =
              data.firstOrNull { it.commentPrivacy != null && it.commentPrivacy!!.isPublic() && !it.viewAll }
            val publicIndex = data.indexOf(firstPublicCommentWithoutViewAll)

            model.viewPublicPrivateTag = true

            if (firstPublicCommentWithoutViewAll == null || publicIndex == -1) {
              val lastPrivateCommentWithoutViewAll =
                data.findLast { it.commentPrivacy != null && it.commentPrivacy!!.isPrivate() && !it.viewAll }

              val privateIndex = data.indexOf(lastPrivateCommentWithoutViewAll)

              val index = if (privateIndex > -1)  privateIndex + 1 else 0

              model.viewPublicPrivateTag = true
              data.add(privateIndex + 1, model)
              notifyItemInserted(index)
            } else {
              model.viewPublicPrivateTag = true
              firstPublicCommentWithoutViewAll.viewPublicPrivateTag = false
              notifyItemChanged(publicIndex)
              data.add(publicIndex, model)
              notifyItemInserted(publicIndex)
            }
            updateCommentCount()
          } else {
            // Private comments, and comments with null privacy, go to the top. If the top row is
            // private, the new comment takes its section tag; otherwise it starts a new section.
            var firstComment: PostCommentModel? = null
            val index =
              if (data.size > 0 && data[0].commentPrivacy != null && data[0].commentPrivacy!!.isPrivate()) {
                firstComment = data[0]
                0
              } else {
                -1
              }
            if (firstComment == null || index == -1) {
              model.viewPublicPrivateTag = true
              data.add(0, model)
              notifyItemInserted(0)
            } else {
              model.viewPublicPrivateTag = true
              firstComment.viewPublicPrivateTag = false
              notifyItemChanged(index)
              data.add(index, model)
              notifyItemInserted(index)
            }
            updateCommentCount()
          }

          // If a view-all row is last and its id list does not already hold this reactionId, the
          // total shown by that row grows by one.
          if (data.size > 0) {
            val index = data.size - 1
            val viewAllItem = data[index]
            if (viewAllItem != null && viewAllItem.viewAll) {
              val reactionId = viewAllItem.viewAllReactionId.find { it == model.reactionId }
              if (reactionId == null) {
                viewAllItem.commentNo = viewAllItem.commentNo + 1
                notifyItemChanged(index)
              }
            }
          }

          updateCommentCount()
        }
      } else if (realTimeReactionResponse.index == 2) {
        // Index 2 is an update. A row that is deleted, or reported by the current user, is
        // removed. Any other update replaces the row in place.
        if (data.contains(model)) {
          val index = data.indexOf(model)
          val oldComment = data[index]
          Log.e("index", "${data.size} $index")
          // A null reportedBy counts as not reported by this user.
          if (model.isDeleted || model.reportedBy?.contains(AppUtils.getUserIdentifier()) == true) {
            // Before removal, the viewTag moves to the next row when both rows reply to the same
            // text answer index. It also moves when both rows reply to image answers.
            if (oldComment.viewTag) {
              if (index <= data.size - 1 && index + 1 <= data.size - 1) {
                val nextComment = data[index + 1]
                if (model.replyTo != null && nextComment.replyTo != null) {
                  if (model.replyTo!!.answer!!.type == "text" && model.replyTo!!.answerIndex == nextComment.replyTo!!.answerIndex) {
                    nextComment.viewTag = true
                    notifyItemChanged(index + 1)
                  } else if (model.replyTo!!.answer!!.type == "image" && model.replyTo!!.answer!!.type == nextComment.replyTo!!.answer!!.type) {
                    nextComment.viewTag = true
                    notifyItemChanged(index + 1)
                  }
                }
              }
            }

            // Also passes on the secret-comment tag. Otherwise, the public/private section tag
            // moves to the next row when that row has the same public status as the removed one.
            if (index + 1 <= data.size - 1) {
              val nextComment = data[index + 1]
              if (oldComment.isSecretComment() && nextComment.isSecretComment() && oldComment.viewTag) {
                nextComment.viewTag = true
                notifyItemChanged(index + 1)
              } else if (oldComment.viewPublicPrivateTag) {
                val nextPrivacy = nextComment.commentPrivacy
                if (nextPrivacy != null &&
                  (model.commentPrivacy?.isPublic() == true) == nextPrivacy.isPublic()
                ) {
                  nextComment.viewPublicPrivateTag = true
                  notifyItemChanged(index + 1)
                }
              }
            }

            data.removeAt(index)
            notifyItemRemoved(index)
            // A trailing view-all row is decremented because its count includes the removed
            // comment.
            if (data.size > 0) {
              val viewAllItem = data[data.size - 1]
              if (viewAllItem != null && viewAllItem.viewAll) {
                viewAllItem.commentNo = viewAllItem.commentNo - 1
                notifyDataSetChanged()
              }
            }
          } else {
            // The incoming model replaces the stored one, but it keeps the display flags computed
            // locally for the old row.
            model.viewTag = oldComment.viewTag
            model.viewAll = oldComment.viewAll
            model.viewPublicPrivateTag = oldComment.viewPublicPrivateTag
            data[index] = model
            notifyDataSetChanged()
          }
        } else {
          // A deleted comment not shown as a row may still be counted in the view-all row. When
          // that row's count falls to 2 or less and at least two rows exist, the view-all row is
          // dropped. On an empty list, data[index] throws, and the catch below logs it.
          if (model.isDeleted) {
            val index = data.size - 1
            val viewAllItem = data[index]
            if (viewAllItem != null && viewAllItem.viewAll && viewAllItem.viewAllReactionId.contains(
                model.reactionId
              )
            ) {
              viewAllItem.viewAllReactionId.remove(model.reactionId)
              viewAllItem.commentNo = viewAllItem.commentNo - 1
              if (viewAllItem.commentNo <= 2 && data.size >= 2) {
                if (data[index] != null && data[index].viewAll) {
                  data.removeAt(index)
                  notifyItemRemoved(index)
                }
                notifyDataSetChanged()
              } else {
                notifyDataSetChanged()
              }
            }
          }
        }
        updateCommentCount()
      }
    } catch (e: Exception) {
      // Any exception ends handling of this event. Changes made before it stay in data.
      Log.e(TAG, ": ", e)
    }
  }

  /**
   * @param scrollModel Contain comment Id and maybe reply id
   *
   */
  private fun highlightComment(
    scrollModel: StringTriple?,
    list: List<PostCommentModel>
  ) {
    // second is taken as the comment's reactionId and third as a reply id.
    if (scrollModel == null || scrollModel.second == null) {
      return
    }

    val model = PostCommentModel()
    model.reactionId = scrollModel.second
    if (list.contains(model)) {
      val index: Int = list.indexOf(model)
      // Published before the flag is set, with the comment's index tagged by reactionDto.tag.
      EventBus.postStickyTagged(24, index, reactionDto.tag)
      if (scrollModel.third == null) {
        list[index].highLight = true
        notifyItemChanged(index)
      } else {
        model.replyId = scrollModel.third
        val comment: PostCommentModel = list[index]
        // A matching reply is flagged inside the comment's replies without notifying the adapter.
        // When no reply matches, the comment row itself is highlighted instead.
        if (comment.replies.contains(model)) {
          val replyIndex: Int = comment.replies.indexOf(model)
          val reply: PostCommentModel = comment.replies[replyIndex]!!
          reply.highLight = true
        } else {
          list[index].highLight = true
          notifyItemChanged(index)
        }
      }
    }
    updateCommentCount()
  }

  /**
   * Reports the view-all row's commentNo when that row is last, and otherwise the row count. A
   * null or empty list reports 0. Example: three rows ending in a view-all row with commentNo 7
   * report 7.
   */
  private fun updateCommentCount() {
    val commentNumber: Int =
      if (!data.isNullOrEmpty()) {
        if (data.last().viewAll) {
          data.last().commentNo
        } else {
          data.size
        }
      } else {
        0
      }
    reactionDto.commentFetchedCallback?.onCommentFetched(commentNumber)
  }

  private fun observeRealTimeComments() {
    // The group path fetches a new LiveData from the repository on every call. The other path
    // creates its LiveData once, but launches another collector on every call. That collector uses
    // postValue because it runs on an IO thread.
    if (reactionDto.groupId != null) {
      realTimeReactionLiveData = repoCompanion.getGroupReactionRealTimeNew(reactionDto.answerId)
    } else {
      if (::realTimeReactionLiveData.isInitialized.not()) {
        realTimeReactionLiveData = MutableLiveData()
      }

      scope.launch {
        firebaseRepo.getReactionRealTimeLiveDataNew(retrievalData).collect { realTimeReactionLiveData.postValue(it) }
      }
    }
    // Removing first means the observer is registered on this LiveData only once. Setting the flag
    // tells onAttachedToRecyclerView that re-registering is needed.
    realTimeReactionLiveData.removeObserver(realTimeObserver)
    observesRealTime = true
    realTimeReactionLiveData.observeForever(realTimeObserver)
  }

  /**
   * Lists the reactionIds of all current rows plus the new one. commentNo is the row count plus
   * one. The capacity of 10 is only an initial size.
   */
  fun createViewAllItem(newComment: PostCommentModel): PostCommentModel {
    val combinedReactionId: MutableList<String?> = ArrayList(10)
    data.forEach {
      combinedReactionId.add(it.reactionId)
    }
    val occurrenceList = combinedReactionId.toArrayList()
    occurrenceList.add(newComment.reactionId)
    val viewAllModel = PostCommentModel()
    viewAllModel.viewAllReactionId = occurrenceList
    viewAllModel.answerId = reactionDto.answerId
    viewAllModel.viewAll = true
    viewAllModel.commentNo = data.size + 1
    return viewAllModel
  }

  /**
   * Open so a subclass can load differently, but it is called from init, during construction.
   */
  open fun loadComments() {
    if (reactionDto.groupId != null) {
      reactionLiveData = repoCompanion.getGroupReactionsData(
        reactionDto.answerId,
        reactionDto.all,
        reactionDto.commentsCount
      )
      reactionLiveData.observeOnce(null) { comments -> applyLoadedComments(comments) }
    } else {
      scope.launch {
        runOnIo {
          // This local data shadows the adapter's list, which is why the assignment below
          // qualifies it with this@CommentReactionAdapter.
          val data = firebaseRepo.getReactionsDataNew(retrievalData)
          runOnUi {
            reactionData = data
            if (reactionData.isNotEmpty()) {
              this@CommentReactionAdapter.data = reactionData.toMutableList()
              notifyDataSetChanged()
              updateCommentCount()
              highlightComment(
                reactionDto.scroll,
                reactionData
              )
            }
            observeRealTimeComments()
          }
        }
      }
    }
    // Runs immediately, before either asynchronous load delivers. At construction time it
    // therefore reports 0.
    updateCommentCount()
  }

  override fun onCommentSelected(model: PostCommentModel) {
    EventBus.postStickyTagged(145, model, reactionDto.tag)
  }

  override fun onCommentIgnored(model: PostCommentModel) {
  }

  override fun onCommentClicked(model: PostCommentModel) {
    EventBus.postStickyTagged(18, model.ubuntuBy, reactionDto.tag)
  }

  override fun createDBSimpleViewHolder(
    viewDataBinding: ViewDataBinding,
    viewType: Int
  ): BaseRowViewHolder<PostCommentModel> {
    // The casts depend on getLayoutId returning the matching layout for the same viewType.
    // depthLevel receives the row count at the moment the holder is created.
    return if (viewType == 11) CommentViewHolder(
      tag = reactionDto.tag,
      binding = viewDataBinding as PostCommentBinding8,
      canLike = reactionDto.canComment,
      commentsListener = this,
      depthLevel = data.size,
      sourceType = reactionDto.type,
      owner = reactionDto.scroll,
      isGroupComment = reactionDto.isConversation,
      canModerate = reactionDto.isOrganiser,
      parentId = reactionDto.templateCategory,
      showAvatar = reactionDto.isNeedToShowCommentTypeTag,
      answeredBy = reactionDto.filledContentModel?.answeredBy,
      replyActions = this,
      configuration = reactionDto.commentConfigurationModel,
      isFeedDetail = reactionDto.isContentTrimDisabled,
      maxLines = reactionDto.lineLimitToTrimComment
    )
    else ViewAllViewHolder(
      viewDataBinding as PostCommentBinding6,
      this
    )
  }

  override fun onCommentMenuOpened(model: PostCommentModel) {
    // Throws if the comment has no from.
    val commentUserId = model.from!!.userId
    val isGroup = CommentRequestFactory.getNavigationSource(
      reactionDto.groupId,
      reactionDto.templateCategory
    )
    EventBus.postStickyTagged(
      1045,
      Pair(commentUserId, isGroup),
      reactionDto.tag
    )
  }

  override fun onUbuntuToggled(pos: Int, model: PostCommentModel) {
    // Only top-level comments are handled; rows with a replyId do nothing.
    if (model.replyId == null) {
      EventBus.postStickyTagged(
        1079,
        Pair(model, reactionDto.templateCategory),
        reactionDto.tag
      )
      val repo = HomeRepo()
      val liveData =
        if (reactionDto.groupId != null) {
          FirebaseCommentRepo.updateGroupUbuntuByData(model)
        } else {
          repo.toggleUbuntuComment(model)
        }
      // The observer removes itself on the first non-null result. Null emissions leave it
      // registered.
      liveData.observeForever(object : Observer<PostCommentModel?> {
        override fun onChanged(t: PostCommentModel?) {
          if (t != null)
            liveData.removeObserver(this)
        }
      })
    }
  }

  override fun onMenuOpened(v: View, model: PostCommentModel) {
    // Records the anchor view's vertical position on screen in the model before the event is
    // posted.
    val arrayLoc = IntArray(2)
    v.getLocationOnScreen(arrayLoc)
    val y = arrayLoc[1]
    model.yPoint = y
    val eventData = CommentEventData(
      templateCategory = reactionDto.templateCategory,
      relation = reactionDto.filledContentModel?.answeredBy?.relationship?.label,
      postAuthorLocationDetail = reactionDto.filledContentModel?.answeredBy?.profile?.location
    )
    EventBus.postStickyTagged(19,
      Pair(model, eventData), reactionDto.tag)
  }

  override fun onReplyClicked(model: PostCommentModel) {
    // Club posts and club moments publish under a different event code than other categories.
    if ((reactionDto.templateCategory == ContentSource.CLUB_POST.value || reactionDto.templateCategory == ContentSource.CLUB_MOMENTS.value))
      EventBus.postStickyTagged(
        337,
        Pair(model, reactionDto.filledContentModel),
        reactionDto.tag
      )
    else
      EventBus.postStickyTagged(
        22,
        Pair(model, reactionDto.filledContentModel),
        reactionDto.tag
      )
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Re-registers only when this class started observing itself, so a subclass that observes on
    // its own does not get a second handler.
    if (observesRealTime) {
      realTimeReactionLiveData.removeObserver(realTimeObserver)
      realTimeReactionLiveData.observeForever(realTimeObserver)
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    if (::realTimeReactionLiveData.isInitialized) {
      realTimeReactionLiveData.removeObserver(realTimeObserver)
    }
    // Also stops any collector started in observeRealTimeComments. A cancelled scope cannot be
    // restarted.
    scope.cancel()
  }

  override fun onReportClicked(model: PostCommentModel) {
    EventBus.postStickyTagged(327, model, reactionDto.tag)
  }

  override fun getLayoutId(viewType: Int): Int {
    return if (viewType == 11)
      R.layout.reaction_view_new else
      R.layout.view_all
  }

  override fun getItemCount(): Int {
    return data.size
  }

  // 11 is a regular comment row, 23 the trailing "view all" row
  override fun getItemViewType(position: Int): Int {
    // This local shadows the adapter's data list.
    val data = data[position]
    return if (!data.viewAll)  11 else 23
  }
}
