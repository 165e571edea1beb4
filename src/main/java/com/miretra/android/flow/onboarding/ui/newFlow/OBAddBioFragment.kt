/*
 * Shows an onboarding dialog where the user writes a short bio in a journal editor, then saves it
 * or skips ahead. The editor is prefilled from the bio saved in AppPrefs, or from a constants
 * request when none is saved. Tapping counterText sends the editor's answers through the view
 * model. On success, the observer saves the returned bio, logs an analytics event and advances; on
 * error, a common dialog is shown. Advancing asks OnBoardingManager for the next screen and then
 * dismisses this dialog.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.miretra.android.R
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.onboarding.ui.vm.OBAddBioViewModel
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.ui.lwedittext.BlankFlowLayout

import app.databinding3.JournalEntryBinding5
import app.common.hideKeyboard

import app.friends.PathCompleteListener

import org.koin.core.component.inject

import app.binding.AppUtils
import app.binding.navigateToHome

class OBAddBioFragment :
    LWBaseDialogFragment<OBAddBioViewModel, JournalEntryBinding5>(),
    PathCompleteListener {

    private val onBoardingManager by inject<OnBoardingManager>()

    override fun getScreenName() = Screen.ONBOARDING_USER_BIO

    /**
     * The journal editor calls this with its completion state, so counterText can only be tapped
     * to submit once the editor reports its path complete.
     */
    override fun onPathComplete(enable: Boolean) {
        binding.counterText.isEnabled = enable
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun popBackStack(): Boolean {
        return super.popBackStack()
    }

    private fun moveToNextScreen() {
        binding.journalEditor.hideKeyboard(requireContext())
        // The pair's first value is the next fragment, or null when onboarding is over. The second
        // value chooses between showing that fragment as a dialog and swapping it into the home
        // view pager under its class name as tag.
        val data = onBoardingManager.getNextOnBoardingScreen2()
        data.first?.let {
            if (data.second) {
                LWMasterDialogFragment.showFragmentAsDialog(
                    parentFragmentManager,
                    it
                )
            } else {
                LWMasterDialogFragment.replaceFragment(
                    requireActivity(),
                    R.id.homeViewPager,
                    it,
                    it::class.java.simpleName
                )
            }
        } ?: run {
            navigateToHome(requireActivity())
        }
        // Runs after every branch, so this dialog closes whether the user moves to another
        // onboarding screen or to home.
        dismiss()
    }

    private fun setOnClickListener() {
        binding.counterText.setOnClickListener {
            // Each tap wraps the editor's current answers in a ShortBioAnswer and observes the
            // update result with updateUserObserver.
            addObserver(
                viewModel.updateUserApiCall(
                    ShortBio.ShortBioAnswer(
                        binding.journalEditor.answers
                    )
                ),
                updateUserObserver
            )
        }
        // Tapping the toolbar title skips saving and advances straight away.
        binding.toolbarBinding.titleView.setOnClickListener { moveToNextScreen() }
    }

    override fun init() {
        binding.toolbarBinding.root.background = null
        binding.toolbarBinding.startIconView.setVisibility(View.GONE)
        binding.toolbarBinding.titleView.apply {
            setTextColor(AppUtils.getColorFromPrefs(requireContext()))
        }

        // A bio saved in prefs wins. The constants request runs only when nothing is saved, and
        // its observer saves the result, so later openings read from prefs.
        val shortBioData = AppPrefs.getShortBio()
        if (shortBioData != null) {
            binding.journalEditor.initialize(
                shortBioData.content,
                shortBioData.answers?.text,
                null,
                null,
                null
            )
        } else {
            addObserver(viewModel.getConstantsOB(), getConstantsObserver)
        }

        binding.journalEditor.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.journalEditor.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = binding.journalEditor.rootView.height
            // The gap between the root height and the bottom of the visible frame is the keyboard
            // height. For example, with a root height of 2000 and a frame bottom of 1200, the gap
            // of 800 exceeds 300, so the keyboard counts as visible. This listener runs on every
            // layout pass.
            val keypadHeight = screenHeight - r.bottom
            // The keyboard counts as open when it covers more than 15% of the screen
            BlankFlowLayout.isKeyboardVisible = keypadHeight > screenHeight * 0.15
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ADJUST_RESIZE shrinks the window when the keyboard opens, which the visible-frame
        // measurement in init relies on. The force unwraps throw if no dialog or window exists at
        // this point.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val binding = DataBindingUtil.inflate<JournalEntryBinding5>(
            inflater,
            R.layout.fragment_ob_add_bio,
            container,
            false
        )
        setup(this, OBAddBioViewModel::class.java, binding)
        // Runs after setup because it reads the binding property.
        setOnClickListener()
        return binding.root
    }

    override fun setUpObservers() {
        binding.journalEditor.setOnPathCompleteListener(this)
        // Swallow the back key so the dialog cannot be dismissed with it
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener true
            } else return@setOnKeyListener false
        }
        addObserver(viewModel.errorInUserUpdate, errorObserver)
    }

    private val updateUserObserver = Observer<UpdateUserResponseNewModel> { response ->

        AppPrefs.saveShortBio(response.shortBio)

        // This is null when the response has no answer text, and the analytics "array" value then
        // becomes the string "null".
        val bioLogValue =
            response.shortBio.answers?.text?.let { text ->
                text.values.toMutableList()
            }
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.BIO_ADDED.title,
            hashMapOf(
                "screen" to getScreenName().screenName,
                "array" to bioLogValue.toString()
            )
        )

        moveToNextScreen()
    }

    private val getConstantsObserver = Observer<GetConstantsResponse> { response ->
        response?.result?.user?.shortBio?.let { shortBioData ->
            binding.journalEditor.initialize(
                shortBioData.content,
                shortBioData.answers?.text,
                null, null, null
            )
            AppPrefs.saveShortBio(shortBioData)
        }
    }

    private val errorObserver = Observer<OldErrorResponseModel> { errorArrayModel ->
        val errorModel = errorArrayModel.error ?: return@Observer

        // The error's title, message and button label fill the dialog model.
        val model = CommonDialogModel(
            null, errorModel.title, errorModel.message,
            errorModel.info.data.label, "", viewType = "journal_detail"
        )
        val dialog = CommonDialog.newInstance(model)
        dialog.show(childFragmentManager, "dialog")

        // Hides the keyboard so it does not cover the error dialog.
        binding.journalEditor.hideKeyboard(requireContext())
        // The dialog's button only closes the dialog; this screen stays open, so the user can
        // submit again.
        dialog.setHandlerListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.setDialogCallback(object : ListDialog.DismissListener {
            override fun onDialogDismissed(dismiss: Boolean) {

            }
        })
    }
}
