/*
 * Shows a single Reviews row that holds a nested vertical list of reviews, which can be collapsed
 * and expanded. Each bind puts the item into the row's data binding and gives the nested
 * RecyclerView a new ConversationReviewInnerAdapter over item.data. It then shows or hides the
 * list, the rating layout and the view-all text from item.isCollapsed. The collapsed flag lives on
 * the Reviews item itself, so it outlasts rebinding; a tap flips it, updates the views and asks
 * this adapter to redraw.
 */
package com.miretra.android.flow.conversations.adapters

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.show as visible
import app.common.hide
import app.common.setSafeClickListener
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.data.model.conversations.Reviews
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ConversationReviewAdapter(
    override var contentData: Reviews?,
    override var eventTag: String
) : BaseSingleRowAdapter<Reviews>() {

    /**
     * Declared inner so the click handler can reach the enclosing adapter instance.
     */
    inner class ReviewViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<Reviews>(binding) {
        override fun bindData(position: Int, item: Reviews) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            // Held under its own name so the click handler below notifies this outer adapter, not
            // the nested list's adapter.
            val adapter = this@ConversationReviewAdapter
            binding.root.apply {
                // The layout manager and inner adapter are rebuilt on every bind, so the nested
                // list always reflects the current item.data.
                findViewById<RecyclerView>(ResourceIds.rvReview).apply {
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                    this.adapter =
                        ConversationReviewInnerAdapter(
                            eventTag= eventTag,
                            item.data
                        )
                }
                // Collapsed hides the list and the rating layout and leaves only the view-all
                // text; expanded is the reverse. The tvMoreReview view is not touched here.
                if (item.isCollapsed){
                    findViewById<RecyclerView>(ResourceIds.rvReview).hide()
                    findViewById<TextView>(ResourceIds.tvViewAll).visible()
                    findViewById<ConstraintLayout>(ResourceIds.ratingLayout).hide()
                }else{
                    findViewById<ConstraintLayout>(ResourceIds.ratingLayout).visible()
                    findViewById<TextView>(ResourceIds.tvViewAll).hide()
                    findViewById<RecyclerView>(ResourceIds.rvReview).visible()
                }

                // Each of these views toggles between the collapsed and expanded review list
                listOf(
                    findViewById<TextView>(ResourceIds.tvViewAll),
                    findViewById<TextView>(ResourceIds.tvMoreReview),
                    findViewById<ConstraintLayout>(ResourceIds.ratingLayout)
                ).forEach {
                    it.setSafeClickListener {
                        // The flag is flipped on the item rather than in the holder, so the choice
                        // is kept when this row is bound again.
                        item.isCollapsed = !item.isCollapsed
                        if (item.isCollapsed){
                            findViewById<RecyclerView>(ResourceIds.rvReview).hide()
                            findViewById<TextView>(ResourceIds.tvViewAll).visible()
                            findViewById<ConstraintLayout>(ResourceIds.ratingLayout).hide()
                        }else{
                            findViewById<ConstraintLayout>(ResourceIds.ratingLayout).visible()
                            findViewById<TextView>(ResourceIds.tvViewAll).hide()
                            findViewById<RecyclerView>(ResourceIds.rvReview).visible()
                        }
                        // A full refresh rebinds the row, which runs the visibility check above
                        // again from the new flag.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            binding.executePendingBindings()
        }
    }

    override val layoutId: Int =
        R.layout.conversation_review_vertical_list_layout

    override fun getLayoutId(position: Int): Int = layoutId

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<Reviews> =
        ReviewViewHolder(viewDataBinding)

    /**
     * Fixed view type for this adapter's one row, whatever the position.
     */
    override fun getItemViewType(position: Int): Int = 189
}
