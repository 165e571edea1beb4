/*
 * Shows a bottom sheet that lists compliment templates for one friend. onCreate turns the JSON
 * arguments into the template list and friend model and reads the base event tag. These lateinit
 * fields must be set before onCreateView binds the list to the layout and before onViewCreated
 * gives the list, tag, friend and the per-instance requestId to ComplimentTemplateAdapter. onStart
 * and onStop pass the fragment to the default EventBus. A sticky bus event with the same requestId
 * and type 222 dismisses the dialog.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.bus.BusEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.AnswerByWithRemindStatus
import com.miretra.android.appdata.dto.response.daily.ComplimentTemplateListResponse
import com.miretra.android.databinding.ComplimentListBottomDialogBinding
import com.miretra.android.flow.home.adapter.ComplimentTemplateAdapter
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.ViewUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

class ComplimentTemplateListBottomDialog : BottomSheetDialogFragment(), KoinComponent {

    private lateinit var templateList: ComplimentTemplateListResponse
    private lateinit var friendModel: AnswerByWithRemindStatus
    private lateinit var baseEventTag: String
    /**
     * Random for each instance. It is given to the adapter and checked in onLWEvent, so events
     * tagged for another copy of this dialog are ignored.
     */
    private val requestId: String = UUID.randomUUID().toString()
    private val userRepo: UserRepo by inject()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only in portrait does the sheet's parent get a top margin of dimen_100, so the sheet
        // stops short of the top of the screen. Landscape keeps the default layout params.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            assert(view != null)
            val parent = view?.parent as View
            val params =
                parent.layoutParams as CoordinatorLayout.LayoutParams // requires the parent to be a child of CoordinatorLayout
            params.setMargins(0, resources.getDimensionPixelSize(R.dimen.dimen_100), 0, 0)
            parent.layoutParams = params
        }

        ViewUtils2.setOnClick(
            requireView().findViewById<ImageView>(ViewIds.iv_close)
        ) { this@ComplimentTemplateListBottomDialog.dismiss() }

        requireView().findViewById<RecyclerView>(ViewIds.rv_friends).k(object :
            RecyclerView.OnItemTouchListener {
            // On each ACTION_DOWN the list asks its parent not to intercept the gesture, so
            // vertical drags scroll the list instead of being taken by the enclosing sheet.
            // Returning false leaves every event to the RecyclerView itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Each argument is a JSON string. A missing key makes the elvis throw RuntimeException, so
        // the dialog cannot be created without it. The anonymous TypeToken gives Gson the full
        // target type.
        templateList= arguments?.getString("arg_compliment_list")?.let {
            Gson().fromJson<ComplimentTemplateListResponse>(it, object : TypeToken<ComplimentTemplateListResponse>() {}.type)
        } ?: throw RuntimeException("ComplimentTemplateListResponse is required")
        friendModel= arguments?.getString("arg_compliment_friend_id")?.let {
            Gson().fromJson<AnswerByWithRemindStatus>(it, object : TypeToken<AnswerByWithRemindStatus>() {}.type)
        } ?: throw RuntimeException("Friend Model is required")


        // Passed unchanged to the adapter. A missing tag also aborts creation.
        baseEventTag = arguments?.getString("arg_base_view_event_tag")
            ?: throw RuntimeException("Base Fragment eventTag is required")
        arguments?.getSerializable("arg_event_data") as HashMap<String, Any?>
            ?: throw RuntimeException("Event Data is required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is adjusted in the show listener because design_bottom_sheet only exists
        // inside the dialog once it is shown. The first call receives STATE_EXPANDED, and the
        // other two receive true.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.m0(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.l0(true)
            bottomSheetBehavior.h0(true)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.complimnet_list_bottom_dialog,
            container,
            false
        ) as ComplimentListBottomDialogBinding

        // This relies on onCreate having already set templateList. Otherwise the lateinit access
        // throws.
        binding.setVariable(BR.complimentListBottomDilog,templateList)
        return binding.root
    }



    /**
     * The subscription is sticky and runs on the main thread, so an event posted before this
     * fragment reached onStart is still delivered afterwards. Events whose requestId differs from
     * this instance's are dropped.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: BusEvent) {
        if (requestId != event.requestId) {
            return
        }
        // Only type 222 is acted on. Every other event type is a no-op.
        when (event.eventType) {
            // event type that closes this dialog
            222 ->{
                this@ComplimentTemplateListBottomDialog.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().p(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().s(this)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter renders the data items of the parsed response.
        val list= templateList.data


        val itemRecycler = requireView().findViewById<RecyclerView>(com.miretra.android.ViewIds.rv_friends)
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        itemRecycler.layoutManager = mLayoutManager
        // The adapter gets the same requestId that onLWEvent filters on, along with the tag and
        // friend parsed in onCreate.
        val itemAdapter = ComplimentTemplateAdapter(
            requestId,
            list,
            baseEventTag,
            friendModel
        )
        itemRecycler.adapter = itemAdapter
        // With a fixed size, RecyclerView skips re-measuring itself when item contents change.
        requireView().findViewById<RecyclerView>(ViewIds.rv_friends).setHasFixedSize(true)

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}
