package app.feed

import app.binding.AppUtils
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * Base for group feed items that shows the right layout when the
 * item's user is the current user, and the left layout otherwise.
 */
abstract class SideAwareFeedItem<M : Any> : BaseSingleRowAdapter<M>() {

    abstract fun getUserId(): String
    abstract fun getLeftLayoutId(): Int
    abstract fun getRightLayoutId(): Int

    /**
     * The id is compared with AppUtils.getCurrentUserId() on every call, so the side follows that
     * value at call time.
     */
    override val layoutId: Int get() {
        return if (getUserId() == AppUtils.getCurrentUserId()) {
            getRightLayoutId()
        } else {
            getLeftLayoutId()
        }
    }
}
