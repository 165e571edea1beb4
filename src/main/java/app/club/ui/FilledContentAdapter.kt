/*
 * Presents one filled content model as a journal row by extending FilledJournalRow with the same
 * display flags. Its own holder factory builds a JournalFilledViewHolder configured from those
 * flags.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.club.ui2.JournalFilledViewHolder
import app.adapters.FilledJournalRow
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * T only narrows what callers may pass. The content is cast to
 * FilledContentModel<BlankGeneralModel?> for the parent, and that cast is unchecked because the
 * generic type is erased at runtime.
 */
class FilledContentAdapter<T: BlankGeneralModel>(
    contentData: FilledContentModel<T>,
    override var eventTag: String,
    private val isSelectable: Boolean = false,
    private val listener3: StringTriple? = null,
    private val isExpanded: Boolean = false,
    private val title: String? = null,
    private val highlight: Boolean? = null,
    private val showComments: Boolean = true,
    private val isEditable: Boolean = false,
    private val isPinned: Boolean = false,
    private val label: String? = null,
    commentConfig: CommentConfigurationModel? = null,
    helperDto: JournalAdapterHelperDto,
    override var draftText: String? = null,
    private val isVisible: Boolean? = null,
) :
    FilledJournalRow(
        contentData as FilledContentModel<BlankGeneralModel?>, eventTag, isSelectable, listener3, isExpanded,
        title, highlight, showComments, isEditable, isPinned,
        commentConfig = commentConfig, helperDto = helperDto
    ) {

    /**
     * Passes the row's flags, the adapter itself, the content's clubId as type, the comment
     * configuration and the helper DTO. isVisible goes in as the isPinned argument, while the
     * earlier positional argument receives isPinned. The result is cast to the parent's holder
     * type, which is unchecked.
     */
    override fun createAndReturnRowViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>> {
        return JournalFilledViewHolder(
            binding,
            isSelectable,
            listener3,
            isExpanded,
            title,
            highlight,
            showComments,
            this,
            isEditable,
            isPinned,
            type = contentData?.clubId,
            cfg = commentConfig,
            journalAdapterHelperDto = helperDto,
            isPinned = isVisible
        ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>
    }

    /**
     * Every position reports view type 159.
     */
    override fun getItemViewType(position: Int): Int {
        return 159
    }
}
