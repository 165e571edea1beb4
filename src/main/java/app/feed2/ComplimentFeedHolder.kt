/*
 * Binds a compliment post into a group feed row. It stores the feed id, seeds clickCount from the
 * EJ-2 reaction count, builds a GroupDetailModel and hands it to a fresh comment adapter. A double
 * tap on the row sends one compliment event for other users' posts, and a single tap posts the
 * detail model.
 */
package app.feed2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.lwcore.model.AnsweredBy
import app.group.comments.BaseGroupReactionAdapter
import app.common.DoubleTapClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds

class ComplimentFeedHolder(
    private val binding: ViewDataBinding,
    private val id: String,
    private val createdByUserId: String,
    private val labels: Map<String, String>?
) : BaseFeedHolder<ComplimentGroupFeedModel>(binding, "compliment") {
    override fun bindData(position: Int, item: ComplimentGroupFeedModel) {
        super.bindData(position, item)

        binding.setVariable(98, item)
        // Bindings are flushed before the listeners and adapter are set up, so the row shows the
        // new item's values right away.
        binding.executePendingBindings()
        this.feedId = item.id
        val reaction = item.emoji?.firstOrNull { it.id == "EJ-2" }
        this.clickCount = reaction?.count ?: 0
        // Unlike the blank holder, the group id and template go in unchanged, and this model stays
        // local, captured by the click listener.
        val groupData = GroupDetailModel(
            AnsweredBy(
                item.answeredBy.userId,
                item.answeredBy.profile
            ),
            true,
            item.timestamp,
            item.id,
            item.groupId,
            item.template,
            item.emoji?.let { it.toMutableList() },
            "compliment",
            item.feed
        )

        binding.root.setOnClickListener(object : DoubleTapClickListener() {
            public override fun onDoubleClick(view: View?) {
                // Same once-per-bind rule as for blank posts: clickCount 0 allows one post of 304,
                // after which it is 1 and the condition fails.
                if(getCreatorId() != AppUtils.getCurrentUserId() && clickCount == 0) {
                    clickCount += 1
                    EventBus.postStickyTagged(
                        304, Pair(feedId, "compliment")
                        , eventTag
                    )
                }
            }

            public override fun onSingleClick(view: View?) {
                // Posts the detail model built in this bind; the listener is replaced on each
                // bind, so it never sends a previous item's model.
                EventBus.postStickyTagged(
                    285, groupData
                    , eventTag
                )
            }
        })

        val rvCommentsFeed = binding.root.findViewById<RecyclerView>(ResourceIds.rv_comments)

        rvCommentsFeed.layoutManager = LinearLayoutManager(binding.root.context)

        val dto = GroupReactionAdapterDto(
            eventTag,
            item.id,
            true,
            "comment",
            false,
            null,
            false,
            false,
            null,
            2,
            userColorHashMap = labels,
            groupDetailModel = groupData
        )
        val feedAdapter = BaseGroupReactionAdapter(dto)
        itemView.findViewById<RecyclerView>(ResourceIds.rv_comments).adapter = feedAdapter
        itemView.findViewById<RecyclerView>(ResourceIds.rv_comments).isNestedScrollingEnabled =
            false
    }

    override fun getCreatorId(): String {
        return createdByUserId
    }
}
