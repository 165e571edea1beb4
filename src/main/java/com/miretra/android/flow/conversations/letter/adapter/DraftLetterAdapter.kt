/*
 * Renders a draft letter as a single row. The holder binds the model, shows its creation time and
 * tints the edit icon grey. A tap posts event 206 with the adapter's content and the group and
 * section names. Separately, getFirstAnswer reads a JSON map saved in preferences and returns its
 * first answer.
 */
package com.miretra.android.flow.conversations.letter.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding3.PastConversationItemBinding
import app.dispatch.postEventForTag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.conversations.model.PastConversationModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class DraftLetterAdapter(
    override var contentData: PastConversationModel?,
    override var eventTag: String,
    var groupName: String?, var sectionName: String?
) : BaseSingleRowAdapter<PastConversationModel>() {

    override val layoutId: Int get() {
        return R.layout.item_draft_letter
    }

    override fun getItemViewType(position: Int): Int {
        return 133
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun createAndReturnRowViewHolder(
        dataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<PastConversationModel> {
        // The cast requires item_draft_letter to produce a PastConversationItemBinding, or it
        // throws ClassCastException.
        return ConversationHeaderViewHolder(dataBinding as PastConversationItemBinding)
    }

    inner class ConversationHeaderViewHolder(dataBinding: ViewDataBinding) : BaseRowViewHolder<PastConversationModel>(dataBinding) {
         var binding: ViewDataBinding = dataBinding

        override fun bindData(id: Int, data: PastConversationModel) {
            super.bindData(id, data)
            binding.setVariable(98, data)
            // createdAt must be non-null epoch milliseconds. It is formatted in the device's
            // default time zone, for example "09:05 PM, 03 Mar".
            val sdfTime = SimpleDateFormat("hh:mm aa, dd MMM", Locale.US)
            val modifiedTime = sdfTime.format(Date(data.createdAt!!))
            binding.root.findViewById<TextView>(R.id.tv_date).text = modifiedTime
            binding.root.findViewById<TextView>(R.id.edit_image).backgroundTintList = ColorStateList.valueOf(
                binding.root.resources.getColor(
                    R.color.line_grey
                )
            )
            // Applies the bound values right away, so the row shows the new data when it is drawn.
            binding.executePendingBindings()


            binding.root.setOnClickListener {
                // The payload carries the adapter's contentData, not the data passed to bindData.
                this.postEventForTag(
                    206,
                    Triple(contentData, groupName, sectionName)
                )
            }
        }
    }


     fun getFirstAnswer(id : String, qId : String?): String? {

        // The key joins the prefix, id and qId with no separators, so id "a1" and qId "q2" read
        // "PATH_a1q2". A null qId is appended as the text "null".
        val savedValues = AppPrefs.getString(
            "PATH_" + id + qId)
        // An empty stored string returns null. Otherwise the JSON is parsed as a string-to-string
        // map and answer_0 is returned, or null if that key is absent.
        if (!savedValues.isEmpty()) {
            val listType = object : TypeToken<HashMap<String, String>>() {
            }.type
            val textResult = Gson().fromJson<HashMap<String, String>>(savedValues, listType)
            return textResult["answer_0"]
        }
        else return null
    }
}
