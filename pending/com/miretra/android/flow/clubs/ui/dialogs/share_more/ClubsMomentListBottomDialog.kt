package com.miretra.android.flow.clubs.ui.dialogs.share_more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventMessage
import com.google.gson.Gson
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The club's "share more" drawer: the moment prompts of "arg_moments_list" (MomentsListModel JSON)
 * under its title. A tapped moment is posted (event 335) to the club screen
 * ("arg_base_view_event_tag"), which opens the fill screen, and to this sheet, which then closes.
 */
class ClubsMomentListBottomDialog : LWBaseBottomSheetDialog() {

    private val sheetTag = "ClubsMomentListBottomDialog@" + System.identityHashCode(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val moments = arguments?.getString("arg_moments_list")?.let {
            Gson().fromJson(it, MomentsListModel::class.java)
        }
        val title = TextView(context).apply {
            text = moments?.title
            textSize = 18f
            setPadding(padding, padding, padding, padding / 2)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MomentsJournalAdapter(
                sheetTag,
                moments?.data,
                arguments?.getString("arg_base_view_event_tag") ?: ""
            )
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMomentPicked(event: EventMessage) {
        if (event.code == 335 && event.tag == sheetTag) {
            EventBus.getDefault().removeStickyEvent(event)
            dismissAllowingStateLoss()
        }
    }
}
