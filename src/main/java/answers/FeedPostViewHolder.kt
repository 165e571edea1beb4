/*
 * Binds a feed post into its generated binding and makes a tap anywhere on the row post that post
 * as a sticky event under code 1128, tagged with this holder's eventTag.
 */
package answers

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.FilledContentBinding4
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class FeedPostViewHolder(private val binding: FilledContentBinding4, private val eventTag: String) : RecyclerView.ViewHolder(binding.root) {


    @SuppressLint("ResourceType", "ClickableViewAccessibility")
    fun bindPost(post: FilledContentModel<BlankGeneralModel>) {
        binding.setContent(post)
        binding.root.setOnClickListener {
            EventBus.postStickyTagged(
                1128,
                post,
                eventTag
            )
        }

        // Evaluates the new bindings now instead of on the next frame.
        binding.executePendingBindings()
    }
}
