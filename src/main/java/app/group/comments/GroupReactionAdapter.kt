/*
 * Shows the answers to one group question as a data-binding list and turns row clicks into events.
 * Building the adapter asks the group repository for the answers to dto.answerId and puts the
 * result into the adapter's data. Outside the detail screen at most three rows are kept, and the
 * third becomes a view-all row. The row type picks both the layout and the view holder, and both
 * choices also depend on dto.isDetailScreen. Click callbacks from the holders go out as sticky
 * EventBus events tagged with dto.tag.
 */
package app.group.comments

import app.image.observeOnce
import android.util.Log
import androidx.databinding.ViewDataBinding
import app.analytics.invite.NavigationSource
import app.binding.addDisposable
import app.comments.ActionListener
import app.comments.CommentActionListener
import app.comments.ui.GroupAnswerViewHolder
import app.comments.ui.GroupAnswerViewHolder2
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.comments.PostCommentModel
import app.databinding3.PostCommentBinding6 as PostCommentBinding
import com.miretra.android.flow.group.model.GroupAnswerResponse
import com.miretra.android.longwalksnetwork.model.BaseResponseNew
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.GroupAnswerViewHolder as ViewAllViewHolder
import com.miretra.android.repository.GroupRepo
import com.miretra.android.repository.HomeRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GroupReactionAdapter(
    private val dto: GroupReactionAdapterDto,
    override var eventTag: String
) : BaseDataBindingAdapter<GroupAnswerResponse>(),
    CommentActionListener,
    ActionListener,
    KoinComponent {

  private val groupRepo: GroupRepo by inject()

  /**
   * Reused on every load: it is cleared and refilled, then handed to data.
   */
  private val answers = ArrayList<GroupAnswerResponse>()

  /**
   * If the answers arrive synchronously, data is already set and the null check leaves it alone.
   * Otherwise data starts empty, so the forced reads in getItemCount and getItemViewType work
   * before any result.
   */
  init {
    loadAnswers()
    if (data == null) {
      data = mutableListOf()
    }
  }

  private fun loadAnswers() {
    // A null from getAnswer skips subscribing, so the list stays empty.
    compositeDisposable.addDisposable(
        groupRepo.getAnswer(dto.answerId, 1)?.subscribe({
          onAnswersLoaded(it)
        }, {
          onAnswersFailed(it)
        }))

  }

  /**
   * A null or empty result leaves the current rows and sends no refresh. For example, 5 reactions
   * off the detail screen make reactions[2] a view-all row with commentNo 5, shown after the first
   * two answers. On the detail screen all 5 are shown as answers.
   */
  private fun onAnswersLoaded(it: BaseResponseNew<List<GroupAnswerResponse>>) {
    val reactions = it.result

    if (!reactions.isNullOrEmpty()) {
      answers.clear()

      if (reactions.size > 2 && !dto.isDetailScreen) {
        reactions[2].isViewAllTag = true
        reactions[2].commentNo = reactions.size
        answers.addAll(reactions.take(3))
      } else {
        answers.addAll(reactions)
      }

      data = answers
      notifyDataSetChanged()
    }
  }

  /**
   * A failure is only logged, and the list keeps whatever it held before.
   */
  private fun onAnswersFailed(it: Throwable) {

    Log.e("tag", ": ", it)

  }

  private fun onUbuntuToggled(it: PostCommentModel?) {
    Log.i("GroupReactionAdapter", "onUbuntuClicked: success")
  }

  /**
   * These two numbers must match the cases in createDBSimpleViewHolder and getLayoutId, or a row
   * gets the wrong holder or layout.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      data!![position].isViewAllTag -> 23
      else -> 11
    }
  }

  /**
   * Type 11 gets the detail or list answer holder, chosen by screen. Every other type gets the
   * view-all holder, whose binding is cast to PostCommentBinding.
   */
  override fun createDBSimpleViewHolder(
      viewDataBinding: ViewDataBinding,
      viewType: Int
  ): BaseRowViewHolder<GroupAnswerResponse> {
    val holder = when {
      dto.isDetailScreen && viewType == 11 -> GroupAnswerViewHolder2(
          viewDataBinding, eventTag, dto, this)
      !dto.isDetailScreen && viewType == 11 -> GroupAnswerViewHolder(
          viewDataBinding, eventTag, dto.userColorHashMap, dto, this)
      else -> ViewAllViewHolder(viewDataBinding as PostCommentBinding,
          this)
    }

    return holder
  }


  override fun getLayoutId(viewType: Int) = when {
    dto.isDetailScreen && viewType == 11 -> R.layout.group_detail_question_answer_view
    !dto.isDetailScreen && viewType == 11 -> R.layout.group_question_answer_view
    else -> R.layout.view_all
  }

  override fun getItemCount() = data!!.size

  override fun onReplyClick(model: PostCommentModel) {
    EventBus.postStickyTagged(145, model, dto.tag)
  }

  /**
   * Only top-level comments, whose replyId is null, are toggled, and replies are ignored. The
   * event is posted before the repository toggle, and the toggle's result is only logged.
   */
  override fun onUbuntuClick(position: Int, model: PostCommentModel) {
    if (model.replyId == null) {
      EventBus.postStickyTagged(129, model, dto.tag)
      (HomeRepo().toggleUbuntuComment(model)).observeOnce(null, {
            onUbuntuToggled(it)
          })
    }
  }

  override fun onUbuntuCountClick(model: PostCommentModel) {
    EventBus.postStickyTagged(18, model.ubuntuBy, dto.tag)
  }

  override fun onMoreClick(model: PostCommentModel) {
  }

  override fun onUserClick(userId: String) {
    EventBus.postStickyTagged(1045,
        Pair(userId, NavigationSource.COMMENT_GROUPS), dto.tag)
  }

  /**
   * Needs model.from to be non-null. It sends the same event as onUserClick, with the author's id.
   */
  override fun onUserProfileClick(model: PostCommentModel) {
    EventBus.postStickyTagged(1045,
        Pair(model.from!!.userId, NavigationSource.COMMENT_GROUPS), dto.tag)
  }

  /**
   * The feed type is null when dto.groupDetailModel is null.
   */
  override fun onGroupDetailsClick(model: PostCommentModel) {
    // open group details screen
    EventBus.postStickyTagged(284,
        Pair(model, dto.groupDetailModel?.feedType), dto.tag)
  }

  /**
   * Ignores the clicked model and sends the group detail model with dto.commentsCount.
   */
  override fun onCommentClick(model: PostCommentModel) {
    EventBus.postStickyTagged(314,
        Pair(dto.groupDetailModel, dto.commentsCount), dto.tag)
  }

  companion object
}
