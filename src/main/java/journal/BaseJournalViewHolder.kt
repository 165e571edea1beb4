package journal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.CTThreeDotMenuClickedEvent
import app.binding.AppUtils
import app.common.SafeClickListener2
import app.common.hide
import app.common.isCommentBoxEligible
import app.common.setSafeClickHandler
import app.common.show
import app.comments.CommentListAdapter
import app.adapters.FilledJournalRow
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.CommentsScreenConfig
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Base of the filled journal rows (club, feed and profile holders). It keeps the bound answer, the
 * reply model the comment screens take and the reaction state the post menu offers to undo, routes
 * the row's taps to the screen's events and shows the add-comment box when the answer may take
 * comments. Club rows override the taps they handle differently.
 */
abstract class BaseJournalViewHolder(
    protected val binding: ViewDataBinding,
    hideHeader: Boolean,
    stringTriple: StringTriple?,
    readOnly: Boolean,
    label: String?,
    isClub: Boolean?,
    isLightWeight: Boolean,
    protected val adapter: BaseListAdapter<*>,
    showActions: Boolean,
    isOwned: Boolean,
    type: String?,
    protected val commentConfig: CommentConfigurationModel? = null,
    protected val journalAdapterHelperDto: JournalAdapterHelperDto? = null
) : BaseRowViewHolder<FilledContentModel<BlankGeneralModel>>(binding), SafeClickListener2 {

    lateinit var contentModel: FilledContentModel<BlankGeneralModel>
        protected set

    /** What the comment and reply screens open with; rebuilt on every bind. */
    protected var journalAddResponseModel: JournalAddResponseModel? = null

    /** True while the answer holds a reaction, so the post menu offers to undo it. */
    protected var menuFlag = false

    /** Ids of the emojis the answer holds. */
    protected var menuOptions: List<String>? = null

    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        contentModel = item
        journalAddResponseModel = JournalAddResponseModel(
            journalId = item.template.id,
            answerId = item.id,
            answeredByUserId = item.answeredBy.userId,
            imageUrl = item.answers.media?.answer_0?.url ?: "",
            caption = item.answers.media?.answer_0?.caption ?: "",
            feed = item.feed,
            clubId = item.clubId,
            isStickerOnlyComments = item.stickerOnlyComments,
            groupId = item.groupId,
            keyboardMode = item.keyboardMode,
            commentPrivacy = item.commentPrivacy
        )
        val reactions = item.emoji.orEmpty().filter { it.count > 0 }
        menuFlag = reactions.isNotEmpty()
        menuOptions = reactions.map { it.id }
        // binding variable id of the journal response model
        binding.setVariable(118, journalAddResponseModel)
        super.bindData(position, item)

        clickableIds.forEach { itemView.findViewById<View>(it)?.setSafeClickHandler(this) }
        bindAddCommentVisibility()
        bindComments()
    }

    /**
     * The answer's comments under it when the configuration shows them: as many as it counts, with
     * the view-all row after them, live as the comment sheet's list.
     */
    private fun bindComments() {
        val list = itemView.findViewById<RecyclerView>(R.id.recycler_view_comments) ?: return
        val config = commentConfig ?: return
        if (!config.showComments || (list.adapter as? CommentListAdapter)?.adapterDto?.answerId == contentModel.id) return
        list.layoutManager = LinearLayoutManager(itemView.context)
        list.isNestedScrollingEnabled = false
        list.adapter = CommentListAdapter(
            ReactionAdapterDto(
                eventTag, contentModel.id, contentModel.canComment, "comment", true, null, false, false, null,
                config.commentsCount, filledContentModel = contentModel, commentConfigurationModel = config
            )
        )
    }

    /** Shows the comment box when the answer is another user's and takes comments. */
    open fun bindAddCommentVisibility() {
        val box = itemView.findViewById<ConstraintLayout>(R.id.cl_add_comment_view) ?: return
        val isMyContent = contentModel.answeredBy.userId == AppUtils.currentUserId()
        if (isCommentBoxEligible(isMyContent, contentModel.canComment, commentConfig?.fromFeedDetailScreen)) box.show()
        else box.hide()
    }

    /** A tap on the answer's text: opens the post, marking it if its text was cut short. */
    open fun onContentClick() {
        markViewMore()
        postEventForTag(1063, contentModel)
    }

    /** A tap on the add-comment box. */
    open fun onAddCommentTapped() {
        markViewMore()
        postEventForTag(1072, contentModel)
    }

    private fun markViewMore() {
        val text = itemView.findViewById<TextView>(R.id.tv_content)?.text ?: return
        if (text.contains("View More")) contentModel.isViewMoreShown = true
    }

    /** The row's taps: author, menu, reactions, share, comments and the answer itself. */
    override fun onSafeClick(view: View?) {
        view ?: return
        val model = contentModel
        when (view.id) {
            R.id.iv_profile, R.id.tv_name, R.id.tv_profile -> postEventForTag(4, model.answeredBy.userId)
            R.id.tv_click_catcher, R.id.tv_content -> onContentClick()
            R.id.et_add_comment, R.id.tv_add_comment ->
                if (commentConfig?.fromFeedDetailScreen == true)
                    postEventForTag(260, AnswerClickModelGeneral("", "answer_0", journalAddResponseModel))
                else onAddCommentTapped()
            R.id.iv_setting_other_new -> {
                trackPostClicked()
                postEventForTag(
                    5, JournalMenuDataModel(
                        model.answeredBy.userId, model.template.id, model.id, model.template.type, model,
                        adapter, adapterPosition, menuFlag, menuOptions,
                        updatePreventionTag = (adapter as? FilledJournalRow)?.draftText ?: ""
                    )
                )
            }
            R.id.tv_ubuntu_by -> postEventForTag(
                121, UserListDto(model.id, model.template.date ?: model.template.id, old = model.state == "old", type = model.feed?.type)
            )
            R.id.emoji_for_logged_user -> {
                val type = when {
                    model.template.category == "jalnoRa" -> "jalnoRa"
                    model.feed?.type == "conversation" -> "conversation"
                    else -> "journal"
                }
                postEventForTag(267, Pair(type, model))
            }
            R.id.img_share -> postEventForTag(117, model)
            R.id.iv_content -> {
                val url = model.answers.media?.answer_0?.url ?: return
                postEventForTag(
                    115, CommentsScreenConfig(
                        view as ImageView, model.template.id, model.id, model.answeredBy.userId, model.canComment,
                        url, model.answers.media?.answer_0?.caption ?: "", model.feed,
                        keyboardMode = model.keyboardMode, privacy = model.commentPrivacy, clubId = model.clubId
                    )
                )
            }
        }
    }

    /** The post menu was opened. */
    protected fun trackPostClicked() {
        val screen = contentModel.template.fromScreen
        CTThreeDotMenuClickedEvent(
            screen,
            contentModel.feed?.type ?: contentModel.template.category ?: "journal",
            null,
            contentModel.answeredBy.userId,
            screen
        ).track()
    }

    private companion object {
        val clickableIds = intArrayOf(
            R.id.emoji_for_logged_user, R.id.img_share, R.id.iv_setting_other_new, R.id.iv_profile,
            R.id.tv_name, R.id.tv_profile, R.id.tv_click_catcher, R.id.tv_content, R.id.tv_ubuntu_by,
            R.id.et_add_comment, R.id.tv_add_comment, R.id.iv_content
        )
    }
}
