package journal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.analytics.events.CTThreeDotMenuClickedEvent
import app.binding.AppUtils
import app.common.SafeClickListener2
import app.common.hide
import app.common.isCommentBoxEligible
import app.common.setSafeClickHandler
import app.common.show
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Base of the filled journal rows (club, feed and profile holders). It keeps the bound answer, the
 * reply model the comment screens take and the reaction state the post menu offers to undo, sends
 * the row's taps to onSafeClick and shows the add-comment box when the answer may take comments.
 * Subclasses say what each tap does.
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
    }

    /** Shows the comment box when the answer is another user's and takes comments. */
    open fun bindAddCommentVisibility() {
        val box = itemView.findViewById<ConstraintLayout>(R.id.cl_add_comment_view) ?: return
        val isMyContent = contentModel.answeredBy.userId == AppUtils.currentUserId()
        if (isCommentBoxEligible(isMyContent, contentModel.canComment, commentConfig?.fromFeedDetailScreen)) box.show()
        else box.hide()
    }

    /** A tap on the answer's text. */
    open fun onContentClick() {}

    /** A tap on the add-comment box. */
    open fun onAddCommentTapped() {}

    override fun onSafeClick(view: View?) {}

    /** The post menu was opened. */
    protected fun trackPostClicked() {
        CTThreeDotMenuClickedEvent(
            eventTag,
            contentModel.feed?.type ?: contentModel.template.category ?: "journal",
            null,
            contentModel.answeredBy.userId,
            "post"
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
