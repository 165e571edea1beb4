/*
 * Binds one feed post row. It loads the image with Glide and fills the description and title. It
 * also puts the call-to-action label on a button whose tap posts the cta as a sticky event under
 * this row's tag.
 */
package feedposts

import com.bumptech.glide.Glide
import com.miretra.android.R
import com.miretra.android.flow.user.me.tabposts.network.models.FeedData
import com.miretra.android.lwcommonui.BaseViewHolder
import app.common.setSafeClickListener
import app.databinding3.HapticTextBinding
import app.dispatch.EventBus

class FeedPostItem(
    private val binding: HapticTextBinding,
    private var eventTag: String
) : BaseViewHolder<FeedData>(binding.root) {

    override fun bindData(position: Int, feeds: FeedData) {

        Glide.with(binding.iconImage.context).load(feeds.imageURL)
            .placeholder(R.drawable.ic_answer_test).into(binding.iconImage)
        binding.labelText.text = feeds.description
        binding.valueText.text = feeds.title
        binding.hapticText.let {
            // A null cta leaves the label empty, yet a tap still posts feeds.cta as it is.
            it.text = feeds.cta?.label
            it.setSafeClickListener {
                EventBus.postStickyTagged(1150, feeds.cta, eventTag)
            }
        }
    }
}
