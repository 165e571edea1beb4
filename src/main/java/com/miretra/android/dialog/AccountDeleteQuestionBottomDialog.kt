/*
 * Asks why the user wants to delete their account, using four fixed reasons listed through
 * DeleteQuestionsAdapter. Choices come back as EventBus messages while the fragment is started:
 * code 215 adds an option and records its text, and code 1036 clears all choices. After every
 * message, the continue button is enabled only if at least one choice remains. Continuing logs the
 * last chosen text, then opens AccountDeleteBottomDialog with that text under
 * "accountDeleteOption" and dismisses this sheet.
 */
package com.miretra.android.dialog

import analytics.AnalyticsTracker
import analytics.Screen
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.setSafeClickListener
import app.dispatch.EventMessage
import app.adapters.DeleteQuestionsAdapter
import app.resources2.ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.data.model.DeleteOption
import com.miretra.android.dialog.model.AccountDeleteBottomDialog
import com.miretra.android.repository.UserRepo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import java.util.ArrayList
import java.util.UUID

class AccountDeleteQuestionBottomDialog : LWBaseBottomSheetDialog() {

    protected var fID = UUID.randomUUID().toString()
    /**
     * Collects every option received with code 215, duplicates included. Only whether the list is
     * empty affects the button.
     */
    var questionSelected = ArrayList<DeleteOption>()
    var questionsList = ArrayList<DeleteOption>()
    /**
     * Holds the text of the most recent code-215 option. It starts empty and is not reset by code
     * 1036.
     */
    var optionSelected = ""
    val userRepo by inject<UserRepo>()

    /**
     * Each call calls requireView, so it may only run while the view exists. Enabled means full
     * opacity with the primary tint; disabled means half opacity with a grey tint.
     */
    private fun updateNextCta(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<Button>(ResourceIds.question_button).alpha = 1F
            requireView().findViewById<Button>(ResourceIds.question_button).isEnabled = true
            requireView().findViewById<Button>(ResourceIds.question_button).backgroundTintList =
                ColorStateList.valueOf(
                    requireContext().resources.getColor(R.color.colorPrimaryCta)
                )
        } else {
            requireView().findViewById<Button>(ResourceIds.question_button).isEnabled = false
            requireView().findViewById<Button>(ResourceIds.question_button).alpha = 0.5F
            requireView().findViewById<Button>(ResourceIds.question_button).backgroundTintList =
                ColorStateList.valueOf(
                    requireContext().resources.getColor(R.color.brown_grey)
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // The list is built once per instance in onCreate, before any view exists, with ids 0 to 3
        // in display order.
        questionsList.add(DeleteOption(0, "I didn't have friends on the app", false))
        questionsList.add(DeleteOption(1, "I had a hard time sharing in this way", false))
        questionsList.add(DeleteOption(2, "I don't feel safe or secure", false))
        questionsList.add(DeleteOption(3, "I didn't find any value in the app", false))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheetInternal =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setSkipCollapsed(true)
                setHideable(true)
            }
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(
            R.layout.account_delete_q_bottom_sheet,
            container,
            false
    )


    /**
     * Because the subscription is sticky, the last sticky EventMessage posted before registration
     * is delivered as soon as onStart registers. The handler touches views, so it must run on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        if (event.code == 215) {
            // For code 215, the payload is cast straight to DeleteOption.
            val option = event.data as DeleteOption
            optionSelected = option.content
            questionSelected.add(option)
        } else if (event.code == 1036) {
            questionSelected.clear()
        }
        // Any other code leaves the list unchanged but still refreshes the button. For example,
        // choosing option 2 and then receiving code 1036 leaves the list empty and disables the
        // button.
        if (questionSelected.isEmpty()) {
            updateNextCta(false)
        } else {
            updateNextCta(true)
        }
    }

    /** Register with the event bus */
    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so the view exists by the time a sticky event reaches
        // updateNextCta.
        EventBus.getDefault().register(this)
    }

     /** Unregister from the event bus */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the same questionsList instance built in onCreate.
        val adapter = DeleteQuestionsAdapter(questionsList)

        val layoutManager = LinearLayoutManager(
            /* context = */ context,
            /* orientation = */
            LinearLayoutManager.VERTICAL,
            /* reverseLayout = */ false
        )
        val listView = requireView().findViewById<RecyclerView>(ResourceIds.question_list)
        listView.layoutManager = layoutManager
        listView.adapter = adapter

        val button = requireView().findViewById<Button>(ResourceIds.question_button)
        button.setSafeClickListener {
            // Only the last chosen text is sent. If options 1 and then 3 were picked, "option" is
            // the text of option 3.
            AnalyticsTracker.trackEvent(
                    eventName = "Delete Account Continued",
                    map = hashMapOf<String, Any>(
                            "option" to optionSelected
                    )
            )
            //Launch the account delete dialog
            val dialog = AccountDeleteBottomDialog()
            val args = Bundle()
            args.putString("accountDeleteOption", optionSelected)
            dialog.arguments = args
            // If fragmentManager is null, the next dialog is not shown, but this sheet is still
            // dismissed.
            fragmentManager?.let { dialog.show(it, "AccountDeleteBottomDialog") }
            dismiss()
        }
    }

    override fun getScreenName(): Screen = Screen.DELETE_ACCOUNT_REASON_DRAWER

    companion object
}
