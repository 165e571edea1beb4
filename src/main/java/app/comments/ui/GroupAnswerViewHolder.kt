/*
 * Binds one group answer row and wires its interactions, each of which posts an EventBus event
 * tagged with eventTag. bindData puts the answer on the binding and colours the author name from
 * userColors. It builds a nested reaction list from the answer and the shared
 * GroupReactionAdapterDto, then attaches long-press, single-tap, double-tap and emoji-list
 * listeners. A long press offers deletion only to the answer's author. A double tap on someone
 * else's answer posts the current count of one emoji id.
 */
package app.comments.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.CommentWidgetType
import app.binding.AppUtils
import app.comments.CommentActionListener
import app.common.DoubleTapClickListener
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.group.comments.GroupQAReactionAdapter
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.comments.ReactionAdapterDto
import com.miretra.android.flow.group.model.GroupAnswerDoubleTapModel
import com.miretra.android.flow.group.model.GroupAnswerResponse
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.lwbase.BaseRowViewHolder
import org.koin.core.component.KoinComponent

class GroupAnswerViewHolder(
    private var binding: ViewDataBinding,
    override var eventTag: String,
    private val userColors: Map<String, String>?,
    private val dto: GroupReactionAdapterDto,
    private val listener: CommentActionListener
) : BaseRowViewHolder<GroupAnswerResponse>(binding), KoinComponent {

    // Only the author of the answer may delete it
    private fun showDeleteDialog(item: GroupAnswerResponse) {
        // Compared ignoring case; for any other user the long press does nothing.
        if (item.answeredBy.userId.equals(AppUtils.getCurrentUserId(), ignoreCase = true)) {
            val dialogBuilder = AlertDialog.Builder(binding.root.context)
            val inflater =
                binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


            // Inflated with no parent because the dialog hosts the view through setView.
            val view = inflater.inflate(R.layout.delete_layout, null)
            dialogBuilder.setView(view)
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
            // Confirming posts the (answer id, feed id) pair and then closes the dialog.
            view.findViewById<TextView>(ResourceIds.tv_delete).setOnClickListener {
                EventBus.postStickyTagged(
                    297,
                    Pair(item.id, item.feedId),
                    eventTag
                )
                alertDialog.dismiss()
            }

        }
    }

    override fun bindData(pos: Int, ans: GroupAnswerResponse) {
        super.bindData(pos, ans)
        // Sets the answer on the binding before the views below are looked up and wired.
        binding.setVariable(98, ans)
        val parentView = this@GroupAnswerViewHolder.binding.root
        // No colour is set when userColors is null or has no entry for this user; an entry must be
        // a string Color.parseColor accepts, such as "#FF8800", or the call throws.
        val colorHex = userColors?.get(ans.userId)
        colorHex?.let {
            parentView.findViewById<TextView>(ResourceIds.tv_name)
                .setTextColor(Color.parseColor(it))
        }

        // A new layout manager and reaction adapter are made on every bind, so a recycled row
        // never keeps the previous answer's reactions.
        parentView.findViewById<RecyclerView>(ResourceIds.rv_reactions)
            .layoutManager = LinearLayoutManager(binding.root.context)
        // This local dto shadows the constructor field, so the group detail model and
        // detail-screen flag are read through this.dto.
        val dto = ReactionAdapterDto(
            eventTag,
            ans.id,
            true,
            "comment",
            true,
            null,
            false,
            false,
            null,
            2,
            groupId = ans.groupId,
            groupDetailModel = this.dto.groupDetailModel,
            isDetailScreen = this.dto.isDetailScreen
        )
        val reactionAdapter = GroupQAReactionAdapter(dto, userColors)
        itemView.findViewById<RecyclerView>(ResourceIds.rv_reactions).adapter = reactionAdapter
        itemView.findViewById<RecyclerView>(ResourceIds.rv_reactions).isNestedScrollingEnabled = false
        // Returning true consumes the long press.
        parentView.findViewById<LinearLayout>(R.id.ll_main_container)?.setOnLongClickListener {
            showDeleteDialog(ans)
            true
        }
        parentView.findViewById<LinearLayout>(R.id.ll_main_container)?.setOnClickListener(object :
            DoubleTapClickListener() {
            override fun onSingleClick(v: View?) {
                EventBus.postStickyTagged(
                    283,
                    GroupCommentDataModel(
                        ans.id, ans.groupId, ans.answeredBy.userId, ans.feed,
                        CommentWidgetType.ASK_QUESTION
                    ),
                    eventTag
                )
            }

            override fun onDoubleClick(v: View?) {
                // The author cannot react to their own answer by double tap.
                if (ans.answeredBy.userId != AppUtils.getCurrentUserId()) {
                    val listData = ans.emojiReactions
                    // Stays 0 when emojiReactions is null; when the list has no "EJ-2" entry, find
                    // gives null and the ?: 0 below sends 0; an entry with count 4 sends 4.
                    var emojiCount: Int? = 0
                    listData?.let {
                        emojiCount =
                            it.find { emojiData -> emojiData.emojiId == "EJ-2" }?.count
                    }
                    EventBus.postStickyTagged(
                        311,
                        GroupAnswerDoubleTapModel(
                            ans.id,
                            "answer",
                            emojiCount ?: 0
                        ),
                        eventTag
                    )
                }
            }
        })
        // A tap on the emoji list posts the answer id paired with the "answer" type.
        val targetView = parentView.findViewById<View>(ResourceIds.emoji_list)
        targetView.setSafeClickListener {
            EventBus.postStickyTagged(
                316,
                Pair(ans.id, "answer"),
                eventTag
            )
        }
        // Applies pending binding changes now rather than on the next frame, so a recycled row
        // does not briefly show the previous answer.
        binding.executePendingBindings()
    }
}
