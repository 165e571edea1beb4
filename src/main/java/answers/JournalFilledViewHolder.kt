/*
 * Passes its constructor arguments through to BaseJournalViewHolder, giving
 * commentConfigurationModel to the base as commentConfig. It then exposes the base holder's state
 * to subclasses under other names. Each accessor reads the base value at the moment it is called,
 * so it reflects whatever the base holder last bound.
 */
package answers

import androidx.databinding.ViewDataBinding
import app.analytics.events3.FollowEventData
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import journal.BaseJournalViewHolder

/**
 * The filled journal row of the feed and the club answers: the journal base under the names these
 * holders call.
 */
open class JournalFilledViewHolder(
    binding: ViewDataBinding,
    shouldShowMenu: Boolean,
    stringTriple: StringTriple?,
    allowComments: Boolean,
    title: String?,
    isPinned: Boolean?,
    showReplies: Boolean,
    adapter: BaseListAdapter<*>,
    showCommentInput: Boolean = false,
    sampleMode: Boolean = false,
    clubId: String? = null,
    isFromClub: Boolean = false,
    commentConfigurationModel: CommentConfigurationModel? = null,
    showAddComment: Boolean = false,
    journalModel: FollowEventData? = null,
    clubTitle: String? = null,
    clubImgUrl: String? = null,
    journalAdapterHelperDto: JournalAdapterHelperDto? = null
) : BaseJournalViewHolder(
    binding, shouldShowMenu, stringTriple, allowComments, title, isPinned, showReplies, adapter,
    showCommentInput, sampleMode, clubId,
    commentConfig = commentConfigurationModel, journalAdapterHelperDto = journalAdapterHelperDto
) {
    protected fun filledModel(): FilledContentModel<BlankGeneralModel> = contentModel

    protected fun isReacted(): Boolean = menuFlag

    /**
     * A getter rather than a stored copy, so a list the base replaces shows on the next read; it
     * may be null.
     */
    protected val items: List<String>? get() = menuOptions

    protected fun commentConfiguration(): CommentConfigurationModel? = commentConfig

    /**
     * Returns the base holder's journalAddResponseModel, which may be null.
     */
    protected fun addResponseModel(): JournalAddResponseModel? = journalAddResponseModel
}
