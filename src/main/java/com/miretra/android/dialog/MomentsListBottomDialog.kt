/*
 * Shows a bottom sheet that opens fully expanded and lists moment journal entries decoded from a
 * JSON argument. onCreate reads the arguments (model JSON, onboarding flag, base event tag),
 * adjusts the texts for onboarding and tracks a shown event. onCreateView binds the model to the
 * layout, and onViewCreated wires the close button and the list, whose adapter receives this
 * instance's fID. The event bus subscription lasts from onStart to onStop, and only messages
 * tagged with fID are acted on, so a close request reaches only this sheet.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MomentsJournalAdapter
import app.common.setSafeClickListener
import app.databinding3.MomentsListBinding3
import app.dispatch.EventMessage
import analytics.Screen
import analytics.events3.DailyMomentDrawerClosedEvent
import analytics.events3.DailyMomentDrawerShownEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.R.id as ViewIds
import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.repository.UserRepo
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject

class MomentsListBottomDialog : LWBaseBottomSheetDialog() {
    val userRepo: UserRepo by inject()
    private lateinit var momentListModel: MomentsListModel
    private var isOnboardingFlow: Boolean = false
    private lateinit var baseEvent: String
    /**
     * Random per instance; it is passed to the adapter and compared with each EventMessage tag, so
     * only messages carrying this id affect this sheet.
     */
    protected var fID: String = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FriendListBottomSheet)
        val momentsListJson: String? = arguments?.getString(ARG_MOMENTS_LIST)
        // Null arguments or a missing JSON string both end in the throw below; the TypeToken
        // subclass gives Gson the concrete target type.
        momentListModel = momentsListJson?.let { Gson().fromJson<MomentsListModel>(it, MomentsListModelTypeToken().type) }
            ?: throw RuntimeException("MomentsListModel is required")
        // getBoolean yields false when the key is absent, and the elvis covers null arguments.
        isOnboardingFlow = arguments?.getBoolean(ARG_IS_OPENED_IN_ONBOARDING_FLOW) ?: false
        // The parsed model is changed here, before onCreateView binds it, so the layout shows the
        // onboarding title and details.
        if (isOnboardingFlow) {
            momentListModel.title = getString(R.string.answer_a_different_question)
            momentListModel.details = getString(R.string.choose_other_option)
        }
        // Required; it is forwarded unchanged to the adapter.
        baseEvent =
            arguments?.getString(ARG_BASE_VIEW_EVENT_TAG) ?: throw RuntimeException("Base Fragment eventTag is required")
        DailyMomentDrawerShownEvent(if (isOnboardingFlow) Screen.ONBOARDING else Screen.DAILY_FEED).track()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container only exists once the dialog is shown, so the behavior is configured
        // here; with skipCollapsed set, dragging down hides the sheet instead of leaving it
        // half-open.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(ViewIds.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = true
            behavior.skipCollapsed = true
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MomentsListBinding3>(inflater, R.layout.moments_list_bottom_dialog, container, false)
        // 98 is the generated BR id of the layout's model variable
        binding.setVariable(98, momentListModel)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(messageEvent: EventMessage) {
        // Sticky delivery means an earlier matching message can arrive right at registration;
        // messages for other instances are ignored.
        if (fID != messageEvent.tag) return
        when (messageEvent.code) {
            // request to close this sheet
            201 -> {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so messages posted when stopped are not handled here
        // unless they were posted sticky.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracks the closed event with the same screen choice as the shown event, then dismisses.
        requireView().findViewById<ImageView>(ViewIds.iv_close).setSafeClickListener {
            DailyMomentDrawerClosedEvent(if (isOnboardingFlow) Screen.ONBOARDING else Screen.DAILY_FEED).track()
            this@MomentsListBottomDialog.dismiss()
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_moments).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(view: RecyclerView, motionEvent: MotionEvent): Boolean {
                // On each touch-down inside the list the parent is asked not to intercept, so
                // vertical drags scroll the list instead of moving the sheet; returning false
                // leaves the gesture to the RecyclerView.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        val dataList: List<MomentsJournalModel> = momentListModel.data
        requireView().findViewById<RecyclerView>(ViewIds.rv_moments).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The adapter gets the same fID that onLWEvent matches, plus the base event tag and
            // the onboarding flag.
            adapter = MomentsJournalAdapter(fID, dataList, baseEvent, isOnboardingFlow)
            setHasFixedSize(true)
        }
    }

    companion object {
        const val ARG_MOMENTS_LIST = "arg_moments_list"
        const val ARG_IS_OPENED_IN_ONBOARDING_FLOW = "arg_is_opened_in_onboarding_flow"
        const val ARG_BASE_VIEW_EVENT_TAG = "arg_base_view_event_tag"
    }

    class MomentsListModelTypeToken : TypeToken<MomentsListModel>()
}
