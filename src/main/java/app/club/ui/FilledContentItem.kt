/*
 * Presents one filled journal entry in a club feed as a FilledJournalRow. The constructor forwards
 * the display flags, listener, comment configuration and helper to the base row. It also keeps
 * private copies of those flags plus the club id, title, image URL and follow handler, and hands
 * them to the JournalAnswerViewHolder it creates. The model is cast from a non-null to a nullable
 * type argument so it fits the base, and getItemViewType picks 211 for guest writer widgets and
 * 159 otherwise.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.analytics.events3.FollowEventData
import app.club.ui2.JournalAnswerViewHolder
import app.adapters.FilledJournalRow
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcore.model.BlankGeneralModel

class FilledContentItem(
    model: FilledContentModel<BlankGeneralModel>?,
    eventTag: String,
    showComments: Boolean = false,
    listener2: StringTriple? = null,
    showFooter: Boolean = false,
    subtitle: String? = null,
    isSelected: Boolean? = null,
    showActions2: Boolean = true,
    allowComments2: Boolean = false,
    allowShare: Boolean = false,
    clubId: String,
    clubTitle: String,
    clubImgUrl: String,
    commentConfig: CommentConfigurationModel? = null,
    actionHandler: FollowEventData? = null,
    journalAdapterHelperDto: JournalAdapterHelperDto,
    override var draftText: String? = null,
): FilledJournalRow (
    model as FilledContentModel<BlankGeneralModel?>?,
    eventTag,
    showComments,
    listener2,
    showFooter,
    subtitle,
    isSelected,
    showActions2,
    allowComments2,
    allowShare,
    commentConfig = commentConfig,
    helperDto = journalAdapterHelperDto
) {

    /**
     * contentData starts as the same model given to the base; the generic cast is unchecked at
     * runtime, so it never fails here.
     */
    override var contentData: FilledContentModel<BlankGeneralModel?>? = model as FilledContentModel<BlankGeneralModel?>?
    override var eventTag: String = eventTag

    private val showComments = showComments
    private val listener2 = listener2
    private val showFooter = showFooter
    private val subtitle = subtitle
    private val isSelected = isSelected
    private val showActions2 = showActions2
    private val allowComments2 = allowComments2
    private val allowShare = allowShare
    private val clubId = clubId
    private val clubTitle = clubTitle
    private val clubImgUrl = clubImgUrl
    private val actionHandler = actionHandler

    /**
     * commentConfig and helperDto are read from the base row, which received them as named
     * arguments, and this item itself is passed among the holder's arguments.
     */
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>> = JournalAnswerViewHolder(
        viewDataBinding,
        showComments,
        listener2,
        showFooter,
        subtitle,
        isSelected,
        showActions2,
        this,
        allowComments2,
        allowShare,
        clubId,
        clubTitle,
        clubImgUrl,
        commentConfig,
        actionHandler,
        helperDto
    ) as BaseRowViewHolder<FilledContentModel<BlankGeneralModel?>>

    override fun getItemViewType(position: Int): Int {
        // Guest writer posts get their own view type
        contentData
            ?.widget?.let {
                // For example widget.type = "guest_writer_post" returns 211; a null contentData, a
                // null widget or any other type falls through to 159.
                if (it.type.equals("guest_writer_post")) return 211
            }
        return 159
    }
}
