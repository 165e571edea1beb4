/*
 * Handles a tap on a search header: type 6 posts event 1094, and any other type, including a
 * missing header, posts 1095, both under the owning holder's eventTag.
 */
package app.feed4

import android.view.View
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import app.dispatch.EventBus
import adapters.SearchUsersAdapter

class HeaderClick(private val model: HeaderModel<SearchedUserData,SearchHeaderModel>,private val owner: SearchUsersAdapter.HeaderViewHolder): (View) -> Unit {
    override fun invoke(view: View) {
        if (model.header?.type == 6) {
            EventBus.postTagged(1094, null, owner.eventTag)
        } else {
            EventBus.postTagged(1095, null, owner.eventTag)
        }
    }
}
