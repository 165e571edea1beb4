/*
 * Lists a fixed list of posts with a plain RecyclerView adapter. Each row inflates layout_top_post
 * into a FeedPostViewHolder that carries eventTag, and binding hands that holder the post at the
 * same position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import answers.FeedPostViewHolder
import app.databinding3.FilledContentBinding4 as FilledContentBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel

class PostListAdapter(private val eventTag : String, private val list : List<FilledContentModel<BlankGeneralModel>>):
    RecyclerView.Adapter<FeedPostViewHolder>() {
    override fun onBindViewHolder(holder: FeedPostViewHolder, position: Int) {
        // Position indexes list directly, so it must be below list.size.
        holder.bindPost(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : FeedPostViewHolder {
        val binding = DataBindingUtil.inflate<FilledContentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_top_post,
            parent, false)
        return FeedPostViewHolder(binding, eventTag)
    }

    /**
     * The count is read from list at each call; nothing here notifies the view when list changes.
     */
    override fun getItemCount() = list.size

}
