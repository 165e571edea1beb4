/*
 * Edits the user's short bio in a dialog fragment. onCreate reads the bio and two mode flags from
 * the arguments; init then fills the journal editor and picks a toolbar title. The editor reports
 * through onPathComplete, which turns the toolbar action on or off. Tapping the action runs
 * updateBio, which writes the editor's answers into the shared shortBio. It then either makes an
 * update call watched by updateUserObserver, restarts into HomeNewActivity, or sets a view-model
 * flag and finishes.
 */
package com.miretra.android.flow.userProfile.ui

import analytics.Screen
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.HomeRefreshNotifier
import app.common.hideKeyboard
import app.databinding3.JournalEntryBinding4 as JournalEntryBinding
import app.events.ProfileUpdateEvent
import app.friends.ClickableListener
import app.friends.PathCompleteListener
import com.miretra.android.R.id as ResourceIds
import com.miretra.android.R
import com.miretra.android.R.id as ViewIds
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.request.UpdateUserRequest
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.userProfile.vm.UserProfileViewModel
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal

class UpdateBioFragment : LWBaseDialogFragment<UserProfileViewModel, JournalEntryBinding>(),
    View.OnClickListener, PathCompleteListener, ClickableListener {


    /**
     * This bio is changed in place by updateBio and saved by updateUserObserver, so every path
     * reads the same object. When it is null, every ?. call on it is skipped.
     */
    private var shortBio: ShortBio? = null
    /**
     * updateBio checks isOnlyBioUpdate before this flag, so when both are true the update API path
     * runs.
     */
    private var signUpUpdate: Boolean = false
    private var isOnlyBioUpdate: Boolean = false
    /**
     * Only init sets this, and only to INVITE_PEOPLE; while null, updateUserObserver reports
     * MY_PROFILE.
     */
    private var from: Screen? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: JournalEntryBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_update_bio, container, false)
        setup(this, UserProfileViewModel::class.java, binding)
        return binding.root
    }

    override fun setUpObservers() {
        // Both toolbar views live inside binding.divider; the ?. leaves a listener unset if its
        // view is absent.
        binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action)?.setOnClickListener(this)
        binding.divider.findViewById<ImageView>(ResourceIds.img_cross)?.setOnClickListener(this)
        // requireView throws before the view exists, so this must run after onCreateView; the
        // editor calls back onPathComplete.
        requireView().findViewById<LwEditTextJournal>(ResourceIds.update_bio_lwedittext).setOnPathCompleteListener(this)
        addObserver(viewModel.errorInUserUpdate, errorObserver)
    }

    /**
     * Runs when the call made in updateBio emits. It stores the edited bio in AppPrefs, asks home
     * to refresh and sends a ProfileUpdateEvent with the answer text, or an empty map when there
     * are no answers. Only then does it go back.
     */
    private val updateUserObserver = Observer<UpdateUserResponseNewModel> {
        AppPrefs.saveShortBio(shortBio)
        HomeRefreshNotifier.sendHomeRefresh()
        val text = it.shortBio.answers?.text ?: emptyMap()
        if (from  == Screen.INVITE_PEOPLE) {
            ProfileUpdateEvent(
                Screen.INVITE_PEOPLE,
                true, text
            ).send()
        } else ProfileUpdateEvent(
            Screen.MY_PROFILE,
            true, text
        ).send()
        requireActivity().onBackPressed()
    }


    private val errorObserver = Observer<OldErrorResponseModel> {
        // Responses without an error body show nothing.
        val error = it.error ?: return@Observer
        // Builds the dialog from the error's title, message and info label, with an empty last
        // field.
        val commonDialogModel = CommonDialogModel(
            null,
            error.title,
            error.message,
            error.info.data.label,
            ""
        )
        val commonDialog = CommonDialog.newInstance(commonDialogModel)

        commonDialog.show(childFragmentManager, "dialog")
        // The handler only dismisses the dialog, and the dismiss callback does nothing.
        commonDialog.setHandlerListener({
            commonDialog.dismiss()
        })
        commonDialog.setDialogCallback(object : ListDialog.DismissListener {
            override fun onDialogDismissed(cancelled: Boolean) {}
        })
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            ViewIds.tv_toolbar_action -> {
                val view = requireView().findViewById<TextView>(ResourceIds.tv_toolbar_action)
                // The keyboard is hidden before saving so it does not stay over the next screen.
                hideKeyboard(view, view.context)
                updateBio()
            }
            ViewIds.img_cross -> {
                val view = requireView().findViewById<ImageView>(ResourceIds.img_cross)
                hideKeyboard(view, view.context)
                // The cross also sets isUpdateBioCallBack on the view model, as the plain save
                // path does.
                activity?.onBackPressed()
            viewModel.isUpdateBioCallBack = true

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_theme)
        arguments?.let {
            signUpUpdate = it.getBoolean("arg_signup_update")
            // A missing key reads as false here and for arg_signup_update alike.
            isOnlyBioUpdate = it.getBoolean("ARG_ONLY_BIO_UPDATE", false)
            shortBio = it.getParcelable("short_bio")
        }
        // Either flag makes the bio stored in AppPrefs replace the one passed in the arguments.
        if (isOnlyBioUpdate) shortBio = AppPrefs.getShortBio()
        if (signUpUpdate) shortBio = AppPrefs.getShortBio()
    }

    /**
     * Copies the editor's answers into shortBio first, so every branch below works with the edited
     * bio.
     */
    private fun updateBio() {
        val answers =
            ShortBio.ShortBioAnswer(requireView().findViewById<LwEditTextJournal>(ResourceIds.update_bio_lwedittext).getAnswers())
        shortBio?.answers = answers

        // A parent UserProfileFragment gets a copy made with copy(), before any branch runs.
        if (parentFragment is UserProfileFragment)
            (parentFragment as UserProfileFragment).updateBio(shortBio?.copy())
        when {
            isOnlyBioUpdate -> addObserver(
                viewModel.updateUserApiCall(
                    shortBioRequest = shortBio
                ), updateUserObserver
            )
            signUpUpdate -> {
                val i = Intent(activity, HomeNewActivity::class.java)
                // NEW_TASK with CLEAR_TASK makes HomeNewActivity the root of a fresh task, so back
                // does not return to this screen.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                i.putExtra("UpdateCleaverTapId", true)
                startActivity(i)
                activity?.finish()

            }
            else -> {
                // The plain edit path only sets the flag and finishes, with no API call here.
                viewModel.isUpdateBioCallBack = true
                finish()
            }
        }
    }

    override fun init() {
        // A missing argument becomes an empty string; any value other than the INVITE_PEOPLE
        // string leaves from null.
        val from = arguments?.getString("cpfrom") ?: ""
        if (from == Screen.INVITE_PEOPLE.toString()) this.from = Screen.INVITE_PEOPLE
        setup()
    }

    fun setup() {
        // The editor starts from the bio's content and any answers already given.
        requireView().findViewById<LwEditTextJournal>(ResourceIds.update_bio_lwedittext)
            .initialize(shortBio?.content, shortBio?.answers?.text, null, null, null)
        if (signUpUpdate)
            binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_title).text =
                getString(R.string.about_me)
        else {
            // Example: outside sign-up, a bio with null answers gets add_bio and one with answers
            // gets update_bio.
            if (shortBio?.answers == null) binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_title).text =
                getString(R.string.add_bio)
            else binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_title).text =
                getString(R.string.update_bio)
        }
        // The action is shown but disabled until the editor reports a complete path.
        binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action)?.visibility = View.VISIBLE
        binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action)?.isEnabled = false
    }


    override fun onPathComplete(isPathComplete: Boolean) {
        if (isPathComplete) changeActionButtonState(true)
        else changeActionButtonState(false)
    }

    private fun changeActionButtonState(isEnabled: Boolean) {
        if (isEnabled) {
            // context?.let skips the change when the fragment is detached; enabled uses
            // colorPrimaryCta and disabled uses brown_grey.
            context?.let {
                binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action).backgroundTintList =
                    ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.colorPrimaryCta
                        )
                    )
                binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action).isEnabled = true
            }
        } else {
            context?.let {
                binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action).backgroundTintList =
                    ColorStateList.valueOf(
                        requireContext().resources.getColor(
                            R.color.brown_grey
                        )
                    )
                binding.divider.findViewById<TextView>(ResourceIds.tv_toolbar_action).isEnabled = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNext(isEnable: Boolean, position: Int) {
    }

    private fun initFillPathView() {
    }

    /**
     * Writes the given text into the bio's answers, changing shortBio itself, then builds a
     * request in which only the bio argument is set.
     */
    private fun getUserUpdateRequestModel(text: HashMap<String, String>?): UpdateUserRequest {
        shortBio?.answers?.text = text
        return UpdateUserRequest(null, null, null, null, null, shortBio, null)
    }


}
