/*
 * Shows a possibly null list of relationship entries as rows of the unblock_friend_request layout,
 * each bound by a FriendActionViewHolder. The list goes to setData once, during construction.
 */
package ui.friends

import androidx.databinding.ViewDataBinding
import app.friends.ui.FriendActionViewHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class UnblockFriendRequestAdapter(
    eventTag: String,
    private var relationships: List<RelationShipModel.Result.Data>?) : BaseDataBindingAdapter<RelationShipModel.Result.Data>() {

    override var eventTag: String = eventTag

    init {
        setData(relationships)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.unblock_friend_request
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<RelationShipModel.Result.Data> {
        return FriendActionViewHolder(viewDataBinding)
    }

    /**
     * Every position reports the same view type, 167, so one layout and one holder kind serve all
     * rows.
     */
    override fun getItemViewType(viewType: Int): Int {
        return 167
    }
}
