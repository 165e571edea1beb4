/*
 * Shows a sharing prompt row in a group feed whose user is the current user as read at
 * construction, which the inherited layoutId compares with the current one. The holder gets the
 * content id, that user id and the optional journal LiveData. Every position reports the single
 * view type 192.
 */
package app.feed

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.feed2.GeneralBlankViewHolder
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostJournalResponse

class SharingPromptGroupFeedItem(
    override var contentData: TorvoTorModel?,
    override var eventTag: String,
    private val journalData: MutableLiveData<PostJournalResponse>?
) : SideAwareFeedItem<TorvoTorModel>() {

    /**
     * Captured at construction, so the right-hand layout is chosen unless AppUtils.getCurrentUserId()
     * changes afterwards.
     */
    private val userId = AppUtils.getCurrentUserId()

    override fun getLeftLayoutId() = R.layout.item_sharing_prompt_group_feed_left_view
    override fun getRightLayoutId() = R.layout.item_sharing_prompt_group_feed_right_view


    override fun getUserId() = userId

    override fun getLayoutId(p0: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemType: Int
    ): BaseRowViewHolder<TorvoTorModel> {
        // The non-null assertion throws if contentData is null. Because contentData is a var, the
        // id is read when the holder is built, not at construction.
        val contentId = contentData!!.id
        return GeneralBlankViewHolder(viewDataBinding, contentId, userId, journalData)
    }

    override fun getItemViewType(position: Int): Int {
        return 192
    }

}
