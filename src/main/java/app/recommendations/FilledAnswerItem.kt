/*
 * Wraps a filled answer model as a journal list row with a fixed view type and layout, and builds
 * the view holder for it. The constructor hands each display option to FilledJournalRow under that
 * class's parameter names. It also keeps its own copies, which createAndReturnRowViewHolder passes
 * to FilledAnswerViewHolder along with the row itself as the holder's adapter. The content model
 * is cast to the nullable-model type the base row expects.
 */
package app.recommendations

import androidx.databinding.ViewDataBinding
import app.adapters.FilledJournalRow
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * This is wrapper item model to display answer with a template.
 */
class FilledAnswerItem<T : BlankGeneralModel?>(
    contentData: FilledContentModel<T>,
    eventTag: String,
    private val showLabel: Boolean = false,
    private val userStatus: StringTriple? = null,
    private val allowReplies: Boolean = false,
    private val userImageUrl: String? = null,
    private val isPinned: Boolean? = null,
    private val time: Boolean = true,
    private val isMuted: Boolean = false,
    private val isHidden: Boolean = false,
    private val showSourceBadge: String? = null,
    commentConfig: CommentConfigurationModel? = null,
    journalAdapterHelperDto: JournalAdapterHelperDto,
    draftText: String? = null,
    private val isSponsored: Boolean? = null
) : FilledJournalRow(
    contentData = contentData as FilledContentModel<BlankGeneralModel?>,
    eventTag = eventTag,
    isSample = showLabel,
    listener = userStatus,
    showInCreateBucketView = allowReplies,
    widgetKey = userImageUrl,
    pinned = isPinned,
    showActionsLayout = time,
    showReplies = isMuted,
    hasEmoji = isHidden,
    commentConfig = commentConfig,
    helperDto = journalAdapterHelperDto,
) {
    /**
     * Kept as a mutable field so the draft can be replaced after construction; reads return the
     * latest value.
     */
    override var draftText: String? = draftText

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>> {
        // Arguments are positional: time goes to isExpanded, isMuted to showMedia and isHidden to
        // the holder's isMuted, while groupName gets the literal "clubId" and both source texts
        // are empty. The outer cast only changes the generic type, which is erased at runtime, so
        // it is not checked.
        return FilledAnswerViewHolder(
            viewDataBinding,
            showLabel,
            userStatus,
            allowReplies,
            userImageUrl,
            isPinned,
            time,
            this,
            isMuted,
            isHidden,
            "clubId",
            commentConfig = commentConfig,
            sourceLabel = "",
            sourceTitle = "",
            journalDto = helperDto
        ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
    }

    /**
     * Every position gets the same view type, so all of these rows are recycled together.
     */
    override fun getItemViewType(position: Int): Int {
        return 159
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.filled_answer_view_three_questions
    }

    override var eventTag: String = eventTag
        set(value) {
            field = value
        }


}
