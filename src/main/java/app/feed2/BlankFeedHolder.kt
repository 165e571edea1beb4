/*
 * Binds a filled blank-prompt post into a group feed row and routes its taps to the event bus.
 * bindData stores the item, derives feedId and the starting clickCount from its reactions, and
 * builds the GroupDetailModel that later feeds both the comment adapter and openFeed. A partial
 * post shows the prompt instead of comments and gets no tap handling on the comment area; a
 * complete one does. Delete goes through an overridden dialog that picks between two event ids by
 * the template category.
 */
package app.feed2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.group.feedModel.GroupTemplateModel
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.group.comments.BaseGroupReactionAdapter
import app.common.DoubleTapClickListener
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds

class BlankFeedHolder(
    private val binding: ViewDataBinding,
    private val id: String,
    private val createdByUserId: String,
    private val labels: Map<String, String>?
) : BaseFeedHolder<FilledContentModel<BlankGeneralModel>>(binding, "blanks_general") {
    /**
     * Set in bindData; openFeed reads its feed type, so openFeed must not run before the first
     * bind.
     */
    lateinit var groupDetailModel: GroupDetailModel
    lateinit var contentModel: FilledContentModel<BlankGeneralModel>


    override fun bindData(position: Int, item: FilledContentModel<BlankGeneralModel>) {
        super.bindData(position, item)
        binding.setVariable(98, item)
        contentModel = item
        this.feedId = contentModel.id
        // The count of the EJ-2 reaction seeds clickCount: a count of 3 blocks any double-tap
        // post, while a missing reaction gives 0 and allows one.
        val reaction = item.emoji?.firstOrNull { it.id == "EJ-2" }
        this.clickCount = reaction?.count ?: 0
        // A null group id becomes an empty string in this model, while onSingleClick below still
        // checks the original nullable value.
        groupDetailModel = GroupDetailModel(
            AnsweredBy(
                item.answeredBy.userId,
                item.answeredBy.profile
            ),
            true,
            item.answeredAt,
            item.id,
            item.groupId ?: "",
            GroupTemplateModel(item.template.content),
            item.emoji?.let { it.toMutableList() },
            "blanks_general",
            item.feed
        )

        // The two branches mirror each other: partial hides the comment list, icon and heading and
        // shows the partial view and prompt, otherwise the reverse. Both set every view, so a
        // recycled row never keeps the previous item's visibility.
        if (item.partial) {
            itemView.findViewById<RecyclerView>(ResourceIds.rv_comments).visibility = View.GONE
            itemView.findViewById<ImageView>(ResourceIds.first_comment_icon).visibility = View.GONE
            itemView.findViewById<TextView>(ResourceIds.first_comment_heading).visibility = View.GONE
            itemView.findViewById<View>(ResourceIds.partial_view).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ResourceIds.tv_prompt).visibility = View.VISIBLE
        } else {
            itemView.findViewById<RecyclerView>(ResourceIds.rv_comments).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(ResourceIds.first_comment_icon).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ResourceIds.first_comment_heading).visibility = View.VISIBLE
            itemView.findViewById<View>(ResourceIds.partial_view).visibility = View.GONE
            itemView.findViewById<TextView>(ResourceIds.tv_prompt).visibility = View.GONE
        }
        val root = binding.root
        // Double-tap and single-tap handling on the comment area and the feed text and label is
        // attached only for complete posts.
        if (!item.partial) {
            for (clickView in listOf<View>(
                root.findViewById<RecyclerView>(ResourceIds.rv_comments),
                root.findViewById<ImageView>(ResourceIds.first_comment_icon),
                root.findViewById<TextView>(ResourceIds.first_comment_heading),
                root.findViewById<View>(ResourceIds.partial_view),
                root.findViewById<TextView>(ResourceIds.tv_feed_text),
                root.findViewById<TextView>(ResourceIds.tv_feed_label)
            )) {
                clickView.setOnClickListener(object : DoubleTapClickListener() {
                    public override fun onDoubleClick(view: View?) {
                        // A double tap posts 304 only for someone else's post and only while
                        // clickCount is 0; the increment makes later double taps do nothing until
                        // the next bind reseeds clickCount.
                        if(getCreatorId() != AppUtils.getCurrentUserId() && clickCount == 0) {
                            clickCount += 1
                            EventBus.postStickyTagged(
                                304, Pair(feedId, "compliment")
                                , eventTag
                            )
                        }
                    }

                    public override fun onSingleClick(view: View?) {
                        // Single taps do nothing for posts without a group id.
                        if (item.groupId != null) {
                            EventBus.postStickyTagged(
                                288, Pair(
                                    item,
                                    getAdapterPosition()
                                )
                                , eventTag
                            )
                        }
                    }
                })
            }
        }
        // This listener is set on every bind, including when the prompt is hidden.
        root.findViewById<TextView>(ResourceIds.tv_prompt).setSafeClickListener {
            EventBus.postStickyTagged(
                302, item.template
                , eventTag
            )
        }
        val feedAdapter: BaseGroupReactionAdapter?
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
            promptCategory = item.template.category,
            userColorHashMap = labels,
            groupDetailModel = groupDetailModel
        )
        feedAdapter = BaseGroupReactionAdapter(dto)
        // Disabling nested scrolling keeps the comment list from scrolling on its own inside the
        // outer feed.
        itemView.findViewById<RecyclerView>(ResourceIds.rv_comments).adapter = feedAdapter
        itemView.findViewById<RecyclerView>(ResourceIds.rv_comments).isNestedScrollingEnabled = false
        // Applies the bound variable right away, so a recycled row does not show the previous item
        // for a frame.
        binding.executePendingBindings()

    }

    /**
     * Uses the feed type carried by the item, falling back to blanks_general when the item has no
     * feed or the feed has no type.
     */
    override fun openFeed(){
        EventBus.postStickyTagged(
            316, Pair(feedId,
                groupDetailModel.feed?.type ?: "blanks_general"
            )
            , eventTag
        )
    }

    private fun onCategoryDeleteClick(dialog: AlertDialog, view: View) {
        // Categories journal and moments post 319; any other category posts 287. Both events carry
        // feed type, feed id and adapter position.
        if (contentModel.template.category != "journal" && contentModel.template.category != "moments") {
            EventBus.postStickyTagged(
                287, Triple(
                    feedType,
                    feedId,
                    getAdapterPosition()
                ), eventTag
            )
        } else {
            EventBus.postStickyTagged(
                319, Triple(
                    feedType,
                    feedId,
                    getAdapterPosition()
                ), eventTag
            )
        }
        dialog.dismiss()

    }

    /**
     * Unlike the base version this does not recheck the creator; it is reached through the
     * long-press listener that the base bindData attaches only for the creator's rows.
     */
    override fun showDeleteDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(binding.root.context)
        val inflater =
            binding.root.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogView: View = inflater.inflate(R.layout.delete_layout, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()


        (dialogView.findViewById<TextView>(ResourceIds.tv_delete)).setOnClickListener { view ->onCategoryDeleteClick(dialog, view) }
    }

    override fun getCreatorId(): String {
        return createdByUserId
    }
}
