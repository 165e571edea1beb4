/*
 * Shows the user's joined clubs as a horizontal list with a header, hidden until there is
 * something to show. The view passes itself to the adapter as the click handler, since it
 * implements the function type, and forwards each click to the callback set through setCallback,
 * which updateClubs requires to be set first.
 */
package com.miretra.android.view.widgets

import app.club.ui.JoinedClubsListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.repository.ClubsRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClubHorizontalListView(
    context: Context?,
    attrs : AttributeSet?
) : LinearLayout(context, attrs), KoinComponent, (JoinedClubsHeader?) -> Unit {
    private val clubsRepo by inject<ClubsRepo>()
    private val clubs = mutableListOf<JoinedClubsHeader>()
    private var adapter: JoinedClubsListAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var postHeader: TextView? = null
    private var callback: ((JoinedClubsHeader) -> Unit)? = null

    init {
        setupViews()
    }

    fun setupViews() {
        adapter = JoinedClubsListAdapter(clubs, "", this)
        inflate(context, R.layout.layout_clubs_horizontal_view, this)
        recyclerView = findViewById(R.id.recycler_clubs)
        postHeader = findViewById(R.id.tv_post_header)
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Starts hidden; only updateClubs makes it visible.
        visibility = View.GONE
    }

    fun updateClubs(clubs: List<JoinedClubsHeader>, isFromAutoJoin: Boolean?) {
        if (callback == null) {
            throw Exception("Please set callback for item click, using method - `setCallback` in ClubHorizontalListView")
        }

        // Refills the list given to the adapter in setupViews rather than swapping it, then
        // notifies the adapter to redraw.
        this.clubs.clear()
        this.clubs.addAll(clubs)
        adapter!!.notifyDataSetChanged()
        // A null isFromAutoJoin counts as false: three clubs with null show the view and header,
        // while three clubs with true, or an empty list, hide both.
        visibility = if (clubs.isNotEmpty() && isFromAutoJoin != true) View.VISIBLE else View.GONE
        postHeader!!.visibility = if (clubs.isEmpty() || isFromAutoJoin == true) View.GONE else View.VISIBLE
    }

    fun setCallback(callback: (JoinedClubsHeader) -> Unit) {
        this.callback = callback
    }

    fun onItemClick(club: JoinedClubsHeader?) {
        // When a callback is set, a null club makes the !! throw.
        callback?.invoke(club!!)
    }

    override fun invoke(p1: JoinedClubsHeader?) = onItemClick(p1)
}
