/*
 * A bottom sheet that lists emoji reactions decoded from a JSON argument and reacts to event-bus
 * messages carrying its own random id. onCreate parses the list and fails if it is absent,
 * onCreateDialog makes the sheet open fully expanded, and onViewCreated wires the close button and
 * hands the list and the id to EmojiListAdapter. Between onStart and onStop the dialog is
 * registered on the default EventBus, so onLWEvent can open the invite screen or another user's
 * profile and then close the sheet.
 */
package com.miretra.android.dialog

import app.image.lazyNone
import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EmojiListAdapter
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.openContainerWithDefaults
import app.common.setSafeClickListener
import app.dispatch.EventMessage
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.resources2.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.repository.UserRepo
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BottomEmojiDetailDialog : LWBaseBottomSheetDialog() {

    companion object {
        const val ARG_EMOJI_RESPONSE = "arg_emoji_response"
        /**
         * Key for a serialized NavigationSource that is read once by the lazy value below.
         */
        const val ARG_NAVIGATED_FROM_SCREEN = "argNavigatedFromScreen"
    }

    /**
     * Resolved on first read: a missing bundle, missing key or null value all fall back to
     * NavigationSource.OTHER, so the result is never null.
     */
    private val navigatedFromScreenEventData by lazyNone {
        var navigatedFromScreen: NavigationSource? = null
        arguments?.let {
            navigatedFromScreen =
                it.getSerializable(ARG_NAVIGATED_FROM_SCREEN) as NavigationSource?
        }
        if (navigatedFromScreen == null) {
            navigatedFromScreen = NavigationSource.OTHER
        }
        navigatedFromScreen!!
    }

    private lateinit var emojiResponse: EmojiListResponse
    /**
     * A new random id for each instance, passed to the adapter and compared with each event's tag
     * so that only messages carrying this id are handled.
     */
    protected var fID = UUID.randomUUID().toString()
    val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }

    /**
     * Subclassing TypeToken captures the generic type, so Gson can decode straight into
     * EmojiListResponse.
     */
    class EmojiListTypeToken : TypeToken<EmojiListResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        /**
         * A missing argument throws a RuntimeException here, and onViewCreated relies on this
         * lateinit field having been set by this point.
         */
        emojiResponse = arguments
            ?.getString(ARG_EMOJI_RESPONSE)
            ?.let { it1 -> Gson().fromJson<EmojiListResponse>(it1, EmojiListTypeToken().type) }
            ?: throw RuntimeException("Emoji list is required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Behaviour is applied when the dialog shows, through the sheet container found by the
        // material design_bottom_sheet id. With skipCollapsed and hideable set, dragging the sheet
        // down hides it instead of stopping at a peek height.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            //Setting the Behaviour for the Bottom Sheet View to be Fully Expanded By Default when Opened
            val bottomSheet: FrameLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setFitToContents(true)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)

        }
        return dialog
    }

    override fun getScreenName(): Screen {
        return Screen.REACTIONS_DRAWER
    }

    /**
     * Sticky delivery means a matching message posted before registration in onStart still arrives
     * once registered. A message with any other tag returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(msg: EventMessage) {
        if (fID != msg.tag) return
        when (msg.code) {
            // Open the invite screen
            1 -> {
                (activity as LWBaseActivity).openInviteScreen(
                    this.childFragmentManager,
                    NavigationSource.DAILY
                )
                dismiss()
            }
            // Open the profile of another user
            1153 -> {
                // If the event data equals the current user's id, the method returns without
                // navigating or dismissing, so the sheet stays open.
                if (msg.data == AppUtils.getCurrentUserId()) {
                    return
                }
                // The payload is cast to the profile-opened DTO and stamped with the resolved
                // navigation source before it becomes the profile fragment's arguments.
                val dto = msg.data as EventDto
                dto.navigatedFromScreen = navigatedFromScreenEventData.value
                val args = OtherUserDetailsFragment.createArguments(dto)
                activity.openContainerWithDefaults(
                    "show_other_user_profile",
                    args
                )
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_emoji_detail_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The subscription only exists while the dialog is started, so only sticky messages
        // survive a gap when it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnClose = requireView().findViewById<ImageView>(ResourceIds.iv_close)
        btnClose.setSafeClickListener { view1 -> dismiss() }

        val rvEmojis = requireView().findViewById<RecyclerView>(ResourceIds.rv_emoji_list)
        rvEmojis.layoutManager = LinearLayoutManager(activity)
        // The adapter gets the same fID that onLWEvent filters on, together with the parsed emoji
        // entries.
        rvEmojis.adapter = EmojiListAdapter(fID, emojiResponse.data);
        val itemDecorator =
            DividerItemDecoration(rvEmojis.context, DividerItemDecoration.VERTICAL);
        // The !! throws if the divider drawable cannot be resolved.
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(
                rvEmojis.context,
                R.drawable.space_divider
            )!!
        );
        rvEmojis.addItemDecoration(itemDecorator)
    }
}
