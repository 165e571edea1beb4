/*
 * Lists profile user guides as rows. A tap on an unfinished guide becomes a dispatched event plus
 * a click analytics event. The container passes in the guides, the journal day data and the
 * completed count. Each UserGuideViewHolder styles the card frame and call-to-action view of its
 * row: open guides get their default look back and finished ones are greyed out. Holders are
 * reused across rows, so every bind sets the look again instead of relying on the state left by
 * the last one.
 */
package app.home.cards

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import analytics.Screen
import analytics.events3.UserGuideClickedEvent
import app.analytics.events5.JournalEventData
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.home.UserGuide
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

internal class UserGuideAdapter(
    override var eventTag: String,
    private val userGuides: List<UserGuide>,
    val journalEventData: JournalEventData,
    val completedCount: Int
) : BaseDataBindingAdapter<UserGuide>() {

    /**
     * Hands the guides to the base adapter at construction, so the rows are there as soon as the
     * adapter is attached.
     */
    init {
        this.data = userGuides
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<UserGuide> {
        return UserGuideViewHolder(eventTag, viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.user_guide_item
    }

    internal inner class UserGuideViewHolder(override var eventTag: String, private val binding: ViewDataBinding) :
        BaseRowViewHolder<UserGuide>(binding) {

        /**
         * These are read once, when the holder is created and before any bind changes them, so
         * they keep the layout's own foreground and tint. A later bind of an unfinished guide
         * restores them after the holder has shown a completed one.
         */
        private val defaultCardForeground =
            binding.root.findViewById<FrameLayout>(ResourceIds.fl_guide_card).foreground
        private val defaultCtaTint =
            binding.root.findViewById<TextView>(ResourceIds.cta).backgroundTintList

        override fun bindData(position: Int, item: UserGuide) {
            super.bindData(position, item)
            if (!item.completed) {

                val actionTextView = binding.root.findViewById<TextView>(ResourceIds.cta)
                binding.root.findViewById<FrameLayout>(ResourceIds.fl_guide_card).foreground = defaultCardForeground
                actionTextView.backgroundTintList = defaultCtaTint
                actionTextView.setSafeClickListener {
                    // Maps the guide type to an event code. A type that matches none of these
                    // values posts nothing, but the click is still tracked below. profilePhoto and
                    // profileCompletion share code 139 and differ only by the ARG_IMAGE_UPDATE
                    // payload.
                    when (item.type) {
                        "profilePhoto" -> {
                            postEventForTag(this@UserGuideViewHolder, 139, "ARG_IMAGE_UPDATE")
                        }
                        "addShortBio" -> {
                            postEventForTag(this@UserGuideViewHolder, 34, null)
                        }
                        "invite" -> {
                            postEventForTag(this@UserGuideViewHolder, 1031, null)
                        }
                        "startConversation" -> {
                            postEventForTag(this@UserGuideViewHolder, 204, null)
                        }
                        "sharePath" -> {
                            postEventForTag(this@UserGuideViewHolder, 141, null)
                        }
                        "enableNotification" -> {
                            postEventForTag(this@UserGuideViewHolder, 140, null)
                        }
                        "enableReminder" -> {
                            postEventForTag(this@UserGuideViewHolder, 110, null)
                        }
                        "profileCompletion" -> {
                            postEventForTag(this@UserGuideViewHolder, 139, null)
                        }
                    }


                    // Tracks each tap on an open guide with the journal day values, the completed
                    // count fixed when this adapter was made, the guide type and the row position
                    // captured at bind time.
                    UserGuideClickedEvent(journalEventData.day,
                            journalEventData.currentDay,
                            completedCount,
                            item.type,
                            position,
                            Screen.PROFILE
                    ).track()
                }
            } else {
                // Completed guides are greyed out and no longer clickable
                binding.root.findViewById<FrameLayout>(ResourceIds.fl_guide_card).foreground =
                    ColorDrawable(binding.root.resources.getColor(R.color.white_60))
                // These colours replace the defaults saved above until an unfinished guide is
                // bound to this holder again.
                binding.root.findViewById<TextView>(ResourceIds.cta).backgroundTintList =
                    ColorStateList.valueOf(binding.root.resources.getColor(R.color.marine_opacity_40))
                binding.root.findViewById<TextView>(ResourceIds.cta).isClickable = false


            }


        }
    }
}
