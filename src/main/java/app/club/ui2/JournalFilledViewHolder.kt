/*
 * Renders a filled journal post in a club feed and turns taps on it into tagged events. The base
 * class drives binding. The overrides here decide when the comment box is visible, map each tapped
 * view id to an event id and payload, and dim and block actions on posts from clubs the user has
 * not joined. contentModel, binding and adapter come from the base class and must be set before
 * any click arrives.
 */
package app.club.ui2

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwbase.AnswerClickModelGeneral as EventPayload
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.HapticTextView
import app.common.hide
import app.common.isCommentBoxEligible
import app.common.setSafeClickHandler
import app.common.setSafeClickListener
import app.common.show
import app.adapters.FilledJournalRow
import app.databinding3.DailyContentBinding
import app.dispatch.EventBus
import app.dispatch.postEventForTag
import journal.BaseJournalViewHolder
import app.resources2.ResourceIds
import app.binding.AppUtils

/**
 * Most flags are forwarded to BaseJournalViewHolder. canShare and isPinned are kept only here.
 */
class JournalFilledViewHolder(
    binding: ViewDataBinding,
    hideHeader: Boolean,
    private val stringTriple: StringTriple? = null,
    private val readOnly: Boolean,
    eventTag: String?,
    private val isClub: Boolean?,
    isLightWieght: Boolean,
    adapter: BaseListAdapter<*>,
    showActions: Boolean = false,
    isOwned: Boolean = false,
    private val type: String? = null,
    private val canShare: Boolean? = true,
    cfg: CommentConfigurationModel? = null,
    journalAdapterHelperDto: JournalAdapterHelperDto,
    private val isPinned: Boolean? = null
) : BaseJournalViewHolder(
    binding, hideHeader, stringTriple, readOnly, eventTag, isClub, isLightWieght, adapter, showActions, isOwned, type,
    commentConfig = cfg, journalAdapterHelperDto = journalAdapterHelperDto
) {

    /**
     * isMyContent compares the author's id with the current user's id. Even when the eligibility
     * check passes, the club rule below can still hide the row, and a null club counts as not
     * joined there.
     */
    override fun bindAddCommentVisibility() {
        val isMyContent = contentModel.answeredBy.userId == AppUtils.currentUserId()

        if (isCommentBoxEligible(
                isMyContent,
                contentModel.canComment,
                commentConfig?.fromFeedDetailScreen
            )
        ) {
            // club posts only get the comment box once the user has joined the club
            if (contentModel.clubId != null && contentModel.club?.isJoined != true)
                itemView.findViewById<ConstraintLayout>(ResourceIds.cl_add_comment_view).hide()
            else {
                itemView.findViewById<ConstraintLayout>(ResourceIds.cl_add_comment_view).show()
                val tv_comment = itemView.findViewById<HapticTextView>(ResourceIds.tv_add_comment)
                tv_comment.setSafeClickHandler(this)
            }

        } else {
            itemView.findViewById<ConstraintLayout>(ResourceIds.cl_add_comment_view).hide()
        }
    }


    override fun onContentClick() {
        // If the displayed text contains the literal "View More", isViewMoreShown is set on the
        // model before it is posted, so the flag travels with the event.
        if ((binding as DailyContentBinding).tvContent.text.contains("View More"))
            contentModel.isViewMoreShown = true
        EventBus.postStickyTagged(1071, contentModel, eventTag)
    }


    /**
     * Marks View More the same way as onContentClick, but the model goes out through
     * postEventForTag with 1073 instead of the sticky tagged post.
     */
    override fun onAddCommentTapped() {
        if ((binding as DailyContentBinding).tvContent.text.contains("View More"))
            contentModel.isViewMoreShown = true
        postEventForTag(
            1073,
            contentModel
        )
    }

    /**
     * Dispatches on the tapped view's id. A null view, or an id not listed here, does nothing.
     */
    override fun onSafeClick(view: View?) {
        if (view == null) return
        val id = view.id
        when (id) {
            // The profile picture, profile text and name all post event 4 with the author's user
            // id.
            R.id.tv_profile, R.id.iv_profile,
            R.id.tv_name -> {
                postEventForTag(
                    4,
                    contentModel.answeredBy.userId
                )
            }

            // Both comment inputs post an EventPayload with an empty first value, the key
            // "answer_0" and journalAddResponseModel from the base class.
            R.id.et_add_comment, R.id.tv_add_comment -> {
                postEventForTag(
                    260,
                    EventPayload("", "answer_0", journalAddResponseModel)
                )
            }


            // Tracks the click first, then posts the menu model with the adapter and the
            // adapterPosition at tap time. The cast requires the adapter to be a FilledJournalRow,
            // and a null draftText becomes an empty updatePreventionTag.
            R.id.iv_setting_other_new -> {
                trackPostClicked()
                postEventForTag(
                    5,
                    JournalMenuDataModel(
                        contentModel.answeredBy.userId,
                        contentModel.template.id,
                        contentModel.id,
                        contentModel.template.type,
                        contentModel,
                        adapter,
                        adapterPosition,
                        menuFlag,
                        menuOptions,
                        updatePreventionTag = (adapter as FilledJournalRow).draftText ?: ""
                    )
                )
            }

            R.id.tv_ubuntu_by -> {
                var answerId = contentModel.id
                var title = contentModel.template.date
                // When the template has no date, the template id is used as the title instead.
                if (title == null) {
                    title = contentModel.template.id
                }
                // Only the exact state "old" sets old to true; null or any other state gives
                // false.
                val isOldState = contentModel.state == "old"
                postEventForTag(
                    121,
                    UserListDto(
                        answerId,
                        title,
                        old = isOldState,
                        type = contentModel.feed?.type
                    )
                )
            }

            R.id.tv_content -> {
                onContentClick()
            }

            R.id.emoji_for_logged_user -> {
                // Category "jalnoRa" takes precedence over a "conversation" feed type; anything
                // else maps to "journal".
                val type =
                    if (
                                contentModel.template.category
                        == "jalnoRa"
                    ) "jalnoRa" else if (
                        (contentModel.feed?.type == "conversation")
                    ) "conversation" else "journal"
                postEventForTag(
                    267,
                    Pair(type, contentModel)
                )
            }

            R.id.img_share -> {
                postEventForTag(
                    117,
                    contentModel
                )
            }

            // The tapped view is passed on as an ImageView. The media url of answer_0 must be
            // non-null here, while a missing caption becomes an empty string.
            R.id.iv_content -> {
                var fiew = view as ImageView
                postEventForTag(
                    115, CommentsScreenConfig(
                        fiew,
                        contentModel.template.id,
                        contentModel.id,
                        contentModel.answeredBy.userId,
                        contentModel.canComment,
                        contentModel.answers.media?.answer_0?.url!!,
                        contentModel.answers.media?.answer_0?.caption ?: "",
                        contentModel.feed,
                        contentModel.stickerOnlyComments, true, clubId = contentModel.clubId
                    )
                )
            }
        }

    }

    /**
     * Runs the base binding first, then sets the first name, clears the footer padding and applies
     * the joined or not-joined look. The binding must be a DailyContentBinding.
     */
    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        super.bindData(position, item)
        val binding = binding as DailyContentBinding
        binding.footerLayout.setPadding(0, 0, 0, 0)
        binding.layoutNameTime.tvName.text = item.answeredBy.profile.firstName

        binding.etAddComment.show()
        // A joined post resets every dimmed alpha to 1 and shows comments, which restores a
        // recycled row that last showed a not-joined post.
        if (item.club?.isJoined == true) {
            binding.viewClickCatcher.hide()
            binding.etAddComment.alpha = 1f
            binding.moreIcon.alpha = 1f
            binding.shareIcon.alpha = 1f
            binding.commentIcon.alpha = 1f
            binding.badgeImage.alpha = 1f
            binding.recyclerViewComments.show()
        } else {
            // dim the actions of posts from clubs the user has not joined
            binding.viewClickCatcher.show()
            binding.etAddComment.alpha = 0.4f
            binding.moreIcon.alpha = 0.4f
            binding.shareIcon.alpha = 0.4f
            binding.commentIcon.alpha = 0.4f
            // The badge is dimmed only when the author's profile is public. For other profiles its
            // alpha is left as it was before.
            if (item.answeredBy.profile.isPublicProfile == true)
                binding.badgeImage.alpha = 0.4f
            binding.recyclerViewComments.hide()
            // While the click catcher is shown, tapping it posts event 332 with the club.
            binding.viewClickCatcher.setSafeClickListener {
                postEventForTag(332, item.club)
            }
        }
        // The club info link is wired only when there is a club id; without one, no listener is
        // set in this bind.
        if (item.club?.clubId != null) {
            binding.layoutNameTime.tvClubInfo.setSafeClickListener {
                postEventForTag(342, item.club)
            }
        }


    }
}
