/*
 * Turns a fixed list of ClubInfo into ClubViewHolder rows, one per entry, and gives every holder
 * the same join callback. The list is held by reference, so when a caller changes an entry's cta
 * and notifies that item, the new state appears on rebind.
 */
package com.miretra.android.flow.clubs.ui.dialogs.other_user_clubs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.UserClubItemBinding
import com.miretra.android.appdata.dto.response.clubs.ClubInfo

class ClubsAdapter(private val clubs: List<ClubInfo>, private val joinCallback: (String) -> Unit) : RecyclerView.Adapter<ClubViewHolder>() {
    override fun onBindViewHolder(holder: ClubViewHolder, position: Int) {
        holder.bind(clubs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubViewHolder {
        val binding = UserClubItemBinding.inflate(LayoutInflater.from(parent.context))
        val holder = ClubViewHolder(binding, joinCallback)
        return holder
    }

    override fun getItemCount(): Int {
        return clubs.size
    }
}
