/*
 * Shows one compliment in a group feed as a row on the right or the left, depending on who
 * answered it. The side comes from the inherited layoutId, which compares getUserId() with the
 * current user. getItemViewType() makes the same comparison on contentData, and the row holder
 * gets the content id, the answering user and the extras.
 */
package app.feed

import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.feed2.ComplimentFeedHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel
import com.miretra.android.lwbase.BaseRowViewHolder

class ComplimentGroupFeedItem(
    override var contentData: ComplimentGroupFeedModel?,
    override var eventTag: String,
    private val extras: Map<String, String>?,
) : SideAwareFeedItem<ComplimentGroupFeedModel>() {

    /**
     * This is read once at construction, so reassigning contentData later does not change
     * getUserId(). It falls back to an empty string when answeredBy or its userId is null.
     */
    private val answeredUserId = contentData?.answeredBy?.userId ?: ""

    override fun getUserId() = answeredUserId

    override fun getLeftLayoutId() = R.layout.item_compliment_group_feed_left_view
    override fun getRightLayoutId() = R.layout.item_compliment_group_feed_right_view

    override fun getLayoutId(p0: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemType: Int
    ): BaseRowViewHolder<ComplimentGroupFeedModel> {
        // The non-null assertion throws NullPointerException if contentData is null when the
        // holder is created.
        val contentId = contentData!!.id
        return ComplimentFeedHolder(viewDataBinding, contentId, getUserId(), extras)
    }

    override fun getItemViewType(position: Int): Int {
        val userId = contentData?.answeredBy?.userId
        return if (userId == AppUtils.getCurrentUserId()) {
            178
        } else {
            175
        }
    }
}
