/*
 * Shows a filled prompt answer in a group feed, on the right for the current user's own answer and
 * on the left otherwise, through the inherited layoutId. The answering user's id, the content id
 * and the extras go to BlankFeedHolder. getItemViewType() picks between two fixed view types by
 * comparing the live contentData's answerer with the current user.
 */
package app.feed

import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.feed2.BlankFeedHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class PromptGroupFeedItem(
    override var contentData: FilledContentModel<BlankGeneralModel>?,
    override var eventTag: String,
    private val extras: Map<String, String>?,
) : SideAwareFeedItem<FilledContentModel<BlankGeneralModel>>() {

    /**
     * This is fixed at construction and becomes an empty string when answeredBy or its userId is
     * null.
     */
    private val answeredUserId = contentData?.answeredBy?.userId ?: ""

    override fun getUserId() = answeredUserId

    override fun getLeftLayoutId() = R.layout.item_prompt_group_feed_left_view
    override fun getRightLayoutId() = R.layout.item_prompt_group_feed_right_view

    override fun getLayoutId(p0: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemType: Int
    ): BaseRowViewHolder<FilledContentModel<BlankGeneralModel>> {
        val contentId = contentData!!.id
        return BlankFeedHolder(viewDataBinding, contentId, getUserId(), extras)
    }

    override fun getItemViewType(position: Int): Int {
        val userId = contentData?.answeredBy?.userId
        return if (userId == AppUtils.getCurrentUserId()) {
            177
        } else {
            183
        }
    }

}
