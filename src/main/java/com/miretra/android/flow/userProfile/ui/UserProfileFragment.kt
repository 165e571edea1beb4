/*
 * Runs the edit-profile screen as a dialog fragment. It takes the user details from a
 * session-scoped ProfileDataHelper, or fetches them and waits, then binds name, bio, gender, date
 * of birth, location and interests. Each confirmed field change goes out as a partial
 * UserProfileUpdateRequestModel through the view model, and every reply lands in one shared update
 * observer. The date of birth comes either from a Material date picker or from three text fields
 * whose watchers move focus and debounce validation. Location goes through
 * LocationPermissionHelper and LocationFlowNavigator into AppPrefs under "user_location_data", and
 * a new photo goes through PhotoManager and a child EditProfilePictureFragment.
 */
package com.miretra.android.flow.userProfile.ui

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.GsonBuilder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.onboarding.ui.EnterNameFragment
import com.miretra.android.flow.onboarding.ui.dialog.ConfirmDobDialog
import com.miretra.android.flow.onboarding.ui.dialog.GenderBottomSheetDialog
import com.miretra.android.flow.onboarding.ui.dialog.InvalidDobDialog
import com.miretra.android.flow.user.ui.interest_dailogs.SelfViewAllInterestsBottomSheet
import com.miretra.android.flow.userProfile.vm.UserProfileViewModel
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.longwalksnetwork.model.ErrorMessageType
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.UserLocationFeedModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

import analytics.PhotoSource
import analytics.Screen

import databinding.UserProfileBinding
import app.di4.createSessionScope
import app.dispatch.EventMessage
import app.common.hide
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.common.show
import interests.InterestWidgetListener
import nameevents.EditNameClickedEvent
import app.image.NetworkUtils
import app.photo.picker.PhotoManager
import app.analytics.events3.EditBioClickedEvent
import app.analytics.events3.ProfilePhotoAddClickedEvent
import app.analytics4.ProfilePhotoNextEvent
import profile.data.ProfileDataHelper
import app.analytics6.DateOfBirthAddedEvent
import app.analytics6.DateOfBirthClickedEvent
import app.analytics6.EditInterestsClickedEvent
import app.analytics6.EditLocationClickedEvent
import app.analytics6.GenderAddedEvent
import app.analytics6.GenderClickedEvent
import app.analytics.events4.SaveProfileClickedEvent
import app.analytics.profile.ProfileSummaryFields
import app.binding.AppUtils
import utils.InputValidator
import app.binding.LocationPermissionHelper
import app.binding.LocationPermissionHelper.LocationPermissionData
import app.binding.LocationPermissionHelper.LocationPermissionEvent
import app.binding.LocationUtils
import extensions.getFormattedAddressWithExplicitNullStates as format
import app.binding.getAnalyticsScreen
import app.binding.getUserInterests
import app.binding.openContainerWithDefaults
import utils.performOnUI
import app.binding.printLog as showLog
import app.binding.showToastShort
import app.binding.toJsonString

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_user_profile.cl_root
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Acts as its own photo-picker listener, image-editor callback, location-permission callback and
 * interest-widget listener, so the results of those flows come back into the override methods
 * below.
 */
class UserProfileFragment : LWBaseDialogFragment<UserProfileViewModel, UserProfileBinding>(),
    EditProfilePictureFragment.EditImageCallback, PhotoManager.PhotoSelectionListener,
    LocationPermissionCallback, InterestWidgetListener {

    /**
     * LazyThreadSafetyMode.NONE skips locking; the helper is created on first access.
     */
    protected val mLocationPermissionHandler: LocationPermissionHelper by inject(mode = LazyThreadSafetyMode.NONE)
    protected val mLocationBottomSheetManager: LocationFlowNavigator by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Resolved from the session scope, so userDetail, interests, locationState and the profile
     * image are shared with other screens of the same session.
     */
    private val mProfileDataHelper: ProfileDataHelper by createSessionScope().inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * Created and its launchers registered in onCreate; openImageSelectionOptionsDialog checks
     * isInitialized before using it.
     */
    private lateinit var mLwBasePhotoSelectionManager: PhotoManager
    /**
     * MM/dd/yyyy text of the last parsed date; this exact string is what the DOB update sends.
     */
    private var preSelectedDob: String = ""
    /**
     * UTC milliseconds of the last parsed date; while null, the picker opens on and preselects
     * today.
     */
    private var preSelectedDate: Long? = null
    /**
     * Set by onSuccess with the edited photo URL; onDestroy hands the URL to the profile helper
     * only when the flag is true.
     */
    private var isProfilePicUpdated: Pair<Boolean, String?> = Pair(false, null)

    /**
     * Read from ARG_IMAGE_UPDATE in onCreate; when true, init opens the photo options straight
     * away.
     */
    private var isImageUpdate: Boolean = false
    /**
     * Time of the last IME-triggered validation; both the IME action and the keyboard-close
     * listener skip validation within 1000 ms of it, so one "done" press does not confirm the date
     * twice.
     */
    private var mLastClickTime : Long = 0L
    /**
     * Debounce timer for typed DOB digits; replaced on each keystroke and cancelled when an IME
     * action validates immediately.
     */
    private var mDobVerifyTimer : Timer? = null
    /**
     * Whole-year age from the last parsed date, checked against MIN_AGE_REQUIRED when the date is
     * confirmed.
     */
    private var age: Int = 0
    private var keyBoardListener: net.yslibrary.android.keyboardvisibilityevent.Unregistrar? = null
    /**
     * While true, handleUserDetailsResponse keeps the profile and bio already in the view model
     * instead of reloading them from prefs; it is reset to false on every call.
     */
    private var isUpdateBioCalled = false

    /**
     * Shared by parseDob for formatting and for splitting the result into month, day and year.
     */
    private val dateFormat = "MM/dd/yyyy"
    /**
     * Gender options, used both by the selection sheet and by mapGender to turn a stored id into a
     * name.
     */
    private val list by lazy {
        DevicePref.getGenderSelectionOptions()
    }

    /**
     * Allows dates from today's month and day in 1940 up to today, all in UTC. The calendar starts
     * at today and only its year is replaced, so the lower bound keeps today's month and day. It
     * opens on the last chosen date if there is one.
     */
    private fun getDateConstraints(): CalendarConstraints {
        val now = MaterialDatePicker.todayInUtcMilliseconds()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = now
        calendar[Calendar.YEAR] = 1940
        val minMonth = calendar.timeInMillis

        return CalendarConstraints.Builder()
            .setOpenAt(preSelectedDate ?: now)
            .setStart(minMonth)
            .setEnd(now)
            .build()
    }

    /**
     * Binds at once when the helper already holds user details. Otherwise it shows the loader,
     * observes the helper's userDetail and asks the view model to fetch it for arg_activity_id;
     * getUserDetailResponse then binds.
     */
    override fun init() {
        if (mProfileDataHelper.userDetail.value != null) {
            handleUserDetailsResponse()
        } else {
            setLoader()
            addObserver(mProfileDataHelper.userDetail, getUserDetailResponse)
            viewModel.getUserDetails(arguments?.getString("arg_activity_id"))
        }

        // Arguments are read in onCreate, so the flag is already set here.
        if (isImageUpdate) {
            openImageSelectionOptionsDialog(PhotoSource.CAMERA_ICON)
        }

        //set user location
        viewModel._userProfile?.let {
            // The saved location is shown and re-saved to prefs only while the network is up;
            // offline, the label is left untouched.
            it.location?.let { location ->
                if (NetworkUtils.isNetworkConnected(requireContext())) {
                    setUserLocation(location)
                    AppPrefs.put(location, "user_location_data")
                }
            }
        }

        // Any bio that differs from the stored short bio enables Save; this observer never
        // disables it, which only the Save click does.
        viewModel.updatedBio?.observe(viewLifecycleOwner) {
            if (it != AppPrefs.getShortBio()) {
                viewModel.setIsSaveButtonEnabled(true)
            }
        }

        // Opens the name editor with the current names and this screen's name as the source. The
        // new names come back through fragmentResultListener.
        binding.tvFullName.setSafeClickListener {
            fireEditNameClickedEvent()
            val enterNameFragment = EnterNameFragment()
            val bundle = Bundle()
            bundle.putString("from", "edit_profile")
            bundle.putString("fName", viewModel._userProfile?.firstName)
            bundle.putString("lName", viewModel._userProfile?.lastName)
            bundle.putString("navigated_from", screenName.screenName)
            enterNameFragment.arguments = bundle
            LWMasterDialogFragment.replaceFragment(requireActivity(), R.id.homeViewPager, enterNameFragment)
            // The listener is tied to this fragment, not its view: the name screen replaces this
            // one (its view is destroyed meanwhile), and the result is delivered once it is back.
            parentFragmentManager.setFragmentResultListener(
                "enter_name_request",
                this,
                fragmentResultListener
            )
        }

        // Fills editTextList in month, day, year order, which the watchers and validateFilledDob
        // rely on for their indices.
        addTextWatcher()
        addKeyboardVisibilityListener()
        // Shows the three-field DOB box in place of the read-only label before the picker opens,
        // so a picked date has fields to fill.
        binding.ivCalendar.setSafeClickListener {
            binding.cltDob.visibility = View.VISIBLE
            binding.tvDob.visibility = View.GONE
            showDatePickerDialog()
        }

        // Any IME action except NEXT validates and confirms at once. It first cancels the pending
        // debounce timer so that timer cannot run afterwards. Returning false leaves the default
        // editor handling in place.
        binding.etYear.setOnEditorActionListener { _, actionId, _
            ->
            if (actionId != EditorInfo.IME_ACTION_NEXT &&
                (SystemClock.elapsedRealtime() - mLastClickTime) >= 1000L
            ) {
                mDobVerifyTimer?.cancel()
                mDobVerifyTimer = null
                validateFilledDob(true)
                mLastClickTime = SystemClock.elapsedRealtime()
            }

            false
        }


        // The gender sheet opens only when gender options exist; the click is tracked either way.
        binding.tvGender.setSafeClickListener {
            GenderClickedEvent(screenName).track()
            if (list.isNotEmpty()) {
                showSelectGenderDialog()
            }
        }

        // All three location views share one handler, which starts the permission flow and tracks
        // an "edit" event.
        listOf(
            binding.clLocation,
            binding.tvLocation,
            binding.tvLocationUpdateCta,
        ).forEach {
            it.setSafeClickListener {
                checkAndUpdateLocation()
                fireEditLocationClickedEvent(
                    "edit",
                    isAlreadySaved = true
                )
                Log.i(TAG, "location requested: ")
            }
        }
        //collect LOCATION state
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so every location the helper emits updates
            // the label until the fragment is destroyed.
            mProfileDataHelper.locationState.collect { location ->
                setUserLocation(location)
            }
        }
    }

    /**
     * A denied permission clears the location label and hides the update link.
     */
    override fun onLocationPermissionDenied() {
        setUserLocation(null)
    }

    /**
     * Passes this fragment as the callback, so results arrive in onLocationPermissionDenied and
     * onLocationPermissionBottomSheetDismiss below; errors go to dispatchOnError.
     */
    private fun requestLocation() {
        val eventLocationRequest = LocationPermissionEvent(Screen.DAILY_FEED)
        mLocationPermissionHandler.initialize(
            LocationPermissionData(
                lifecycleScope,
                this,
                eventLocationRequest,
                this,
                requireActivity(),
            ) {
                dispatchOnError(it)
            }
        )
        fireEditLocationClickedEvent(
            "add",
            isAlreadySaved = false
        )
    }

    /**
     * Shows the capitalized, formatted location and the update link only when a location is given
     * and the network is connected. Otherwise the text is emptied and the link hidden.
     */
    private fun setUserLocation(userLocation: UserLocationModel?) {

        if (userLocation != null && NetworkUtils.isNetworkConnected(requireContext())) {
            binding.tvLocation.text = userLocation.getCapitalizeLocationModel().format()
            binding.tvLocationUpdateCta.show()

        } else {
            binding.tvLocation.text = ""
            binding.tvLocationUpdateCta.hide()

        }
    }

    /**
     * Hides the keyboard first so it does not stay over the picker dialog.
     */
    private fun showDatePickerDialog() {
        context?.let { hideKeyboard(cl_root, it) }
        val dateBuilder = MaterialDatePicker.Builder.datePicker()
        dateBuilder.setTitleText("Select date of birth")
        dateBuilder.setTheme(R.style.Base_Theme_DatePicker)

        dateBuilder.setCalendarConstraints(getDateConstraints())
        dateBuilder.setSelection(preSelectedDate ?: MaterialDatePicker.todayInUtcMilliseconds())

        //show date picker dialog
        val materialDatePicker = dateBuilder.build()
        // The confirmed selection is UTC midnight in milliseconds and goes to parseDob, which
        // fills the fields and asks for confirmation.
        materialDatePicker.addOnPositiveButtonClickListener {
            if (it != null) {
                parseDob(it)
            }
        }
        materialDatePicker.show(childFragmentManager, "DATE_PICKER")

        DateOfBirthClickedEvent(screenName).track()
    }

    /**
     * Formats the date in UTC with an English locale, so the text matches the picker's UTC day.
     * Age counts calendar years only, with the current year taken in the device time zone. For
     * example, a birth in December of year Y checked in January of year Y+18 gives 18. Returns
     * false when nothing could be formatted or split.
     */
    private fun parseDob(date: Long): Boolean {
        context?.let { hideKeyboard(cl_root, it) }
        preSelectedDate = date

        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = date
        }
        val dob  : String = SimpleDateFormat(dateFormat, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)

        if (dob.isNotBlank()) {
            preSelectedDob = dob

            // Only the year fields are compared; month and day play no part in age.
            age = Calendar.getInstance().get(Calendar.YEAR) - calendar.get(Calendar.YEAR)

            DateOfBirthAddedEvent(dob, screenName).track()
        } else {
            return false
        }

        // MM/dd/yyyy splits into month, day and year, in that order.
        val dateArray = dob.split('/')

        if (dateArray.size < 2) return false

        updateDateLabel(dateArray)
        showConfirmDobDialog()
        return true
    }

    /**
     * Runs through performOnUI. Setting the texts fires each DobTextWatcher, which restarts the
     * debounce timer, and the border is reset to the neutral style.
     */
    private fun updateDateLabel(dateArray: List<String>) {
        performOnUI {
            binding.etMonth.setText(dateArray[0])
            binding.etDay.setText(dateArray[1])
            binding.etYear.setText(dateArray[2])

            binding.cltDob.background = context?.getDrawable (R.drawable.rounded_corner_6dp_border_e2e2e2)
        }
    }

    /**
     * The callback gets whether the user confirmed. On confirm, an age of at least
     * MIN_AGE_REQUIRED sends a DOB-only update and a lower age opens the invalid-age dialog.
     * Declining does nothing, and the fields keep the date.
     */
    private fun showConfirmDobDialog() {
        val dob : (Boolean) -> Unit = {
            if (it) {
                // The DOB is sent as the MM/dd/yyyy string.
                if (age >= MIN_AGE_REQUIRED) {
                    val model = UserProfileUpdateRequestModel(
                        dob = preSelectedDob,
                    )

                    makeApiCall(model, null)

                } else {
                    showInvalidInputDialog()
                }
            }
        }


        val dialog = ConfirmDobDialog.newInstance(age.toString(), dob)
        dialog.show(childFragmentManager, ConfirmDobDialog.getTag())
    }


    /**
     * Not cancelable, so the user must take its action, which logs out immediately.
     */
    private fun showInvalidInputDialog() {
        val ageError = InvalidDobDialog.newInstance {
            doLogoutImmediate()
        }
        ageError.setCancelable(false)
        ageError.show(childFragmentManager, ConfirmDobDialog.getTag())
    }

    /**
     * Writes the profile and, when it has answers, the short bio to prefs before calling
     * handleUserDetailsResponse. That order matters because handleUserDetailsResponse reads them
     * back from prefs. The image URL is also pushed to the session helper.
     */
    @Suppress("DEPRECATION")
    private val getUserDetailResponse = Observer<GetUserDetailResult> {
        AppPrefs.updateUserPref(it.data.profile)
        if (it.data.shortBio.answers != null) {
            AppPrefs.saveShortBio(it.data.shortBio)
        }

        it.data.profile.profileImageURL.let { image -> mProfileDataHelper.updateProfileImage(image) }

        handleUserDetailsResponse()
    }

    /**
     * Save sends the current first and last names, the profile image URL (an empty string when
     * there is none) and the edited bio. Nothing is sent while no profile is loaded.
     */
    private fun handleCreateUser() {

        viewModel._userProfile?.let {
            val updateProfileRequestData = UserProfileUpdateRequestModel(
                firstName = it.firstName,
                lastName = it.lastName,
                profileImageURL = viewModel._userProfile?.profileImageURL ?: ""
            )

            setLoader()
            addObserver(
                viewModel.updateUserApiCall(
                    updateProfileRequestData,
                    viewModel.updatedBio?.value
                ), userUpdateObserver
            )

        }
    }

    /**
     * Handles the replies to Save and to the per-field DOB and gender updates. A returned DOB
     * label replaces the editable DOB inputs and the calendar icon with read-only text. The
     * profile is then stored in prefs and the summary properties are sent.
     */
    private val userUpdateObserver = Observer<UpdateUserResponseNewModel> {
        if (it.shortBio?.answers != null) {
            AppPrefs.saveShortBio(it.shortBio)
        }
        if (!it.profile.dobLabel.isNullOrEmpty()) {
            binding.tvDob.text = it.profile.dobLabel
            binding.tvDob.show()
            binding.ivCalendar.hide()
            binding.cltDob.hide()
        }

        if (!it.profile.profileImageURL.isNullOrEmpty()) {
            ProfilePhotoNextEvent(screen = screenName.screenName).track()
        }
        it.profile?.let { profile ->
            AppPrefs.updateUserPref(profile)
        }

        ProfileSummaryFields().sendProperties()
    }

    /**
     * Rebuilds the interest section each time the helper's interest id list changes.
     */
    private val userInterestObserver = Observer<List<Int>?> {
        initializeInterestWidget(it)
    }

    /**
     * A missing name becomes an empty string, so both missing gives a label of a single space.
     */
    private val fragmentResultListener = FragmentResultListener { requestKey, result ->
        when (requestKey) {
            "enter_name_request" -> {
                val firstName = result.getString("fName") ?: ""
                val lastName = result.getString("lName") ?: ""
                binding.tvFullName.text = "$firstName $lastName"
                // Save sends the profile's names.
                viewModel._userProfile?.firstName = firstName
                viewModel._userProfile?.lastName = lastName
            }
        }
    }

    /**
     * A null or empty list shows the empty state, whose click opens the editor with action "add".
     * Otherwise chips are cleared and refilled, sorted here by ascending priority, so the widget's
     * own priority sort is turned off. This fragment becomes the widget's listener for "view
     * more".
     */
    private fun initializeInterestWidget(response: List<Int>?) {
        if (response.isNullOrEmpty()) {
            binding.interestWidget.hide()
            binding.tvInterestEdit.hide()
            binding.ivInterestIcon.hide()
            binding.interestEmptyStateView.show()
            binding.interestEmptyStateView.setSafeClickListener {
                onEditInterestClicked("add")
            }
        } else {
            binding.interestEmptyStateView.hide()
            binding.interestWidget.show()
            binding.tvInterestEdit.show()
            binding.ivInterestIcon.show()
            binding.tvInterestEdit.setSafeClickListener {
                onEditInterestClicked("edit")
            }
            binding.ivInterestIcon.setSafeClickListener {
                onEditInterestClicked("edit")
            }

            val mutableList = getUserInterests(response)
            binding.interestWidget.removeAllChips()
            binding.interestWidget.setUseRootContainer(false)
            binding.interestWidget.setMutualInterestEnabled(true)
            binding.interestWidget.setSortByPriority(false)
            binding.interestWidget.setLoading(true)
            binding.interestWidget.setDataInterest(
                mutableList.sortedBy { it.priority }
            )
            binding.interestWidget.setInterestWidgetListener(this)
        }

    }

    /**
     * Shows the root loader and observes the LiveData returned for this request with the shared
     * userUpdateObserver; each call observes a fresh request.
     */
    private fun makeApiCall(model: UserProfileUpdateRequestModel, bio: ShortBio?) {
        setLoaderNew(cl_root)
        addObserver(
            viewModel.updateUserApiCall(model, bio),
            userUpdateObserver
        )
    }


    /**
     * The analytics event reports whether a PROFILE_PIC is already stored and which view opened
     * the options.
     */
    private fun openImageSelectionOptionsDialog(photoSource: PhotoSource) {
        val image =
            AppPrefs.getString("PROFILE_PIC")
        ProfilePhotoAddClickedEvent(
            !TextUtils.isEmpty(image),
            screen.screenName,
            photoSource
        ).track()
        if (::mLwBasePhotoSelectionManager.isInitialized) {
            mLwBasePhotoSelectionManager.showPhotoOptions(this@UserProfileFragment, screen)
        }
    }

    /**
     * The photo launchers are registered here because AndroidX activity-result launchers must be
     * registered before the fragment is started. The image-update flag is read here, before init
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_theme)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.app_background)
        arguments?.let {
            isImageUpdate = it.getBoolean("ARG_IMAGE_UPDATE")
        }
        mLwBasePhotoSelectionManager = PhotoManager(this@UserProfileFragment, screenName)
        mLwBasePhotoSelectionManager.registerLaunchers(this)
        mLocationPermissionHandler.initFragment(this)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(cl_root, requireContext())

    }

    /**
     * The binding's lifecycle owner is the fragment itself, and the view model is set on the
     * binding so layout expressions can read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<UserProfileBinding>(
            inflater,
            R.layout.fragment_user_profile, container,
            false
        )

        setup(
            this,
            UserProfileViewModel::class.java,
            view
        )

        view.lifecycleOwner = this
        view.viewModel = this.viewModel
        return view.root
    }

    /**
     * Unregisters the keyboard listener and posts an EventBus message carrying code 1164 and FID.
     * After the base teardown it pushes any newly uploaded photo URL to the session helper and
     * releases the photo launchers.
     */
    override fun onDestroy() {
        removeKeyboardVisibilityListener()
        org.greenrobot.eventbus.EventBus.getDefault().post(
            EventMessage(
                null,
                1164,
                FID
            )
        )
        super.onDestroy()
        if (isProfilePicUpdated.first) {
            isProfilePicUpdated.second?.let {
                mProfileDataHelper.updateProfileImage(it)
            }
        }
        mLwBasePhotoSelectionManager.releaseLaunchers()
    }

    /**
     * The back arrow goes through activity?.onBackPressed. Three different views open the same
     * photo options and differ only in the PhotoSource reported.
     */
    override fun setUpObservers() {
        addObserver(viewModel.errorInUserUpdate, observer = errorObserver)
        addObserver(mProfileDataHelper.interests, userInterestObserver)
        binding.loadingIndicator.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.followingText.setOnClickListener {
            openImageSelectionOptionsDialog(PhotoSource.TEXT)
        }
        binding.card.setOnClickListener {
            openImageSelectionOptionsDialog(PhotoSource.PHOTO)
        }
        binding.genderText.setOnClickListener {
            openImageSelectionOptionsDialog(PhotoSource.PHOTO)
        }
        // Disables Save before sending, so a second tap does nothing until a bio change enables it
        // again. The event records whether a non-empty bio text and a profile image URL are
        // present.
        binding.loadingIndicator.tvSave.setOnClickListener {
            viewModel.setIsSaveButtonEnabled(false)
            hideKeyboard(cl_root, requireContext())
            val addBio = viewModel.updatedBio?.value?.let {
                it.answers?.text?.isNotEmpty() == true
            } ?: false
            val addProfileImage = viewModel._userProfile?.profileImageURL.let {
                !it.isNullOrEmpty()
            }
            SaveProfileClickedEvent(
                addBio,
                addProfileImage
            ).track()
            handleCreateUser()
        }

        // Passes the current bio and the bio-only flag to UpdateBioFragment, which replaces this
        // screen in homeViewPager.
        binding.usernameText.setOnClickListener() {
            EditBioClickedEvent().track()
            val bio = viewModel.updatedBio?.value
            val updateBioFragment = UpdateBioFragment()
            val bundle = Bundle()
            bundle.putParcelable("short_bio", bio)
            bundle.putBoolean("ARG_ONLY_BIO_UPDATE", true)
            updateBioFragment.arguments = bundle
            LWMasterDialogFragment.replaceFragment(
                requireActivity(),
                R.id.homeViewPager,
                updateBioFragment
            )
        }
    }
    override fun getScreenName(): Screen = Screen.EDIT_PROFILE
    /**
     * The JvmName keeps this property's getter from clashing with the getScreenName() function on
     * the JVM.
     */
    @get:JvmName("editProfileScreenName")
    private val screenName: Screen
        get() = getScreenName()
    /**
     * Taken from getAnalyticsScreen when the fragment is constructed, and used for the
     * photo-picker flow and its event.
     */
    private var screen: Screen = getAnalyticsScreen()

    /**
     * Errors of the toast type show a short toast. Any other type opens a CommonDialog with the
     * server's title and message, whose button, labelled from the error data, just dismisses it.
     */
    private val errorObserver = Observer<OldErrorResponseModel> {
        if (it.error.info.type == ErrorMessageType.TOAST.value) {
            requireContext().showToastShort(it.error.message)
        } else {
            val popUpModel: CommonDialogModel = CommonDialogModel(
                imageId = null,
                title = it.error.title,
                message = it.error.message,
                handler = it.error.info.data.label,
                cancel = ""
            )
            val dialog = CommonDialog.newInstance(popUpModel)
            dialog.show(
                childFragmentManager,
                "dialog"
            )
            dialog.setHandlerListener {
                dialog.dismiss()
            }
            dialog.setDialogCallback(object : ListDialog.DismissListener {
                override fun onDialogDismissed(shouldPhoneVerify: Boolean) {
                }
            })

        }
    }

    /**
     * Shows the loader before the editor is pushed; the edited result comes back in onSuccess or
     * onError.
     */
    override fun onPhotoSelected(uri: Uri) {
        setLoaderNew(cl_root)
        startEditFragment(uri)
    }

    /**
     * The editor is added on the child manager under its tag and put on the back stack, so
     * popBackStack can find and remove it.
     */
    private fun startEditFragment(uri: Uri) {
        val fragment = EditProfilePictureFragment.newInstance(
            uri, true
        )
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, EditProfilePictureFragment.getTag())
            .addToBackStack(EditProfilePictureFragment.getTag()).commit()
    }

    /**
     * While the photo editor is showing, back pops it and removes it and returns true to consume
     * the event. Otherwise the base handling runs.
     */
    override fun popBackStack(): Boolean {

        val popFragment =
            childFragmentManager.findFragmentByTag(EditProfilePictureFragment.getTag())
        if (popFragment != null) {
            childFragmentManager.popBackStackImmediate()
            childFragmentManager.beginTransaction().remove(popFragment).commit()
            return true
        }

        return super.popBackStack()
    }

    /**
     * A missing photo permission gets an explanatory alert; any other picker error gets a generic
     * toast.
     */
    override fun onPhotoSelectedError(photoErrorType: PhotoManager.PhotoSelectionError) {
        when (photoErrorType) {
            PhotoManager.PhotoSelectionError.PERMISSION_PHOTO_ERROR -> {
                val text = getString(R.string.camera_permission_text)
                showAlert(text)
            }
            else -> {
                Toast.makeText(
                    requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * A null URL is ignored. Otherwise the URL goes into the view model, so Save sends it, and is
     * kept for onDestroy.
     */
    override fun onSuccess(finalUrl: String?) {
        finalUrl ?: return
        viewModel.updateProfileImageUrl(finalUrl)
        isProfilePicUpdated = Pair(true, finalUrl)
    }

    override fun onError() {
        Toast.makeText(
            requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The full-interest sheet opens only when the chip reports at least one interest.
     */
    override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
        if (!viewMoreInterestChipModel.allInterest.isEmpty()) {
            SelfViewAllInterestsBottomSheet.create(screenName.screenName, viewAllInterestCallbackHandler)
                .show(childFragmentManager, "javaClass")
        }
    }

    private val viewAllInterestCallbackHandler = object : SelfViewAllInterestsBottomSheet.Callback {

    }

    /**
     * The sheet closes on any choice. A non-null gender updates the label, is tracked and is sent
     * at once as a gender-and-id update.
     */
    private fun showSelectGenderDialog() {
        context?.let { hideKeyboard(cl_root, it) }
        GenderBottomSheetDialog.newInstance(list) { genderModel, genderDialog ->
            genderDialog.dismiss()
            if (genderModel != null) {
                binding.tvGender.text = genderModel.name
                GenderAddedEvent(genderModel.name, screenName).track()
                val model = UserProfileUpdateRequestModel(
                    gender = genderModel.name,
                    genderId = genderModel.id
                )
                makeApiCall(model, null)
            }
        }.show(childFragmentManager, GenderBottomSheetDialog.getTag())
    }

    /**
     * A null id leaves the label unchanged, while an id missing from the options sets the label to
     * null text.
     */
    private fun mapGender(genderID: Int?) {
        if (genderID != null) {
            val genderName = list.find {
                it.id == genderID
            }
            binding.tvGender.text = genderName?.name
        }
    }

    override fun onToolbarButtonClicked() = Unit

    /**
     * Reloads the profile and short bio from prefs unless isUpdateBioCalled is set, then shows the
     * gender name for the stored id.
     */
    private fun handleUserDetailsResponse() {
        if (!isUpdateBioCalled) {
            viewModel._userProfile = AppUtils.getUserProfileModel()
            viewModel.updatedBio?.value = AppPrefs.getShortBio()
        }
        isUpdateBioCalled = false
        mapGender(viewModel._userProfile?.genderId)
        // Forces pending data-binding updates now, so the reloaded view-model values appear
        // without waiting for the next frame.
        binding.executePendingBindings()

    }

    /**
     * Uses its own callback instead of this fragment. A location received while the fragment is
     * visible is reverse-geocoded and shown in a confirmation sheet rather than saved directly. A
     * failed lookup only logs.
     */
    private fun checkAndUpdateLocation() {
        val model = LocationPermissionEvent(Screen.DAILY_FEED)
        mLocationPermissionHandler.initialize(
            LocationPermissionData(
                lifecycleScope,
                this,
                model,
                object : LocationPermissionCallback {
                    override fun onLocationPermissionBottomSheetDismiss(location: Location?) {
                        if (isVisible && location != null) {
                            val userLocationModel = LocationUtils.getUserLocation(
                                requireContext(),
                                null,
                                location.latitude,
                                location.longitude
                            )

                            if (userLocationModel != null) {
                                openLocationBottomSheet(userLocationModel)
                            } else {
                                showLog("Something went wrong while getting location")
                            }
                        } else {
                            showLog("Something went wrong while getting location")
                        }
                    }

                    override fun onLocationPermissionDenied() {
                        setUserLocation(null)
                    }
                },
                requireActivity(),
                true
            ) {
                dispatchOnError(it)
            }
        )
    }

    /**
     * Sends the found location as JSON, together with the sheet's texts, an update flag and a
     * cancellable flag, to the success bottom sheet.
     */
    private fun openLocationBottomSheet(q: UserLocationModel) {

        val bundle = Bundle().apply {

            putString("arg_user_location_model", q.toJsonString())
            val model = CommonDialogModel(
                title = getString(R.string.here_you_are),
                message = getString(R.string.location_info_message),
                handler = getString(R.string.update_location),
                cancel = ""
            )
            putParcelable("dialog_ui_data", model)
            putBoolean("is_update_location", true)
            putBoolean("arg_user_location_dialog_cancellable", true)

        }

        mLocationBottomSheetManager.let { bottomSheetManager ->
            bottomSheetManager.showBottomSheet(
                LocationFlowNavigator.BottomSheetType.SHOW_LOCATION_SUCCESS_BOTTOMSHEET,
                parentFragmentManager, bundle
            )
            // On success, the value the sheet returns is stored under "user_location_data", while
            // the label shows q, the model passed in here.
            bottomSheetManager.setLocationSuccessCallback {

                val oldLocationData = AppPrefs.prefs.getString("user_location_data", null)
                if (oldLocationData != null) {
                    try {
                        GsonBuilder().create().fromJson(
                            oldLocationData,
                            UserLocationFeedModel::class.java
                        )
                    } catch (e: Exception) {
                    }
                }

                AppPrefs.put(it, "user_location_data")
                setUserLocation(q)
            }
        }

    }

    companion object {
        /**
         * Minimum age in whole years accepted when a DOB is confirmed.
         */
        const val MIN_AGE_REQUIRED = 18

        @JvmStatic
        fun newInstance(): UserProfileFragment {
            return UserProfileFragment()
        }
    }

    /**
     * Handles results of the flow started with this fragment as callback. Nothing happens while
     * the fragment is not visible or the location is null. A failed reverse lookup clears the
     * label; a success is shown and saved to prefs directly.
     */
    override fun onLocationPermissionBottomSheetDismiss(location: Location?) {

        if (isVisible) {
            if (location != null) {
                val userLocationModel = LocationUtils.getUserLocation(
                    requireContext(),
                    null,
                    location.latitude,
                    location.longitude
                )
                if (userLocationModel == null) {
                    showLog("Something went wrong while getting location")

                    setUserLocation(null)
                    return
                }
                setUserLocation(userLocationModel)
                AppPrefs.put(userLocationModel, "user_location_data")
            }
        }
    }

    /**
     * List order fixes the indices: 0 is month, 1 is day and 2 is year.
     */
    private fun addTextWatcher() {
        editTextList.add(binding.etMonth)
        editTextList.add(binding.etDay)
        editTextList.add(binding.etYear)

        binding.etMonth.addTextChangedListener(DobTextWatcher(binding.etMonth))
        binding.etDay.addTextChangedListener(DobTextWatcher(binding.etDay))
        binding.etYear.addTextChangedListener(DobTextWatcher(binding.etYear))
    }

    val editTextList =  mutableListOf<EditText>()
    /**
     * Moves focus between the three DOB fields as digits are typed or deleted, and restarts
     * debounce validation after each non-empty change.
     */
    inner class DobTextWatcher(private val editView: View
    ) : TextWatcher
    {
        // An empty field returns before the timer restarts. When the edited field reaches two
        // characters, focus jumps to the first blank field after it. For example, typing "05" in
        // month gives count 1, so day is checked first and gets focus if blank, then year. For the
        // year field count is 3, so the loop never runs.
        override fun afterTextChanged(editable: Editable) {
            val textchange = editable.toString()
            if (textchange.isEmpty())
                return

            var count = 0
            for (et in editTextList) {
                count++

                if (et === editView) {
                    if  (textchange.length == 2 ) {
                        var index = count

                        while (index < 3) {
                            if (editTextList[index].text.isBlank()) {
                                editTextList[index].requestFocus()
                                break
                            }
                            index++
                        }
                    }
                }
            }

            startTextWatcherTimer()
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // A deletion that leaves the field empty sends focus back to the previous field. The
            // month field is index 0, so it keeps focus.
            if (count == 0 && s.isEmpty()) {
                val nextPosition = editTextList.indexOf(editView)
                if (nextPosition > 0) {
                    editTextList[nextPosition -1].requestFocus()
                    (editView as EditText).setSelection((editView).text.length)
                }
            }
        }
    }

    // Validates the month, day and year inputs; a valid date is parsed and confirmed
    // only when checkFutureYear is set.
    private fun validateFilledDob(checkFutureYear: Boolean) : Boolean{

        // Any blank field, or a year with fewer than four digits, only turns the border red with
        // no toast, and the method returns false.
        var month = 0
        var date = 0
        var year = 0
        editTextList.forEachIndexed { index, textView ->
            if (textView.text.isBlank()) {
                showError("")
                return false
            }
            when (index) {
                0 -> month = textView.text.toString().toInt()
                1 -> date = textView.text.toString().toInt()
                2 -> {
                    if (textView.text.length < 4) {
                        showError("")
                        return false
                    } else {
                        year = textView.text.toString().toInt()
                    }
                }
            }
        }

        // check for correct month
        if (month !in 1..12) {
            showError("Invalid month, Please enter valid input")
            return false
        }

        //check for correct year
        if (year !in 1940..2023) {
            // Reached for years outside 1940 to 2023 inclusive, so 1939 and 2024 both land here.
            showError("Invalid year, Please enter valid input")
            return false
        }

        // check for correct date
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The month and year are set before the day, so the day limit is the largest day of the
        // month cal then holds, and only a day above it gets the invalid-date error.
        cal.set(Calendar.MONTH, month - 1)
        cal.set(Calendar.YEAR, year)
        //value of date should be less than or equal to the last day of month
        if (date > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            showError("Invalid date, Please enter valid input")
            return false
        }

        // The time of day stays at the current time; parseDob formats in UTC, so only the date
        // part matters.
        cal.set(Calendar.DAY_OF_MONTH, date)

        // The debounce path passes false and only shows errors; parsing, the confirmation dialog
        // and the API call happen only for the IME and keyboard-close paths.
        return if (checkFutureYear) parseDob(cal.timeInMillis) else true
    }

    /**
     * The default validator must accept the text first, and then at most two single quotes are
     * allowed. For example, "a'b'c" passes, while "a'b'c'd" has three and fails.
     */
    fun isInputValid(textInput: CharSequence): Boolean {
        var allowed =
            InputValidator.default.validate(input = textInput)
        if (!allowed) return allowed
        var countSingleQuote = 0
        textInput.toString().forEach {
            if (it == '\'') {
                countSingleQuote++
            }
        }

        if (countSingleQuote > 2) {
            allowed = false
        }

        return allowed
    }

    /**
     * A blank message only switches the DOB box to the red-bordered style, without a toast.
     */
    private fun showError(msg: String) {
        performOnUI {
            if (msg.isNotBlank())
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            binding.cltDob.background = context?.getDrawable (R.drawable.rounded_corner_white_bg_red_strock_6dp)
        }
    }

    /**
     * Each keystroke cancels the pending timer and schedules a new one. That timer runs a
     * non-confirming validation once, 80 ms later on the Timer's own thread, and then cancels
     * itself. UI changes from validation go through performOnUI in showError.
     */
    private fun startTextWatcherTimer() {
        if (mDobVerifyTimer != null) {
            mDobVerifyTimer!!.cancel()
            mDobVerifyTimer = null
        }

        val timer = Timer()
        mDobVerifyTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                validateFilledDob(false)
                timer.cancel()
            }

        }, 80)
    }

    private fun addKeyboardVisibilityListener() {
            // validate the date once the keyboard closes while the year field has focus
            activity?.let {
                // Registered on the activity. When the keyboard closes while the year field has
                // focus, the date is validated and confirmed, unless an IME validation ran within
                // the last 1000 ms.
                keyBoardListener = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(it) { isOpen ->
                    if (!isOpen) {
                        if (binding.etYear.hasFocus() &&
                            (SystemClock.elapsedRealtime() - mLastClickTime) >= 1000L
                        )
                            validateFilledDob(true)
                    }
                }
            }
    }

    private fun removeKeyboardVisibilityListener() {
        // Stays null when no activity was attached at registration, and then nothing is
        // unregistered.
        keyBoardListener?.unregister()
    }

    /**
     * Reports the current names, this screen, the screen this one was opened from and a fixed true
     * flag.
     */
    private fun fireEditNameClickedEvent() {
        EditNameClickedEvent(
            "edit",
            viewModel._userProfile?.firstName,
            viewModel._userProfile?.lastName,
            screenName,
            arguments?.getString("navigated_from"),
            true
        ).track()
    }

    /**
     * Reads the saved location JSON as a UserLocationModel to report city, state and country. A
     * missing entry or a parse failure reports nulls instead of failing.
     */
    private fun fireEditLocationClickedEvent(action: String, isAlreadySaved: Boolean) {
        val prefs = AppPrefs.prefs
        val location = prefs.getString("user_location_data", null)
        val x = if (location != null) {
            try {
                GsonBuilder().create()
                    .fromJson(location, UserLocationModel::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        EditLocationClickedEvent(
            action,
            isAlreadySaved,
            x?.cityName,
            x?.stateName,
            x?.countryFullName,
            screenName,
            arguments?.getString("navigated_from")
        ).track()
    }

    /**
     * A null bio is ignored. Otherwise Save is enabled and a copy is stored, so later changes to
     * the object passed in do not alter the LiveData value.
     */
    fun updateBio(bio: ShortBio?) {
        if (bio != null) {
            viewModel.setIsSaveButtonEnabled(true)
            viewModel.updatedBio?.value = bio.copy()
        }
    }

    /**
     * Collects the ids of the helper's interest models, reporting their count and the ids
     * themselves.
     */
    private fun fireInterestClickedEvent(action: String) {
        val size = mProfileDataHelper.getUserInterestModels().map {
            it.id
        }
        EditInterestsClickedEvent(
            action,
            size.size,
            size.toTypedArray(),
            screenName,
            arguments?.getString("navigated_from")
        ).track()
    }

    /**
     * Opens the interest editor sliding from bottom to top with this screen as its source, then
     * tracks the click with the given action.
     */
    private fun onEditInterestClicked(action: String) {
        val bundle = Bundle().apply {
            putString("navigated_from", screenName.screenName)
        }
        activity.openContainerWithDefaults(
            "SelfInterestUpdateFragment",
            bundle,
            slideDirection = SlideDirection.BOTTOM_TO_TOP
        )
        fireInterestClickedEvent(action)
    }
}
