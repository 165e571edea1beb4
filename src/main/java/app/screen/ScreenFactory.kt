/*
 * Chooses a feed item builder by screen type. Only the other-user screen type gets an
 * OtherUserProfileFeedFactory built from the bundle, and any other type gives null all the way
 * out.
 */
package app.screen

import android.os.Bundle
import com.miretra.android.flow.other_user_profile.OtherUserProfileFeedFactory
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.FeedData

class ScreenFactory(
    private val type: Int,
    private val data: Bundle
) {
    /**
     * A new factory is created on every call.
     */
    fun createFeedScreen(item: FeedData): BaseSingleRowAdapter<*>? {
        return createOtherUserScreen()?.createItemModel(item)
    }

    private fun createOtherUserScreen(): OtherUserProfileFeedFactory? {
        return if (type == ScreenType.OTHER_USER_SCREEN.type) {
            OtherUserProfileFeedFactory(data)
        } else {
            null
        }
    }
}
