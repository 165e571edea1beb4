/*
 * Binds a feedback row with five heart icons and a share button, acting as the click handler for
 * all of them. bindData rebuilds the heart list in left-to-right order each time, so a heart's
 * index in that list is its rating minus one. Tapping a heart fills it and every heart before it,
 * empties the rest and enables the share button. Tapping share posts the rating and the feedback
 * text as a sticky event tagged with eventTag.
 */
package com.miretra.android.flow.conversations.vh

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.common.SafeClickListener2
import app.common.setSafeClickHandler
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.FeedbackConversationDto
import com.miretra.android.lwbase.BaseRowViewHolder

class FeedbackViewHolder(
    override var eventTag: String, private val viewDataBinding: ViewDataBinding
) : BaseRowViewHolder<FeedbackConversationDto>(viewDataBinding), SafeClickListener2 {



    /**
     * Ordered heart views whose index order defines the rating; the list is cleared on every bind
     * because the holder is reused for other rows.
     */
    private val listOfHeart = arrayListOf<ImageView>()
    /**
     * Zero-based index of the last tapped heart, not the rating itself; share adds one.
     */
    private var selectedHearts = 0

    override fun onSafeClick(view: View?) {
        view?.let {
            when (view.id) {
                R.id.iv_heart_1,
                R.id.iv_heart_2,
                R.id.iv_heart_3,
                R.id.iv_heart_4,
                R.id.iv_heart_5,
                -> {
                    selectHeartUpTo(view)
                    updateShareButton(true)
                }

                R.id.btn_share -> {
                    // Payload is (rating, text): with the third heart tapped selectedHearts is 2,
                    // so the first value is 3.
                    EventBus.postStickyTagged(
                        152,
                        Pair(
                            selectedHearts + 1,
                            viewDataBinding.root.findViewById<EditText>(ResourceIds.feedback_input).text.toString()
                        ),
                        eventTag
                    )
                }
            }
        }
    }


    private fun selectHeartUpTo(view: View) {
        // indexOf gives the position the view was added at in bindData, e.g. 0 for iv_heart_1 and
        // 4 for iv_heart_5.
        selectedHearts = listOfHeart.indexOf(view)
        for (i in 0 until listOfHeart.size) {
            if (i <= selectedHearts) {
                listOfHeart.get(i).setImageDrawable(view.context.getDrawable(R.drawable.ic_heart_filled))
            } else {
                listOfHeart.get(i).setImageDrawable(view.context.getDrawable(R.drawable.ic_heart_empty))
            }
        }
    }

    private fun updateShareButton(enableStatus: Boolean) {
        viewDataBinding.root.findViewById<Button>(ResourceIds.btn_share).apply {
            this.isEnabled = enableStatus
            this.isClickable = enableStatus
            // Tint tracks the enabled state so the button looks disabled whenever it cannot be
            // clicked.
            this.backgroundTintList = if (enableStatus) {
                ColorStateList.valueOf(
                    this.context.resources.getColor(
                        R.color.colorPrimaryCta
                    )
                )
            } else {
                ColorStateList.valueOf(this.context.resources.getColor(R.color.brown_grey))
            }
        }
    }


    override fun bindData(position: Int, item: FeedbackConversationDto) {
        super.bindData(position, item)

        listOfHeart.clear()
        val heart1: ImageView = viewDataBinding.root.findViewById(ResourceIds.iv_heart_1)
        listOfHeart.add(heart1)

        val heart2: ImageView = viewDataBinding.root.findViewById(ResourceIds.iv_heart_2)
        listOfHeart.add(heart2)

        val heart3: ImageView = viewDataBinding.root.findViewById(ResourceIds.iv_heart_3)
        listOfHeart.add(heart3)

        val heart4: ImageView = viewDataBinding.root.findViewById(ResourceIds.iv_heart_4)
        listOfHeart.add(heart4)

        val heart5: ImageView = viewDataBinding.root.findViewById(ResourceIds.iv_heart_5)
        listOfHeart.add(heart5)

        heart1.setSafeClickHandler(this)
        heart2.setSafeClickHandler(this)
        heart3.setSafeClickHandler(this)
        heart4.setSafeClickHandler(this)
        heart5.setSafeClickHandler(this)


        viewDataBinding.root.findViewById<Button>(ResourceIds.btn_share)
            .setSafeClickHandler(this)
    }
}
