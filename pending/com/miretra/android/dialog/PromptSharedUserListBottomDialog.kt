/*
 * Shows a bottom sheet listing the users some content was shared with. onCreate decodes the user
 * list from a JSON string argument and reads a base event tag, throwing if either is absent.
 * onCreateView inflates the layout. onViewCreated binds the list to a vertical RecyclerView
 * through SharedUserListAdapter and makes the edit text dismiss the sheet. onActivityCreated wires
 * the close icon and a touch listener on the list. Both list and baseEvent are lateinit, so
 * onCreate must fill them before any view callback reads them.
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
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.daily.CustomShareListModel
import com.miretra.android.databinding.PromptSharedUserListBottomDialogBinding
import com.miretra.android.flow.home.adapter.SharedUserListAdapter
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.onClick
import g.f.a.a.a
import java.util.UUID

class PromptSharedUserListBottomDialog : BottomSheetDialogFragment(), n.a.c.c {
    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().e().j().g(UserRepo::class, null, null)
    }

    /**
     * Instance id passed to the shared user list adapter
     */
    private val instanceId: String = UUID.randomUUID().toString()

    /**
     * Event tag of the base fragment this dialog was opened from
     */
    private lateinit var baseEvent: String

    /**
     * Users with whom this content was shared
     */
    private lateinit var list: List<CustomShareListModel.UserModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonBottomSheet)

        val listString = arguments?.getString("arg_user_list")
        // The anonymous TypeToken subclass keeps the generic element type at runtime so Gson
        // builds UserModel objects. A missing argument gives null and ends in the
        // RuntimeException.
        list = (if (listString != null) Gson().fromJson<List<CustomShareListModel.UserModel>>(listString, object : TypeToken<List<CustomShareListModel.UserModel>>() {}.type)
        else null) ?: throw RuntimeException("ReceivedComplimentResponse is required")

        // Without this tag the dialog cannot start, because the adapter and the edit click both
        // receive baseEvent.
        baseEvent = arguments?.getString("arg_base_view_event_tag") ?: throw RuntimeException("Base Fragment eventTag is required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container only exists once the dialog is shown, so its behaviour is
        // looked up inside the show listener. The non-null cast throws if the id is not found.
        dialog.setOnShowListener {
            val parentLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.m0(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.l0(true)
            behaviour.h0(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false because the fragment attaches the
        // returned root itself. The binding is only used to reach that root.
        val binding: PromptSharedUserListBottomDialogBinding = DataBindingUtil.inflate(inflater, R.layout.prompt_shared_user_list_bottom_dialog, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A vertical, non-reversed linear layout shows one user per row, in the order the JSON
        // gave them.
        view.findViewById<RecyclerView>(ViewIds.rv_friends).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = SharedUserListAdapter(instanceId, list, baseEvent)
        }

        view.findViewById<TextView>(ViewIds.tv_edit_shared_user_list).onClick {
            a.b(237, null, baseEvent)
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so requireView returns the inflated root
        // here.
        requireView().findViewById<ImageView>(ViewIds.iv_close).onClick {
            dismiss()
        }

        // Keep the parent from intercepting touches while the list is being touched
        requireView().findViewById<RecyclerView>(ViewIds.rv_friends).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only ACTION_DOWN sets the flag, since ViewGroup clears it at the end of each
                // gesture. Each new touch must ask again so the parent does not take the scroll.
                if (e.action == MotionEvent.ACTION_DOWN) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false leaves the gesture with the RecyclerView, so the list still
                // scrolls and its items still receive clicks.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }
}
