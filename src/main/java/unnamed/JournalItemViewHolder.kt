/*
 * Binds daily journal content by passing its constructor arguments through to
 * JournalFilledViewHolder. For DailyContentBinding layouts, it also sets two extra binding
 * variables before the parent's own binding runs.
 */
package unnamed

import app.analytics.events3.FollowEventData
import androidx.databinding.ViewDataBinding
import answers.JournalFilledViewHolder
import app.binding.getStringFromResource
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.data.model.journal.JournalAdapterHelperDto
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.databinding3.DailyContentBinding
import app.remoteconfig2.RemoteConfigManager

class JournalItemViewHolder(
    binding: ViewDataBinding,
    isReadAll: Boolean,
    isOfflineFollower: StringTriple? = null,
    isMemberActive: Boolean,
    mediaPagerAdapter: String?,
    baseAdapter: Boolean?,
    baseAdapter2: Boolean,
    baseAdapter3: BaseListAdapter<*>,
    isMember: Boolean = false,
    showDialog: Boolean = false,
    growthData: String? = null,
    isOfflineActive: Boolean = false,
    commentConfiguration: CommentConfigurationModel? = null,
    isDownloadDialog: Boolean = false,
    followEventData: FollowEventData? = null,
    itemData: String? = null,
    wrapText: String? = null,
    helperDto: JournalAdapterHelperDto? = null
) : JournalFilledViewHolder(
    binding,
    isReadAll,
    isOfflineFollower,
    isMemberActive,
    mediaPagerAdapter,
    baseAdapter,
    baseAdapter2,
    baseAdapter3,
    isMember,
    showDialog,
    // growthData is not forwarded
    null,
    isOfflineActive,
    commentConfiguration,
    isDownloadDialog,
    followEventData,
    itemData,
    wrapText,
    helperDto
) {

    /**
     * Both variables are set before super.bindData, so they are already in place when the parent
     * binds the rest of the item for pos.
     */
    override fun bindData(pos: Int, content: FilledContentModel<BlankGeneralModel>) {
        if (binding is DailyContentBinding) {
            // ifEmpty falls back to the local share string whenever the remote config value is an
            // empty string.
            val shareLabel =
                RemoteConfigManager.dailyJalnoRaShareCta.ifEmpty { getStringFromResource(R.string.share_) }
            // setVariable returns false and leaves the binding unchanged when the layout declares
            // no variable with that id.
            binding.setVariable(121, shareLabel)
            // journalAdapterHelperDto is inherited from the parent; when it is null, the variable
            // is set to null.
            binding.setVariable(56, journalAdapterHelperDto?.hideMedia)
        }
        super.bindData(pos, content)
    }
}
