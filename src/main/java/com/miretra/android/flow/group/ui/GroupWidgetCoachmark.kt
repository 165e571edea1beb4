/*
 * Inflates a fixed coachmark layout into this RelativeLayout on construction. bindActions then
 * fills the title, subtitle and footer with fixed text, shows the overlay and wires the container
 * and close button. Child views are found through findCachedView, which stores each hit by id.
 * Closing only hides the overlay, so bindActions can show it again.
 */
package com.miretra.android.flow.group.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.miretra.android.R
import ids.ViewIds

class GroupWidgetCoachmark constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private val viewContext: Context = context
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        removeAllViews()

        // With a null parent the XML root's layout params are dropped, and addView assigns default
        // ones.
        val root = inflater.inflate(R.layout.group_widget_feed_coachmark, null)
        addView(root)
    }

    private fun hideOnClose(coachmark: GroupWidgetCoachmark, view: View) {
        coachmark.visibility = View.GONE
    }

    fun bindActions(clickListener: View.OnClickListener) {
        setTitleText("Toolkit")
        setSubTitleText("Select a tool to engage with your group & get close!")
        setFooterCTAText("GOT IT")
        visibility = View.VISIBLE
        // The container must exist in the inflated layout and be a RelativeLayout, or the cast
        // throws.
        val label = findCachedView(ViewIds.coachmarkContainer) as RelativeLayout
        label.setOnClickListener(clickListener)
        findCachedView(ViewIds.closeButton)!!.setOnClickListener { hideOnClose(this, it) }
    }

    // Shows the text, or hides the view when the text is null or blank.
    fun setTextOrHide(textview: TextView, s: String?) {
        if(s != null && s.isNotBlank()) {
            textview.text = s
            textview.visibility = View.VISIBLE
        }
        else {
            textview.visibility = View.GONE
        }
    }

    private fun setFooterCTAText(s: String?) {
        val label = findCachedView(ViewIds.tvHeaderCta) as TextView
        setTextOrHide(label, s)
    }

    private fun setSubTitleText(s: String?) {
        val label = findCachedView(ViewIds.tvSubTitle) as TextView
        setTextOrHide(label, s)
    }

    private fun setTitleText(s: String?) {
        val label = findCachedView(ViewIds.tvHeaderTitle) as TextView
        setTextOrHide(label, s)
    }

    // Looks up a child view once and keeps it for later calls.
    fun findCachedView(resId: Int): View? {
        // A missing id returns null from this function before anything is stored, so a later call
        // searches again instead of caching the miss.
        return viewCache.getOrPut(resId) { findViewById(resId) ?: return null }
    }
}
