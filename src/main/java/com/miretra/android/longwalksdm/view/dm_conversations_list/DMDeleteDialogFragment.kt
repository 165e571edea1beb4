/*
 * Confirmation dialog for removing a DM conversation. newInstance stores the user id and the
 * conversation, serialized to JSON, in the fragment arguments, and onViewCreated reads them back
 * into fields. onClick then posts the id and conversation as a sticky tagged event and dismisses.
 * Every handled tap is also tracked as a popup action click. The event tag is held in the
 * companion object, so one setEventTag call applies to every instance, including one already
 * showing.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.R
import com.miretra.android.longwalksdm.data.dto.DMConversation
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.databinding2.ItemBaseBinding
import app.dispatch.EventBus
import app.analytics.events.CTPopupActionClickedEvent as PopupActionClickedEvent
import app.image.toJson2 as toJson

class DMDeleteDialogFragment : LWMasterDialogFragment(), View.OnClickListener {
    lateinit var binding: ItemBaseBinding
    private var conversation:DMConversation? = null
    private var userId = ""

    companion object {
        private val conversationArgKey = "dm_conversation"
        /**
         * Shared by all instances and read at the moment of the delete tap, so it must be set
         * before then.
         */
        private var eventTag: String = ""
        fun newInstance(userId: String, dmConversation: DMConversation): DMDeleteDialogFragment {
            val args = Bundle()
            val fragment = DMDeleteDialogFragment()
            args.putString("dmuserid", userId)
            // The conversation crosses the Bundle as a JSON string and is parsed back with Gson
            // and DMConversationTypeToken in onViewCreated.
            args.putString(getConversationArgKey(), dmConversation.toJson())
            fragment.arguments = args
            return fragment
        }

        fun setEventTag (eventTag: String) {
            this.eventTag = eventTag
        }

        fun getConversationArgKey (): String {
            return conversationArgKey
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.delete_text -> {
                PopupActionClickedEvent("Delete", "Delete", "Delete", "bottom drawer", "DM").track()
                // When the argument was missing, conversation is null and nothing is posted, but
                // the dialog still dismisses.
                conversation?.let { EventBus.postStickyTagged(1124, Pair(userId, it), eventTag) }
                dismiss()
            }

            R.id.title_text -> {
                // The title's current text is used for all three labels of the tracked event.
                val name = binding.titleText.text.toString()
                PopupActionClickedEvent(name, name, name, "bottom drawer", "DM").track()
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_delete_dialog_fragment, container, false)
        binding.timeText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument leaves the id as an empty string rather than null.
        userId = arguments?.getString("dmuserid") ?: ""

        val str = arguments?.getString(getConversationArgKey())
        conversation = str?.let { Gson().fromJson<DMConversation>(it, DMConversationTypeToken().type) }
    }

    /**
     * Carries the DMConversation type so Gson's fromJson knows what to build.
     */
    class DMConversationTypeToken: TypeToken<DMConversation>()
}
