/*
 * Renders a meet-new-friend card as a single row. Its holder binds the model, the holder's event
 * tag and the current user, and posts a tagged sticky event when the card is tapped.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.AnsweredBy

internal class MeetNewFriendRow(
    override var contentData: MeetNewFriendCardModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<MeetNewFriendCardModel>() {

    override val layoutId: Int = R.layout.meet_new_friend_feed_card_layout

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 231

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        rowType: Int
    ): BaseRowViewHolder<MeetNewFriendCardModel> {
        return MeetNewFriendHolder(viewDataBinding)
    }

    class MeetNewFriendHolder(
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<MeetNewFriendCardModel>(binding) {

        override fun bindData(position: Int, item: MeetNewFriendCardModel) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            // A fresh AnsweredBy is built from the current user id and profile on every bind, so
            // the card shows the user as they are at bind time rather than when the row was
            // created.
            val by = AnsweredBy(
                AppUtils.getUserId(),
                AppUtils.getUserProfileModel()
            )
            binding.setVariable(120, by)
            // The listener is set again on every bind and replaces the previous one. A tap posts
            // event 1161 with a null payload under the holder's eventTag.
            binding.root.setSafeClickListener {
                EventBus.postStickyTagged(1161, null, eventTag)
            }
            binding.executePendingBindings()
        }
    }
}
