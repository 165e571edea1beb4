/*
 * Binds one group answer row and turns its taps into tagged sticky events on the event bus, each
 * carrying eventTag so the right screen receives it. bindData fills the data binding, builds a
 * nested reaction preview list and decides whether the viewer sees the reaction animation or the
 * count text, based on whether they wrote the answer. bindData sets ubuntuCount and model, and
 * onClick later reads and changes them, so onClick works only after a bind. A long press opens a
 * delete dialog for the viewer's own answers, and its button posts the delete event.
 */
package app.comments.ui

import app.analytics2.CommentWidgetType
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.flow.group.model.GroupAnswerDoubleTapModel
import com.miretra.android.flow.group.model.GroupAnswerResponse
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.lwbase.BaseRowViewHolder
import app.comments.ActionListener
import app.common.DoubleTapClickListener
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.group.comments.GroupQAReactionAdapter
import app.binding.AppUtils
import app.binding.setVisible
import org.koin.core.component.KoinComponent

/**
 * Row holder for a group answer, and also the click listener for the reaction animation and count
 * text, which bindData attaches.
 */
class GroupAnswerViewHolder2(
    private var binding: ViewDataBinding,
    override var eventTag: String,
    private val dto: GroupReactionAdapterDto,
    private val commentsListener: ActionListener,
) :
    BaseRowViewHolder<GroupAnswerResponse>(binding),
    KoinComponent,
    View.OnClickListener {
    /**
     * Reaction count for this row, read from the bound item in bindData and flipped between zero
     * and one by onClick on the animation view.
     */
    private var ubuntuCount = 0

    /**
     * Item last bound. onClick reads its id, so it must not be read before the first bindData
     * call.
     */
    lateinit var model: GroupAnswerResponse

    override fun bindData(position: Int, item: GroupAnswerResponse) {
        super.bindData(position, item)
        // Data binding variable ids of the layout
        binding.setVariable(98, item)
        // Variable id 19 receives the same ActionListener instance for every row this holder
        // binds.
        binding.setVariable(19, commentsListener)
        model = item
        val view = binding.root

        // A new LinearLayoutManager and adapter are made on every bind, so a recycled holder never
        // shows the previous item's reactions.
        view.findViewById<RecyclerView>(R.id.rv_reaction_list).layoutManager =
            LinearLayoutManager(binding.root.context)

        val reactionAdapterDto =
            ReactionAdapterDto(
                eventTag, item.id, true, "comment", true, null, false, false, null, 2,
                groupId = item.groupId, groupDetailModel = dto.groupDetailModel,
                isDetailScreen = dto.isDetailScreen,
            )
        // The preview adapter gets the row's event tag, its answer id and group data from the
        // shared dto, so its own events go to the same screen as this row.
        val reactionPreviewAdapter = GroupQAReactionAdapter(reactionAdapterDto)
        itemView.findViewById<RecyclerView>(R.id.rv_reaction_list).adapter = reactionPreviewAdapter
        itemView.findViewById<RecyclerView>(R.id.rv_reaction_list).isNestedScrollingEnabled = false

        // The tag holds the current item so code that receives the view can find which answer it
        // belongs to.
        view.findViewById<LottieAnimationView>(R.id.iv_ubantu).tag = item

        // Takes the count of the emoji entry with id "EJ-2", or 0 when the list is null or has no
        // such entry.
        ubuntuCount =
            item.emoji?.find { it.id == "EJ-2" }
                ?.count ?: 0

        // Viewer is not the author: the animation is always shown and clickable, ending filled
        // when the count is positive and empty when it is zero. The author sees only the count
        // text, and only when it is non-zero.
        if (item.answeredBy.userId != AppUtils.getUserId()) {
            view.findViewById<TextView>(R.id.tv_ubantu_by).hide()
            if (ubuntuCount > 0) {
                view.findViewById<LottieAnimationView>(R.id.iv_ubantu).setVisible()
                view.findViewById<LottieAnimationView>(R.id.iv_ubantu).setProgress(1f)
            } else {
                view.findViewById<LottieAnimationView>(R.id.iv_ubantu).setVisible()
                view.findViewById<LottieAnimationView>(R.id.iv_ubantu).setProgress(0f)
            }
            view.findViewById<LottieAnimationView>(R.id.iv_ubantu).setOnClickListener(this)
        } else {
            view.findViewById<LottieAnimationView>(R.id.iv_ubantu).hide()
            if (ubuntuCount != 0) {
                view.findViewById<TextView>(R.id.tv_ubantu_by).setVisible()
                view.findViewById<TextView>(R.id.tv_ubantu_by).text = ubuntuCount.toString()
                view.findViewById<TextView>(R.id.tv_ubantu_by).setOnClickListener(this)
            } else {
                view.findViewById<TextView>(R.id.tv_ubantu_by).hide()
            }
        }

        // Long press always returns true, which consumes the gesture, whether or not a dialog
        // appears.
        view.findViewById<LinearLayout>(R.id.ll_main_container)?.setOnLongClickListener { view ->
            onItemLongClick(this, item, view)
        }
        view.findViewById<LinearLayout>(R.id.ll_main_container)
            ?.setOnClickListener(object : DoubleTapClickListener() {
                // A single tap posts event 283 with the answer, group, author id and feed, marked
                // as an ASK_QUESTION widget.
                override fun onSingleClick(v: View?) {
                    EventBus.postStickyTagged(
                        283,
                        GroupCommentDataModel(
                            item.id,
                            item.groupId,
                            item.answeredBy.userId,
                            item.feed,
                            CommentWidgetType.ASK_QUESTION,
                        ),
                        eventTag,
                    )
                }

                // A double tap does nothing on the viewer's own answer. Otherwise it posts event
                // 311 with the count read from emojiReactions, which is a different list from the
                // emoji list used for ubuntuCount.
                override fun onDoubleClick(v: View?) {
                    if (item.answeredBy.userId != AppUtils.getUserId()) {
                        EventBus.postStickyTagged(
                            311,
                            GroupAnswerDoubleTapModel(
                                item.id,
                                "answer",
                                item.emojiReactions?.find { it.emojiId == "EJ-2" }?.count ?: 0,
                            ),
                            eventTag,
                        )
                    }
                }
            })

        // The add-reaction text posts the same event 283 payload as a single tap on the row.
        view.findViewById<TextView>(R.id.tv_add_reaction_comment).setSafeClickListener {
            EventBus.postStickyTagged(
                283,
                GroupCommentDataModel(
                    item.id,
                    item.groupId,
                    item.answeredBy.userId,
                    item.feed,
                    CommentWidgetType.ASK_QUESTION,
                ),
                eventTag,
            )
        }
        view.findViewById<TextView>(R.id.tv_ubantu_by).setSafeClickListener {
            EventBus.postStickyTagged(
                316,
                Pair(item.id, "answer"),
                eventTag,
            )
        }
        // Applies the variables set above at once, so the row shows this item's values before it
        // is drawn, not on the next frame.
        binding.executePendingBindings()
    }

    private fun onItemLongClick(
        holder: GroupAnswerViewHolder2,
        item: GroupAnswerResponse,
        view: View,
    ): Boolean {
        // Always returns true even when showDeleteDialog shows nothing, so the long press is
        // consumed either way.
        holder.showDeleteDialog(item)
        return true
    }

    private fun showDeleteDialog(response: GroupAnswerResponse) {
        // Compares ids ignoring case, unlike the case-sensitive check in bindData. The dialog
        // appears only when the author matches the current user.
        if (response.answeredBy.userId.equals(AppUtils.getUserId(), ignoreCase = true)) {
            val dialog: AlertDialog
            val builder = AlertDialog.Builder(binding.root.context)
            val inflater =
                (binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
            val dialogLayout = inflater.inflate(R.layout.delete_layout, null)
            builder.setView(dialogLayout)
            dialog = builder.create()
            dialog.show()
            // The listener is attached after show, and only to the btCancel view of the inflated
            // layout. It is the only control here that leads to the delete event.
            dialogLayout.findViewById<TextView>(R.id.btCancel).setOnClickListener { view ->
                onDeleteClicked(response, this, dialog, view)
            }
        }
    }

    private fun onDeleteClicked(
        item: GroupAnswerResponse,
        holder: GroupAnswerViewHolder2,
        dialog: AlertDialog,
        view: View,
    ) {
        // Posts event 297 with the answer id and feed id under the holder's tag, then closes the
        // dialog.
        EventBus.postStickyTagged(297, Pair(item.id, item.feedId), holder.eventTag)
        dialog.dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_ubantu -> {
                // Toggle: from 0 it becomes 1, fills and plays the animation, and posts 311 with
                // count 0. From any other value, for example 3, it posts 311 with 3, then resets
                // to 0 and reloads the empty animation. The event always carries the count as it
                // was before the tap.
                if (ubuntuCount == 0) {
                    ubuntuCount = 1
                    itemView.findViewById<LottieAnimationView>(R.id.iv_ubantu).setProgress(1f)
                    itemView.findViewById<LottieAnimationView>(R.id.iv_ubantu).playAnimation()
                    EventBus.postStickyTagged(
                        311,
                        GroupAnswerDoubleTapModel(
                            model.id,
                            "answer",
                            0,
                        ),
                        eventTag,
                    )
                } else {
                    EventBus.postStickyTagged(
                        311,
                        GroupAnswerDoubleTapModel(
                            model.id,
                            "answer",
                            ubuntuCount,
                        ),
                        eventTag,
                    )
                    ubuntuCount = 0
                    itemView.findViewById<LottieAnimationView>(R.id.iv_ubantu).setProgress(0f)
                    itemView.findViewById<LottieAnimationView>(R.id.iv_ubantu).setAnimation(R.raw.ubuntu)
                }
            }
            // The count text posts event 309 with only the answer id, as bound in bindData for the
            // author's own answer.
            R.id.tv_ubantu_by -> {
                EventBus.postStickyTagged(
                    309,
                    model.id,
                    eventTag,
                )
            }
        }
    }
}
