package app.feed

import app.binding.AppUtils
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * Base for group feed items that shows the right layout when the
 * item's user is the current user, and the left layout otherwise.
 */
abstract class SideAwareFeedItem<M> : BaseSingleRowAdapter<M>() {

    abstract fun getUserId(): String
    abstract fun getLeftLayoutId(): Int
    abstract fun getRightLayoutId(): Int

    /**
     * The id is compared with AppUtils.userIdentifier on every call, so the side follows that
     * value at call time.
     */
    override fun getLayoutId(): Int {
        return if (getUserId() == AppUtils.userIdentifier) {
            getRightLayoutId()
        } else {
            getLeftLayoutId()
        }
    }
}
