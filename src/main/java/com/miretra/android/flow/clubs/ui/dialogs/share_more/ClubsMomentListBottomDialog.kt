/*
 * Bottom sheet that decodes a moments list from its arguments, binds it and lists its entries
 * through MomentsJournalAdapter. Each instance makes its own random fID and gives it to the
 * adapter. The event handler only reacts to events tagged with that id, so taps in other sheets
 * never close this one. The EventBus subscription exists only between onStart and onStop.
 */
package com.miretra.android.flow.clubs.ui.dialogs.share_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.databinding3.MomentsListBinding3
import app.dispatch.EventMessage
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.dialog.MomentsListBottomDialog
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The club's moments in a bottom sheet (same arguments as MomentsListBottomDialog). A tapped
 * moment is posted (335) to the club feed that opened the sheet, and the sheet closes.
 */
class ClubsMomentListBottomDialog : LWBaseBottomSheetDialog() {
    private lateinit var momentListModel: MomentsListModel
    private var baseEvent: String = ""
    /**
     * A fresh id is made for each instance and is not saved, so a recreated sheet gets a new one.
     */
    private val fID: String = UUID.randomUUID().toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FriendListBottomSheet)
        // Gson decodes the generic model with the type token that MomentsListBottomDialog
        // provides, the same one its arguments are read with there.
        momentListModel = Gson().fromJson(
            arguments?.getString(MomentsListBottomDialog.ARG_MOMENTS_LIST),
            MomentsListBottomDialog.MomentsListModelTypeToken().type
        )
        baseEvent = arguments?.getString(MomentsListBottomDialog.ARG_BASE_VIEW_EVENT_TAG).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MomentsListBinding3>(inflater, R.layout.moments_list_bottom_dialog, container, false)
        binding.setVariable(98, momentListModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_close).setSafeClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rv_moments).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The adapter gets fID and the base event tag. onLWEvent only handles events whose tag
            // equals fID.
            adapter = MomentsJournalAdapter(fID, momentListModel.data, baseEvent)
        }
    }

    /**
     * sticky = true delivers an event posted while the sheet was stopped as soon as it registers
     * again. A matched event is removed so it is not delivered again later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        if (event.tag == fID && event.code == 335) {
            EventBus.getDefault().removeStickyEvent(event)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
