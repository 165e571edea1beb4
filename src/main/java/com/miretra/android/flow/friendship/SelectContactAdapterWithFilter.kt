/*
 * Shows a list of synced contacts in a RecyclerView and narrows it as a query is typed. The
 * adapter keeps the full list it was given and a filtered list. Every item count, bind and click
 * reads the filtered list. ValueFilter builds a new filtered list from the full one, and
 * publishResults swaps it in and redraws the rows. Each row shows the contact's name with either a
 * circle-cropped profile image or initials, and a tap on the row passes that row's contact to the
 * listener.
 */
package com.miretra.android.flow.friendship

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto

class SelectContactAdapterWithFilter(private val context: Context, private val contactList: List<SyncContactDetailDto>,
                                     val listener: ContactsAdapterListener): RecyclerView.Adapter<SelectContactAdapterWithFilter.MyViewHolder>(), Filterable{

    /**
     * Created in init, so getFilter normally returns this same instance rather than building a new
     * one.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Starts as the full list, so all contacts show before any query is typed.
     */
    var contactListFiltered: List<SyncContactDetailDto> = contactList

    init {
        this.contactListFiltered = contactList
        this.valueFilter = ValueFilter()
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
            return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults: FilterResults = FilterResults()

            val filterString = constraint.toString()
            val filtered: List<SyncContactDetailDto>
            // An empty query brings back the whole list.
            if (filterString.isEmpty()) {
                filtered = contactList
            } else {
                val resultList = ArrayList<SyncContactDetailDto>()
                for (row in contactList) {
                    // The name match ignores case because both sides are lowercased, so "jo"
                    // matches "John Smith". The number match is a plain substring test, so "555"
                    // matches any number that contains 555.
                    if (row.fullName.lowercase().contains(filterString.lowercase()) || row.number.contains(filterString)) {
                        resultList.add(row)
                    }
                }
                filtered = resultList
            }
            filterResults.values = filtered
            return filterResults
        }

        /**
         * Replacing the list and calling notifyDataSetChanged redraws every row, since no per-item
         * change is reported.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            contactListFiltered = results.values as ArrayList<SyncContactDetailDto>
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view){
        var name : TextView
        var thumbName : TextView
        var thumbImage : ImageView
        var cl_contact_list : ConstraintLayout

        init {
            name = view.findViewById(R.id.tv_contact_name)
            thumbName = view.findViewById(R.id.tv_contact_text)
            thumbImage = view.findViewById(R.id.iv_contact_img)
            cl_contact_list = view.findViewById(R.id.cl_contact_list)
            // The contact is looked up at click time through adapterPosition, so after a filter
            // change a tap goes to the contact now shown in that row.
            cl_contact_list.setOnClickListener { listener.onContactSelected(contactListFiltered[adapterPosition]) }
        }
    }

    override fun getItemCount(): Int {
        return contactListFiltered.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val contact = contactListFiltered[position]
        holder.name.text = contact.fullName
        // With a usable URL the image is shown, and the initials view is made INVISIBLE so it
        // still keeps its space in the layout.
        if(contact.profileImageURL != null && contact.profileImageURL != ""){
            holder.thumbImage.visibility = View.VISIBLE
            holder.thumbName.visibility = View.INVISIBLE
            Glide.with(context).load(contact.profileImageURL).apply(RequestOptions().circleCrop()).into(holder.thumbImage)
        }else{
            if(contact.fullName.isNotEmpty()){
                var initial : StringBuilder = StringBuilder()
                // The first initial keeps the name's own case, while the second one is uppercased.
                initial.append(contact.fullName[0])
                // Second initial is the character after the first space, if there is one
                var index = 0
                // Stops at the first space, or at the end of the name if there is no space.
                while (index < contact.fullName.length && contact.fullName[index] != ' ') {
                    index++
                }
                // For "mary jane" the index stops at 4 and 'J' is added, giving "mJ". For "Cher"
                // or "Ann " nothing follows a space, so only one initial is shown.
                if(index+1 < contact.fullName.length)
                    initial.append(contact.fullName[index+1].uppercaseChar())
                holder.thumbName.visibility = View.VISIBLE
                holder.thumbImage.visibility = View.GONE
                holder.thumbName.text = initial.toString()
            } else {
                // A contact with no name and no image gets an empty initials circle.
                holder.thumbName.visibility = View.VISIBLE
                holder.thumbImage.visibility = View.GONE
                holder.thumbName.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.view_contact_list, parent, false)
        return MyViewHolder(binding)
    }

    interface ContactsAdapterListener {
        fun onContactSelected(contact: SyncContactDetailDto)
    }
}
