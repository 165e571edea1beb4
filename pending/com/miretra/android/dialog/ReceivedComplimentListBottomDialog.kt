/*
 * Shows a bottom sheet that lists received compliments. The list arrives as a JSON argument, is
 * parsed with Gson in onCreate, and is handed to ComplimentListAdapter in onViewCreated together
 * with a per-instance id and the base event tag. Arguments must be read before the view is built,
 * because onViewCreated depends on list and baseEvent. While started, the dialog subscribes to the
 * default EventBus and dismisses itself when it gets a BusEvent tagged with its own id and event
 * id 222. The bottom prompt closes the sheet and publishes either event 230 with the date or event
 * 141 with null, depending on fromUpdateScreen.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.daily.complimnet.ReceivedComplimentResponse
import com.miretra.android.flow.home.adapter.ComplimentListAdapter
import com.miretra.android.databinding.ReceivedComplimentDialogBinding
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.click
import com.miretra.android.utils.gone

import app.event.bus.BusEvent
import app.event.bus.EventPublisher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.UUID

class ReceivedComplimentListBottomDialog : BottomSheetDialogFragment(),
    KoinComponent {
    private val userRepo: UserRepo by inject()
    private lateinit var list: ReceivedComplimentResponse
    private lateinit var baseEvent: String
    private var hideBottom: Boolean = false
    private var fromUpdateScreen: Boolean = false
    /**
     * A new random UUID is made for each fragment instance and passed to the adapter. Events whose
     * tag does not match it are ignored, so a recreated dialog never reacts to events tagged for
     * an older instance.
     */
    private val instanceId: String = UUID.randomUUID().toString()
    /**
     * Stays empty unless the date argument is given, and is only published when fromUpdateScreen
     * is true.
     */
    private var date: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // In portrait, keep a top margin above the sheet
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            assert(view != null)
            // The fragment's root sits inside the sheet container. Casting that parent's layout
            // params to CoordinatorLayout.LayoutParams throws ClassCastException if the parent is
            // not in a CoordinatorLayout.
            val dialogView = view?.parent as View
            val coordinatorLayoutParams =
                dialogView.layoutParams as CoordinatorLayout.LayoutParams
            // Only the top margin is set, from dimen_100; the left, right and bottom margins are
            // zero.
            coordinatorLayoutParams.setMargins(0, resources.getDimensionPixelSize(R.dimen.dimen_100), 0, 0)
            dialogView.layoutParams = coordinatorLayoutParams
        }

        requireView().findViewById<ImageView>(ViewIds.iv_close).click {
            dismiss()
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_friends).addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                val action = e.action

                // Stop the parent from taking over the list's touch gestures
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // This runs on every ACTION_DOWN, so each new gesture starts with the
                        // parent's interception blocked.
                        rv.getParent().requestDisallowInterceptTouchEvent(true)
                    }
                }

                // Returning false means the listener never claims the gesture, so its empty
                // onTouchEvent is not used and the RecyclerView scrolls as usual.
                return false
            }

            override fun onTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ConversationJoinBottomSheet
        )
        // A missing compliment-list argument, or missing arguments altogether, throws
        // RuntimeException.
        list = arguments?.getString("arg_compliment_list")?.let {
            Gson().fromJson<ReceivedComplimentResponse>(it, object : TypeToken<ReceivedComplimentResponse>() {}.type)
        }?: throw RuntimeException("ReceivedComplimentResponse is required")

        // The flags and date are read only when the event tag is present. The let then yields
        // Unit; a null bundle or missing tag makes the chain null and throws. Absent booleans
        // default to false.
        arguments?.run {
            getString("arg_base_view_event_tag")?.let {
                baseEvent = it
                hideBottom = getBoolean("arg_hide_bottom_tag")
                fromUpdateScreen = getBoolean("arg_is_from_update_screen_tag")
                date = getString("arg_date_tag") ?: ""
            }
        }?: throw RuntimeException("Base Fragment eventTag is required")
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is looked up by design_bottom_sheet and configured each time the dialog is
        // shown, rather than at creation.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.m0(BottomSheetBehavior.STATE_EXPANDED)
            behavior.l0(true)
            behavior.h0(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { val binding: ReceivedComplimentDialogBinding = DataBindingUtil.inflate(inflater, R.layout.received_complimnet_bottom_dialog, container,
        false
    )
        return binding.root

    }

    /**
     * Because the subscription is sticky, a matching event posted before onStart registers the
     * dialog is still delivered on registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: BusEvent) {
        if (instanceId != event.tag) return

        when(event.eventId) {
            222 -> {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events are handled only while
        // the dialog is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // list was assigned in onCreate, which runs before onViewCreated.
        val data = list.data

        requireView().findViewById<RecyclerView>(ViewIds.rv_friends).let {
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.adapter = ComplimentListAdapter(instanceId, data, baseEvent)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_friends).setHasFixedSize(true)
        // Dismisses first, then publishes. If fromUpdateScreen is true it calls publish(230, date,
        // baseEvent); otherwise it calls publish(141, null, baseEvent).
        requireView().findViewById<TextView>(ViewIds.tv_fill_prompt).click {
            dismiss()
            if(fromUpdateScreen) {
                EventPublisher.publish(230, date, baseEvent)
            } else EventPublisher.publish(141, null, baseEvent)
        }
        // When hideBottom is set the prompt is gone, so neither event can be published from it.
        if (hideBottom) requireView().findViewById<TextView>(ViewIds.tv_fill_prompt).gone()

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
