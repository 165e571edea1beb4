/*
 * Supplies the feed's header row from a FeedHeaderDto and binds it through a
 * CommunityHeaderViewHolder with the event tag. Building the item also logs a line and passes the
 * header's user streak to updateStreakModelForNewDesign.
 */
package app.adapters

import android.util.Log
import androidx.databinding.ViewDataBinding
import answers.CommunityHeaderViewHolder
import app.binding.updateStreakModelForNewDesign
import com.miretra.android.R
import com.miretra.android.appdata.dto.FeedHeaderDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FeedHeaderItem(override var contentData: FeedHeaderDto?, override var eventTag: String) :
    BaseSingleRowAdapter<FeedHeaderDto>() {
    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in
     * declaration order, so TAG would still be null when Log.d runs if it were declared below.
     */
    private val TAG = FeedHeaderItem::class.java.simpleName

    init {
        Log.d(TAG, "DailyThemeHeaderAdapter() called")
        updateStreakModelForNewDesign(contentData?.userStreak)
    }

    override val layoutId: Int = R.layout.item_daily_theme_header

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FeedHeaderDto> {
        return CommunityHeaderViewHolder(viewDataBinding,eventTag)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun getItemViewType(position: Int): Int  = 220
}
