/*
 * A horizontal list of joined clubs that stays hidden until it has data. It passes itself to
 * JoinedClubsAdapter as the item-click function, and invoke forwards each click to the callback
 * registered with setCallback. setCallback must be called before setClubs, which refills the list,
 * refreshes the adapter and toggles the view and header visibility.
 */
package com.miretra.android.view.widgets

import app.club.ui.JoinedClubsAdapter
import android.annotation.SuppressLint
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

/**
 * Implements the function type so the adapter can call this view directly as its click handler.
 */
class NewClubHorizontalListView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs),
    (JoinedClubsHeader?, Int) -> Unit , KoinComponent {

    private var recyclerView: RecyclerView? = null
    private var adapter: JoinedClubsAdapter? = null
    private val clubList: MutableList<JoinedClubsHeader> = mutableListOf()
    private val clubsRepo: ClubsRepo by inject()
    private var headerText: TextView? = null
    private var itemClickCallback: ((JoinedClubsHeader, Int) -> Unit)? = null

    init {
        setupViews()
    }

    /**
     * Starts GONE, so nothing shows before setClubs supplies a non-empty list.
     */
    fun setupViews() {
        adapter = JoinedClubsAdapter(clubList,"", this)
        inflate(context, R.layout.layout_clubs_horizontal_revamp_ui, this)
        recyclerView = findViewById(R.id.recycler_clubs)
        headerText = findViewById(R.id.tv_post_header)
        recyclerView!!.adapter = adapter
        recyclerView!!.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        this.visibility = View.GONE
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setClubs(clubs: List<JoinedClubsHeader>, dontCreate: Boolean? = false) {
        if(itemClickCallback == null)
            throw Exception("Please set callback for item click, using method - `setCallback` in ClubHorizontalListView")

        // Refills the same list object the adapter was built with, rather than replacing it, and
        // then notifies the adapter.
        clubList.clear()
        clubList.addAll(clubs)
        adapter!!.notifyDataSetChanged()
        this.visibility = if (clubs.isNotEmpty() && dontCreate != true) View.VISIBLE else View.GONE
        headerText!!.setVisibility(if(clubs.isEmpty() || dontCreate == true) View.GONE else View.VISIBLE)
    }

    fun setCallback(callback : ((JoinedClubsHeader, Int) -> Unit)){
        this.itemClickCallback = callback
    }

    /**
     * A null header from the adapter makes the !! throw NullPointerException.
     */
    override fun invoke(header: JoinedClubsHeader?, position: Int) {
       itemClickCallback?.invoke(header!!, position)
    }

    fun notifyDataChanged() { adapter!!.notifyDataSetChanged() }

}
