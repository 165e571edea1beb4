/*
 * Shows another user's profile card in a full-screen dialog and lets the current user send,
 * cancel, accept or decline a friend request. The view model loads the profile brief in init, and
 * getOtherUserData stores the profile, relationship and short bio, then builds the view. Each
 * button tap works out the next relationship status, stores it in newGoingToRelationshipStatus and
 * sends it through viewModel.getAddContact. When the action's response arrives, addLongWalkUSer
 * relabels the button from that stored status and posts a bus event. The profile must be loaded
 * before the cancel dialog is first built, because its text reads the user's full name.
 */
package com.miretra.android.flow.friendship

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.adapter.AdapterParams
import com.miretra.android.analytics.event.EntryPoint
import com.miretra.android.analytics.event.screen.friend.FriendTapEvent
import com.miretra.android.appdata.db.entity.RecentProfileSearch
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.BaseResponseDataGeneral
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel
import com.miretra.android.appdata.dto.response.remind.UserBriefModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.UserProfileModel
import com.miretra.android.databinding.DialogAddFriendBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.repository.RecentProfileSearchRepo
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.gone
import com.miretra.android.utils.hide
import com.miretra.android.utils.hideKeyboard
import app.binding.createLazy as lazyInit
import com.miretra.android.utils.show

import common.event.bus.BusEvent

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

class FriendAddRequestFragment : LWBaseFragment<OtherUserProfileViewModel, DialogAddFriendBinding>(),
    View.OnClickListener {
    /**
     * Kept public and never filled in here.
     */
    var adapterParamsList = ArrayList<AdapterParams>()

    /**
     * Holds the initials shown in place of a profile image; it is assigned only when the image URL
     * is empty.
     */
    private lateinit var fullName: StringBuilder
    private lateinit var otherUserData: UserProfileModel
    /**
     * Relationship as last returned by the profile load, such as "none", "requested" or "pending".
     */
    var relationship: String? = null
    /**
     * Status that the last action moved to. It starts as the loaded relationship and drives both
     * the click transitions and the relabelling in addLongWalkUSer.
     */
    private var newGoingToRelationshipStatus: String? = null

    /**
     * NONE mode skips synchronisation, so the repo should be reached from one thread only; here
     * that is the observer callback.
     */
    private val recentProfileSearchRepo: RecentProfileSearchRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<RecentProfileSearchRepo>()
    }

    private var shortBio: OtherUserDetailsModel.Result.Data.User.ShortBio? = null
    /**
     * Handles the profile brief response; otherUserData must be set here before initView or
     * getFullName reads it.
     */
    private val getOtherUserData = object : Observer<BaseResponseDataGeneral<UserBriefModel>> {
        override fun onChanged(generateData: BaseResponseDataGeneral<UserBriefModel>) {
            otherUserData = generateData.result.data?.profile!!
            relationship = generateData.result.data?.relation
            shortBio = generateData.result.data?.shortBio
            newGoingToRelationshipStatus = relationship

            if (isProfileSearchSaveRequired) {
                // Takes the second, fourth and fifth components of the profile for the recent
                // search record; the user id comes from the response data instead.
                val (_, userName, _, phoneNumber, profileImageURL, _) = generateData.result.data?.profile!!
                recentProfileSearchRepo.insertRecentProfileSearched(
                    RecentProfileSearch(
                        generateData.result.data!!.userId,
                        userName,
                        phoneNumber,
                        profileImageURL
                    )
                )
            }

            // These checks ignore case, while the later checks in initView for "requested" and
            // "pending" and all of onClick need an exact match.
            if (relationship.equals("none", true)) {
                FriendTapEvent(FriendTapEvent.RelationshipState.NONE,EntryPoint.SEARCH).send()

            } else if (relationship.equals("requested", true)) {
                FriendTapEvent(FriendTapEvent.RelationshipState.REQUESTED,EntryPoint.SEARCH).send()
            }
            initView()

        }
    }

    /**
     * Runs when the relationship action returns. It relabels the screen from the status chosen
     * before the request, not from the response body.
     */
    private val addLongWalkUSer = object : Observer<ActionOnRelationshipModel> {
        override fun onChanged(add: ActionOnRelationshipModel) {
            newGoingToRelationshipStatus?.let {
                when {
                    it.equals("requested") -> {
                        binding.tvAddButton.setBackgroundResource(R.drawable.rounded_corner_dark_grey_background)
                        binding.tvPageTitle.text = "You have sent this person a friend request."
                        binding.tvAddButton.text = "REQUESTED"
                    }
                    it.equals("cancelRequest") -> {
                        binding.tvAddButton.setBackgroundResource(R.drawable.corner_radius)
                        binding.tvPageTitle.text = "Add this person as a friend to see their prompts."
                        binding.tvAddButton.text = "ADD"
                    }
                    // A decline or accept leaves the labels as they are.
                    it.equals("declined") -> {

                    }
                    it.equals("accepted") -> {

                    }

                }
            }

            EventBus.getDefault().post(BusEvent(null, 22, FID))
            AnalyticsTracker.send()
        }
    }

    /**
     * Read from the fragment arguments given to newInstance; the activity id may be missing and is
     * passed on as null.
     */
    private val activityId: String? by lazyInit {
        arguments?.getString("arg_activity_id")
    }
    private val otherUserId: String by lazyInit {
        // This argument is required; a missing "OTHERUSERID" fails here with a null assertion on
        // first use.
        arguments?.getString("OTHERUSERID")!!
    }
    private val isProfileSearchSaveRequired: Boolean by lazyInit {
        // Defaults to false, so a recent search is stored only when the caller asks for it.
        arguments?.getBoolean("SAVE_PROFILE_SEARCH") ?: false
    }

    /**
     * Built on first use from the loaded full name, then reused for every later showing.
     */
    private val listDialog by lazyInit {
        val content = getString(R.string.are_you_sure_to_cancel, getFullName())

        val okButtonText = getString(R.string.yes_all_caps)
        val cancelButtonText = getString(android.R.string.cancel)
        val dto = CommonDialogModel(
            null,
            content,
            "",
            okButtonText,
            cancelButtonText,
            null,
            outsideTouch = true
        )
        CommonDialog.newInstance(dto)
    }

    private fun closeScreen() {
        activity?.onBackPressed()
    }

    private fun getFullName(): String {
        return otherUserData.fullName
    }

    /**
     * Fills the card from otherUserData and relationship and sets the button labels for the
     * current state.
     */
    private fun initView() {
        val fullName = otherUserData.fullName
        binding.tvUserName.text = fullName
        binding.setShortBio(shortBio)
        val profileImageURL = otherUserData.profileImageURL
        // A non-empty image URL loads the photo with Glide; otherwise the initials view is shown
        // instead.
        if (profileImageURL != "") {
            binding.userImgText.hide()
            binding.ivUserImage.show()
            Glide.with(this)
                .load(profileImageURL)
                .apply(RequestOptions().f())
                .into(binding.ivUserImage)
        } else {
            // Initials: the first character plus the upper-cased character after the first space
            this.fullName = java.lang.StringBuilder()
            this.fullName.append(fullName[0])
            // Finds the first space. For "Jane doe" spaceIndex stops at 4, so 'd' becomes 'D' and
            // the initials are "JD".
            var spaceIndex = 0
            while (spaceIndex < fullName.length && fullName[spaceIndex] != ' ') {
                spaceIndex += 1
            }
            // A single-word name such as "Cher" leaves spaceIndex at 4, which is the length, so
            // only "C" is used.
            if (spaceIndex + 1 < fullName.length) {
                this.fullName.append(fullName[spaceIndex + 1].toUpperCase())
            }
            binding.userImgText.show()
            binding.userImgText.text = this.fullName
            binding.ivUserImage.hide()
        }


        // In the "pending" state the cancel button is shown and acts as decline, while the add
        // button reads as accept.
        if (relationship.equals("none", true)) {
            requireView().findViewById<TextView>(ViewIds.tv_cancel_button)
                .gone()
            binding.tvPageTitle.text = "Add this person as a friend to see their prompts."
            binding.tvAddButton.text = "ADD"
        } else if (relationship == "requested") {
            requireView().findViewById<TextView>(ViewIds.tv_cancel_button)
                .gone()
            binding.tvAddButton.setBackgroundResource(R.drawable.rounded_corner_dark_grey_background)
            binding.tvPageTitle.text = "You have sent this person a friend request."
            binding.tvAddButton.text = "REQUESTED"
        } else if (relationship == "pending") {
            requireView().findViewById<TextView>(ViewIds.tv_cancel_button)
                .show()
            requireView().findViewById<TextView>(ViewIds.tv_add_button).text =
                getString(R.string.accept)
            requireView().findViewById<TextView>(ViewIds.tv_page_title).text =
                getString(R.string.add_this_person_as)
        }

        // The add button's listener is set only after a profile load, so taps before then do
        // nothing.
        binding.tvAddButton.setOnClickListener(this)
        if (shortBio?.answers != null) {
            val shortBioContent = shortBio?.content?.trim()
            // Counts blanks from zero, so the first underscore run maps to "answer_0".
            var k = -1
            val sb = SpannableStringBuilder()
            val text = shortBio?.answers?.text
            if (shortBioContent != null) {
                // Each run of underscores is a blank that gets the matching answer in bold
                var i = 0
                while (i < shortBioContent.length) {
                    if (shortBioContent[i] == '_') {
                        k += 1
                        while (i < shortBioContent.length && shortBioContent[i] == '_') {
                            i += 1
                        }
                        val value = text?.get("answer_$k")
                        // A missing answer leaves the blank empty and unstyled.
                        sb.append(value ?: "")
                        if (value != null) {
                            sb.setSpan(
                                StyleSpan(Typeface.BOLD),
                                sb.length - value.length,
                                sb.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Appends the character after an underscore run in the same pass; at the end
                    // of the text there is none.
                    if (i < shortBioContent.length) {
                        sb.append(shortBioContent[i])
                    }
                    i += 1
                }
            }
        }

    }

    private fun showListDialog() {
        // Stops a second tap from showing the same dialog instance again while it is visible.
        if (listDialog.isVisible) {
            return
        }

        listDialog.setCancelListener(View.OnClickListener {
            listDialog.dismiss()
        })

        // Confirming sends "declined". Afterwards the add button's taps fall into the default
        // branch and send nothing.
        listDialog.setHandlerListener(View.OnClickListener {
            setLoader()
            val data = FriendRequestResponseDto(otherUserId, "declined")
            viewModel.getAddContact(data)
            newGoingToRelationshipStatus = "declined"
            listDialog.dismiss()
        })
        listDialog.show(childFragmentManager, "dialog")
    }

    override fun init() {
        // Shows the loader on the root layout while the profile loads.
        setLoader(requireView().findViewById<ConstraintLayout>(ViewIds.cl_root))
        val toolbar: View = requireView().findViewById(ViewIds.toolbar)
        setToolBar(toolbar, null, null, R.drawable.ic_back, true)
        // Loads the profile with the stored current user id, the other user's id and the optional
        // activity id; the result comes back to getOtherUserData.
        viewModel.getFriendsProfileView(
            AppPrefs.getString("USER_ID"),
            otherUserId, activityId
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                closeScreen()
            }
            R.id.tv_cancel_button -> {
                showListDialog()
            }
            R.id.tv_add_button -> {
                setLoader(requireView().findViewById<ConstraintLayout>(ViewIds.cl_root))
                // Moves to the next status: pending to accepted, requested to cancelRequest, and
                // none or cancelRequest to requested. Any other value, including declined,
                // accepted or null, returns without a request. For example, none becomes
                // requested, and a second tap then becomes cancelRequest.
                when (newGoingToRelationshipStatus.let {
                    newGoingToRelationshipStatus =
                        if (newGoingToRelationshipStatus.equals("pending")) {
                            "accepted"
                        } else if (newGoingToRelationshipStatus.equals("requested")) {
                            "cancelRequest"
                        } else if (newGoingToRelationshipStatus.equals("none")) {
                            "requested"
                        } else if (newGoingToRelationshipStatus.equals("cancelRequest")) {
                            "requested"
                        } else {
                            return
                        }
                    newGoingToRelationshipStatus
                }) {
                    "accepted" -> {
                        val data = FriendRequestResponseDto(otherUserId, "accepted")
                        viewModel.getAddContact(data)
                    }
                    "cancelRequest" -> {
                        val data = FriendRequestResponseDto(otherUserId, "cancelRequest")
                        viewModel.getAddContact(data)
                        return
                    }
                    "requested" -> {
                        val data = FriendRequestResponseDto(otherUserId, "requested")
                        viewModel.getAddContact(data)
                    }
                }

            }
        }
    }

    override fun setUpListeners() {
    }
    /**
     * The style must be set before the dialog is created, which is why it is set in onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogAddFriendBinding>(
            inflater,
            R.layout.dialog_add_friend,
            container,
            false
        ) as DialogAddFriendBinding
        // Hands the binding and the view model class to the base class so that the binding and
        // viewModel members can be used later.
        setup(OtherUserProfileViewModel::class.java, binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Waits 100 ms so the keyboard is hidden after the screen has settled. The context check
        // skips this if the fragment was detached in the meantime.
        Handler().postDelayed({
            context?.let { context ->
                requireView().findViewById<ConstraintLayout>(ViewIds.cl_root).hideKeyboard(context)
            }
        }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cancel button is found by id instead of through the binding, and it shares this
        // fragment's onClick handler.
        requireView().findViewById<TextView>(ViewIds.tv_cancel_button).setOnClickListener(this)
        // The action observer is registered on the same call with no argument that later sends
        // requests.
        addObserver(viewModel.getAddContact(), addLongWalkUSer)
        addViewObserver(viewModel.getLiveDataUserBriefDetail(), getOtherUserData)
    }

    companion object {
        /**
         * Expects "OTHERUSERID" and may also get "arg_activity_id" and "SAVE_PROFILE_SEARCH" in
         * args.
         */
        fun newInstance(args: Bundle): FriendAddRequestFragment {
            val fragment = FriendAddRequestFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
