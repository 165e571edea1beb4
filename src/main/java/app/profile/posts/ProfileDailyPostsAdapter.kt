/*
 * Adapter that shows one fixed row from item_empty_profile_daily_posts, with a holder that adds
 * nothing to its base.
 */
package app.profile.posts

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.flow.user.me.tabposts.network.models.ProfileDailyPosts
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

/**
 * Single row shown on the profile's daily-posts tab when the user has no posts yet.
 */
class ProfileDailyPostsAdapter(
    override var contentData: ProfileDailyPosts?,
    tag: String
) : BaseSingleRowAdapter<ProfileDailyPosts>() {

    /**
     * Passes the constructor's tag to the base's eventTag once, at construction.
     */
    init {
        eventTag = tag
    }

    override val layoutId = R.layout.item_empty_profile_daily_posts

    override fun getLayoutId(position: Int): Int = layoutId

    /**
     * The binding is wrapped as it is; position does not change the holder.
     */
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ProfileDailyPosts> = EmptyPostsViewHolder(viewDataBinding)

    /**
     * Every position reports the same view type, since the adapter has only one kind of row.
     */
    override fun getItemViewType(position: Int): Int = 199

    class EmptyPostsViewHolder(binding: ViewDataBinding) : BaseRowViewHolder<ProfileDailyPosts>(binding)
}
