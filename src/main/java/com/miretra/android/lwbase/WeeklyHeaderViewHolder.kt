/*
 * Row holder for one week header that binds the week theme through the base class. In
 * non-interactive mode it also binds the selected flag, sends clicks on the title, image and card
 * to the listener with the current adapter position, and drives an update indicator from a
 * per-week live Boolean. The previous bind's update observer is removed before a new one is added,
 * so a recycled row follows only its current week.
 */
package com.miretra.android.lwbase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.SafeClickListener2 as SafeClickListener
import app.common.setSafeClickHandler
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.data.firebase.FirebaseSourcesNew

class WeeklyHeaderViewHolder(
    private val viewDataBinding: ViewDataBinding,
    private val listener: (WeeklyHeader, position: Int) -> Unit,
    private val compact: Boolean,
    private val interactive: Boolean
) : BaseRowViewHolder<WeeklyHeader>(viewDataBinding) {

    private var removeWeeksObserver: (() -> Unit)? = null

    override fun bindData(position: Int, item: WeeklyHeader) {

        super.bindData(position, item)

        // Interactive rows skip all of the extra binding, click handling and update observation
        // below.
        if (!interactive) {

            // 119 is the binding variable id of the selected state
            viewDataBinding.setVariable(119, item.selected)

            val v = viewDataBinding.root.findViewById<TextView>(ResourceIds.weekTitle)

            v.setOnClickListener { notifyItemClicked(item) }

            for (validView in listOf(v,
                viewDataBinding.root.findViewById<ImageView>(ResourceIds.weekImage),
                viewDataBinding.root.findViewById<ConstraintLayout>(ResourceIds.weekCard))) {

                validView.setSafeClickHandler(object : SafeClickListener {

                    override fun onSafeClick(clickedView: View) {

                        notifyItemClicked(item)
                    }
                })
            }

            viewDataBinding.root.findViewById<ImageView>(ResourceIds.weekImage).clipToOutline = true;

            removeWeeksObserver?.invoke()
            removeWeeksObserver = null
            val weeksUpdate = FirebaseSourcesNew.getWeeksUpdate(item.weekId)
            val weeksObserver = Observer<Boolean> {

                // true shows the indicator; false hides it with GONE, which also frees its layout
                // space.
                if (it) {

                    viewDataBinding.root.findViewById<View>(ResourceIds.updateIndicator).visibility = View.VISIBLE

                } else {

                    viewDataBinding.root.findViewById<View>(ResourceIds.updateIndicator).visibility = View.GONE
                }
            }
            weeksUpdate.observeForever(weeksObserver)
            removeWeeksObserver = { weeksUpdate.removeObserver(weeksObserver) }
        }
    }

    /**
     * The base bindData binds this weekTheme, not the whole header, to the item variable.
     */
    override fun map(item: WeeklyHeader): Any = item.weekTheme

    private fun notifyItemClicked(item: WeeklyHeader) {
        val pos = adapterPosition
        // A click that arrives while the holder has no adapter position is dropped rather than
        // reported as position -1.
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        listener(item, pos)
    }
}
