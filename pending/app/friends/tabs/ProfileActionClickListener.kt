/*
 * Handles a click by posting sticky event 1097 with no payload, tagged with the module's event
 * tag.
 */
package app.friends.tabs

import android.view.View
import app.dispatch.EventBus

class ProfileActionClickListener(private val module: FriendsModule) : (View) -> Unit{
    override fun invoke(p1: View) {
        EventBus.postStickyTagged(1097, null, module.eventTag)
    }
}
