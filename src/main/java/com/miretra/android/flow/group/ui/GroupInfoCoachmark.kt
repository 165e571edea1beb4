/*
 * Custom RelativeLayout that inflates the group-info coachmark layout into itself. The show method
 * fills the title, subtitle and footer text and makes the view visible. It then sends taps on the
 * group-info area to the caller's listener and hides the coachmark when the overlay is tapped.
 * Child views are found through an id cache.
 */
package com.miretra.android.flow.group.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.miretra.android.R
import com.miretra.android.R.id as ResourceIds

class GroupInfoCoachmark(context: Context, set: AttributeSet?) : RelativeLayout(context, set) {

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var mContext: Context = context
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    init {
        inflateContent()
    }

    private fun inflateContent() {
        // Clears existing children first, so the view holds only the one inflated layout.
        removeAllViews()
        inflater.inflate(R.layout.group_info_coachmark, null).also {
            addView(it)

        }
    }

    private fun GroupInfoCoachmark.hideOnClick(view: View) {
        visibility = View.GONE
    }

    fun show(clickListener: View.OnClickListener) {
        setTitleText("Group Info")
        setSubTitleText("Tap here to edit group name, add members or change group photo.")
        setFooterCTAText("GOT IT")
        visibility = View.VISIBLE

        (findCachedView(ResourceIds.rl_group_info) as RelativeLayout).setOnClickListener(clickListener)

        // Tapping the overlay sets this whole coachmark to GONE, whichever view received the tap.
        findCachedView(ResourceIds.coachmark_overlay)!!.setOnClickListener {
            this@GroupInfoCoachmark.hideOnClick(it)
        }
    }

    fun TextView.setTextOrHide(textName: String?) {
        // Null, empty or whitespace-only text hides the view instead of leaving a blank gap.
        if (textName.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            text = textName
            visibility = View.VISIBLE
        }
    }

    private fun setFooterCTAText(textName: String?) {
        (findCachedView(ResourceIds.tv_header_cta) as TextView).setTextOrHide(textName)
    }

    private fun setSubTitleText(textName: String?) {
        (findCachedView(ResourceIds.tv_sub_title) as TextView).setTextOrHide(textName)
    }

    private fun setTitleText(textName: String?) {
        (findCachedView(ResourceIds.tv_header_title) as TextView).setTextOrHide(textName)
    }

    fun findCachedView(viewId: Int): View? {
        // Only views that were found get cached, so an id absent from the layout is searched again
        // on every call. The callers' casts and !! then throw for it.
        return viewCache[viewId] ?: findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
