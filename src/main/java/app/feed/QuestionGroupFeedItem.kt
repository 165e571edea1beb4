/*
 * Shows an answered question in a group feed, on the right when the current user answered it and
 * on the left otherwise. Unlike the compliment and prompt items, its holder also receives eventTag
 * along with the content id, answerer id and extras. The view type comes from the same answerer
 * check, made on the live contentData.
 */
package app.feed

import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.feed2.QuestionGroupFeedHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel
import com.miretra.android.lwbase.BaseRowViewHolder

class QuestionGroupFeedItem(
    override var contentData: QuestionGroupFeedModel?,
    override var eventTag: String,
    private val extras: Map<String, String>?,
) : SideAwareFeedItem<QuestionGroupFeedModel>() {

    private val answeredUserId = contentData?.answeredBy?.userId ?: ""

    override fun getUserId() = answeredUserId

    override fun getLeftLayoutId() = R.layout.item_question_group_feed_left_view
    override fun getRightLayoutId() = R.layout.item_question_group_feed_right_view

    override fun getLayoutId(p0: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemType: Int
    ): BaseRowViewHolder<QuestionGroupFeedModel> {
        // The non-null assertion throws if contentData is null by the time the holder is created.
        val contentId = contentData!!.id
        return QuestionGroupFeedHolder(viewDataBinding, contentId, getUserId(), eventTag, extras)
    }

    override fun getItemViewType(position: Int): Int {
        val userId = contentData?.answeredBy?.userId
        return if (userId == AppUtils.getCurrentUserId()) {
            179
        } else {
            174
        }
    }
}
