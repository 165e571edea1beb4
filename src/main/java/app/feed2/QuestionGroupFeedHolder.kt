/*
 * Binds a group question feed item and turns taps into tagged sticky events on the event bus,
 * switching the card between two states based on addAnswer. When addAnswer is false, the answers
 * list is shown through a reaction adapter and tapping the card opens the detail model. When it is
 * true, the list is hidden and the add-answer prompt is shown, with text that depends on whether
 * anyone has answered yet. A double tap posts a reaction only while a counter seeded from the
 * item's emoji data is zero, and a long press opens the delete dialog.
 */
package app.feed2

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.getStringFromResource
import app.binding.setVisible
import app.common.DoubleTapClickListener
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.group.comments.GroupReactionAdapter
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.GroupReactionAdapterDto
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.lwcore.model.AnsweredBy
import org.koin.core.component.KoinComponent

class QuestionGroupFeedHolder(
    private var binding: ViewDataBinding,
    private val id: String,
    private val createdByUserId: String,
    override var eventTag: String,
    private val extras:Map<String,String>?
) : BaseFeedHolder<QuestionGroupFeedModel>(binding,"question"), KoinComponent {


    /**
     * Returning true consumes the long press, so the click listeners on the same view do not also
     * fire.
     */
    private fun handleLongPress(view: View): Boolean {
        Log.i("tag", "is longress: ")
        showDeleteDialog()
        return true // long click consumed
    }

    override fun bindData(position: Int, item: QuestionGroupFeedModel) {
        super.bindData(position, item)
        // binding variable id of the item
        binding.setVariable(98,item)
        feedId = item.id
        // Count of the emoji with id "EJ-2", or 0 when the list is null or has no such entry; for
        // example, an entry with count 3 gives 3.
        val emojiCount = item.emoji?.let { emojs ->
            emojs.firstOrNull { emoji -> emoji.id == "EJ-2" }?.count
        }?:0


        // Seeds the double-tap guard, so an item that already has a nonzero count never posts
        // another reaction.
        clickCount = emojiCount
        val emojis= (item.emoji)?.toMutableList()



        // Built once per bind and captured by both the single-tap and whole-card handlers, so both
        // post the same model for this item.
        val groupDetailModel=GroupDetailModel(AnsweredBy(item.answeredBy.userId,item.answeredBy.profile), true,item.timestamp,item.id,item.groupId,item.template,emojis,"question", item.feed)

        val view= binding.root
        // Nullable lookup, so layouts without this view simply skip the listener.
        view.findViewById<TextView?>(R.id.tv_add_answer)?.setSafeClickListener {
              EventBus.postStickyTagged(282, item,eventTag)
          }



          view.findViewById<ConstraintLayout?>(R.id.cl_inner)?.setOnClickListener(object :
              DoubleTapClickListener() {
              override fun onDoubleClick(v: View?) {
                          // Posts only for an item in the answered state that was not created by
                          // the current user, and only while the guard is zero; incrementing it
                          // blocks repeat double taps on this binding.
                          if(item.addAnswer==false&&getCreatorId()!= AppUtils.getCurrentUserId()&& clickCount ==0) {
                              clickCount = clickCount + 1
                              EventBus.postStickyTagged(304, Pair(feedId, "question"),eventTag)
                          }
              }

              override fun onSingleClick(v: View?) {
                // In the add-answer state, a tap posts the item itself, the same event as the
                // add-answer prompt; otherwise it opens the detail model.
                if(item.addAnswer==true) {
                    EventBus.postStickyTagged(282, item,eventTag)
                }
                else{
                    EventBus.postStickyTagged(285, groupDetailModel,eventTag)
                }
              }


          })
        view.findViewById<ConstraintLayout?>(R.id.cl_inner)?.setOnLongClickListener {
            handleLongPress(it)
        }



           // Answered state: the answers list replaces the prompt, the friends row and the
           // answered-by message.
           if(item.addAnswer==false) {
                   view.findViewById<RecyclerView>(ResourceIds.recyclerViewAnswer).setVisible()
                   view.findViewById<RecyclerView>(ResourceIds.recyclerViewAnswer).layoutManager = LinearLayoutManager(view.context)
              // The adapter receives extras as the user colour map and the shared detail model, so
              // its rows can open the same detail.
              val reactionAdapterDto = GroupReactionAdapterDto(
                  eventTag,
                  item.id,
                  true,
                  "comment",
                  true,
                  null, false,
                  false,
                  null,
                  2,
                  userColorHashMap = extras,
                  groupDetailModel = groupDetailModel
              )
              val reactionAdapter= GroupReactionAdapter(reactionAdapterDto, eventTag)
                   itemView.findViewById<RecyclerView>(ResourceIds.recyclerViewAnswer).adapter = reactionAdapter
                   itemView.findViewById<RecyclerView>(ResourceIds.recyclerViewAnswer).isNestedScrollingEnabled = false
                   val ansPrompt=view.findViewById<TextView>(ResourceIds.tvAddAnswer)
                   ansPrompt.hide()
                   view.findViewById<RecyclerView>(ResourceIds.rlFriends).hide()
                   view.findViewById<TextView>(ResourceIds.tvAnsweredByMsg).hide()
                   // In this state the whole card also opens the detail model.
                   view.setSafeClickListener {
                       EventBus.postStickyTagged(285, groupDetailModel,eventTag)

                   }



           } else{
               // A recycled view may still carry the answered-state card listener, so it is
               // cleared and the card made non-clickable.
               view.findViewById<TextView>(ResourceIds.tvAddAnswer).setVisible()
               view.setOnClickListener(null)
               view.isClickable = false

               view.findViewById<RecyclerView>(ResourceIds.recyclerViewAnswer).hide()
               // A null or empty answeredByUsers list hides the friends row and shows the plain
               // add-your-answer text.
               if(item.answeredByUsers.isNullOrEmpty()){
                   view.findViewById<RecyclerView>(ResourceIds.rlFriends).hide()
                   view.findViewById<TextView>(ResourceIds.tvAnsweredByMsg).hide()
                   view.findViewById<TextView>(ResourceIds.tvAddAnswer).text=getStringFromResource(R.string.add_your_answer)
               }else{
                   view.findViewById<RecyclerView>(ResourceIds.rlFriends).setVisible()
                   view.findViewById<TextView>(ResourceIds.tvAnsweredByMsg).setVisible()
                   view.findViewById<TextView>(ResourceIds.tvAddAnswer).text="SHARE TO REVEAL"
               }
           }

        // Applies the new binding variable immediately, instead of waiting for the next frame, so
        // the recycled view never shows the previous item.
        binding.executePendingBindings()
    }

    override fun getCreatorId(): String {
        return createdByUserId
    }





}
