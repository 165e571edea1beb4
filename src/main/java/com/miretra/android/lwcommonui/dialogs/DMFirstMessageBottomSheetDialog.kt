/*
 * Shows the first message of a direct-message conversation request in a bottom sheet and lets the
 * user accept, deny, ignore or close it. The conversation arrives as a JSON argument, which
 * onCreateView parses. onViewCreated fills the views through bindConversation and wires the
 * buttons. Each button logs an analytics event and posts a sticky tagged event to EventBus, using
 * the shared source tag, before dismissing. When the dialog is shown, configureBottomSheet stores
 * the behaviour, and the sheet later expands through it whenever the message text changes. A
 * conversation in the "denied" state switches the sheet to a declined layout.
 */
package com.miretra.android.lwcommonui.dialogs

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.dialog.binding.ConversationDetailBinding
import app.dispatch.EventBus
import app.init.AppRegistry
import app.resources.BottomSheetResIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcommonui.StringIds
import com.miretra.android.lwcommonui.model.DMConversationModel
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import java.util.HashMap

class DMFirstMessageBottomSheetDialog : LWBaseBottomSheetDialog() {
    private var conversationModel: DMConversationModel? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    lateinit var binding: ConversationDetailBinding
    /**
     * Set by bindConversation for a denied conversation. When it is set, the Ignore button sends
     * no deny event.
     */
    private var declined = false

    companion object {
        /**
         * One value shared by every instance and passed as the tag on each EventBus post, so it
         * has to be set before the buttons are used.
         */
        var source: String = ""
        private val TAG: String = ConversationDetailBinding::class.java.simpleName
        /**
         * Name of the boolean argument that openOtherUserProfile checks. Callers get it through
         * getNavigatedKey.
         */
        private val NAVIGATED_KEY = "isNavigatedFromOtherUserProfile"

        fun getNavigatedKey(): String {
            return NAVIGATED_KEY
        }

        fun newInstance(): BottomSheetDialogFragment {
            return DMFirstMessageBottomSheetDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StringIds.requestSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet view only exists once the dialog is shown, so setup is deferred to the
        // show listener.
        dialog.setOnShowListener { di: DialogInterface -> this.configureBottomSheet(dialog, this, di) }
        return dialog
    }

    /**
     * With skipCollapsed and hideable both set, dragging down from expanded hides the sheet
     * instead of stopping at the collapsed height.
     */
    private fun configureBottomSheet(dialog: Dialog, fragment: DMFirstMessageBottomSheetDialog, di: DialogInterface) {
        val bottomSheet: FrameLayout = dialog.findViewById(BottomSheetResIds.bottomSheet)
        val behaviour: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        fragment.bottomSheetBehavior = behaviour
        behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
        behaviour.setSkipCollapsed(true)
        behaviour.setHideable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConversationDetailBinding.inflate(inflater)
        // Gson rebuilds the model from the JSON string the caller put in the arguments.
        val jsonString = arguments?.getString("arg_dm_conversation_model")
        conversationModel = if (jsonString == null) {
            null
        } else {
            (Gson().fromJson(
                jsonString,
                object : TypeToken<DMConversationModel>() {}.type
            ) as DMConversationModel)
        }
        // The argument is required: without it the model is null and this assertion throws.
        binding.setConversation(conversationModel!!)
        return binding.root
    }
    override fun getScreenName(): Screen {
        return Screen.DM_REQUEST_ACCEPT_DENY_DIALOG
    }
    /**
     * Does nothing when there is no model. It fills the texts and avatar, then applies the
     * declined layout for a denied conversation.
     */
    @SuppressLint("SetTextI18n")
    private fun bindConversation() {
        if (conversationModel != null) {
            binding.subtitleText.text = "${conversationModel!!.firstName} ${conversationModel!!.lastName}'s"
            val msg = conversationModel!!.firstMessage
            // A literal "null" string counts as empty too. The placeholder is written back into
            // the model itself.
            if (msg.isNullOrEmpty() || msg == "null"){
                conversationModel!!.firstMessage = "Message preview not available."
            }
            binding.messageText.text = conversationModel!!.firstMessage
            binding.nameText.text = conversationModel!!.sentTime
            // Missing names become empty strings for the avatar.
            val userModel = UserImageModel(conversationModel!!.firstName ?: "",
                conversationModel!!.lastName ?:"",
                conversationModel!!.imageUrl)
            binding.userImage.bindUser(userModel)
            binding.userImage.setSafeClickListener {
                // Tapping the avatar does nothing when the conversation has no uuid.
                conversationModel!!.uuid?.let {
                    openOtherUserProfile(it)
                }
            }
            // Matches "denied" in any case, for example "DENIED". This hides the subtitle and
            // count, shows the action layout and relabels timeText as "Ignore".
            if (conversationModel!!.state.equals("denied", ignoreCase = true)) {
                declined = true
                binding.subtitleText.hide()
                binding.titleText.text = "You have declined \n${conversationModel!!.firstName}'s message request"
                binding.actionLayout.show()
                binding.countText.hide()
                binding.timeText.text = "Ignore"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindConversation()

        // Only closes the sheet, with no event or analytics.
        binding.actionLayout.setSafeClickListener {
            dismiss()
        }
        // Posts tag 1141 with the uuid alone. The sheet closes even when there is no model.
        binding.countText.setSafeClickListener {
            if (conversationModel != null) {
                firePopUpActionClickedEvent(binding.countText.text.toString())
                EventBus.postStickyTagged(1141, conversationModel!!.uuid,
                    source)
            }
            dismiss()
        }
        // Posts tag 1140 with the uuid paired with "accepted".
        binding.actionButton.setSafeClickListener {
            if (conversationModel != null) {
                firePopUpActionClickedEvent(binding.actionButton.text.toString())
                EventBus.postStickyTagged(1140,
                    Pair(conversationModel!!.uuid, "accepted"), source)
            }
            dismiss()
        }
        // Analytics always fire. The deny event is skipped in declined mode, where the button only
        // closes the sheet.
        binding.timeText.setSafeClickListener {
            firePopUpActionClickedEvent(binding.timeText.text.toString())
            if (!declined) {
                if (conversationModel != null) {
                    EventBus.postStickyTagged(1140,
                        Pair(conversationModel!!.uuid, "denied"), source)
                }
            }
            dismiss()
        }
        binding.messageText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change to the message text expands the sheet. Before the dialog has shown, the
            // behaviour is null and the safe call skips this.
            override fun afterTextChanged(s: Editable?) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

        })
    }
    /**
     * Both cta_type and cta_label carry the tapped button's visible text.
     */
    private fun firePopUpActionClickedEvent(ctaLabel: String) {
        val eventData = HashMap<String, Any>()
        eventData.put("type", "dm_message_preview")
        eventData.put("intervention_type", "bottom drawer")
        eventData.put("source", "DM")
        eventData.put("cta_type", ctaLabel)
        eventData.put("cta_label", ctaLabel)
        AnalyticsTracker.trackEvent(AnalyticsEvent.POPUP_ACTION_CLICKED.title, eventData)
    }

    private fun openOtherUserProfile(userId: String) {
        // Already coming from that user's profile: just close the sheet
        if (arguments != null && arguments?.getBoolean(NAVIGATED_KEY) == true) {
            dismiss()
        } else {
            val bundle = Bundle().apply {
                putString("OTHERUSERID", userId)
            }
            // requireActivity throws if the fragment is no longer attached to an activity.
            AppRegistry.mFlowLauncherInterface.openChatScreen(
                requireActivity(), bundle)
        }
    }
}
