/*
 * Shows a conversation in a group feed, placed on the right when the organiser is the current user
 * and on the left otherwise. getUserId() drives the inherited layoutId choice and is passed to the
 * row holder with the conversation group id. getItemViewType() repeats the organiser check on the
 * live contentData, so the two can disagree if contentData is replaced after construction.
 */
package app.feed

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.repository.ConversationRepo
import app.binding.AppUtils
import app.feed2.ConversationFeedHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConversationGroupFeedItem(
    override var contentData: ConversationGroupFeedModel?,
    override var eventTag: String,
) : SideAwareFeedItem<ConversationGroupFeedModel>(), KoinComponent {

    // inject reference with use of lazy rule so it will only reference the first time it is used.
    private val conversationRepo by inject<ConversationRepo>(mode = LazyThreadSafetyMode.NONE)

    /**
     * This is captured at construction with an empty-string fallback, so it does not follow later
     * changes to contentData.
     */
    private val organiserUserId = contentData?.organiserUserId ?: ""
    override fun getUserId() = organiserUserId

    override fun getLeftLayoutId() = R.layout.item_conversation_group_feed_left_view
    override fun getRightLayoutId() = R.layout.item_conversation_group_feed_right_view

    override fun getLayoutId(p0: Int) = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemType: Int
    ): BaseRowViewHolder<ConversationGroupFeedModel> {
        // The non-null assertion throws if contentData is null when the holder is built.
        val contentId = contentData!!.conversationGroupId
        // userId is supplied from object as build using organiser id.
        return ConversationFeedHolder(viewDataBinding, contentId, getUserId())
    }

    override fun getItemViewType(position: Int): Int {
        val organiser = contentData?.organiserUserId
        return if (organiser == AppUtils.getCurrentUserId()) {
            185
        } else {
            184
        }
    }

}
