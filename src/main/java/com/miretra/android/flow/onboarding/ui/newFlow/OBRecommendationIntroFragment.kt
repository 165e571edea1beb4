/*
 * Onboarding intro dialog that greets the user, shows their profile photo or initials, and lets
 * them replace the photo or continue to the questions step. Its content comes from an intro model
 * stored in DevicePref; when none is stored, view setup is skipped and the flow jumps straight to
 * the answerThreeQuestionsFragment container. Photo changes run through PhotoManager, created in
 * onCreate. A picked URI opens EditProfilePictureFragment as a child fragment, and its onSuccess
 * callback reloads the avatar through Glide from the returned URL. The Get Started click and the
 * no-model fallback build the same navigation bundle.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.PhotoSource
import analytics.Screen
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.databinding3.ObIntroScreenBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathViewModel
import com.miretra.android.flow.userProfile.ui.EditProfilePictureFragment
import app.common.setSafeClickListener
import org.koin.core.component.inject
import app.photo.picker.PhotoManager
import app.analytics.events3.ProfilePhotoAddClickedEvent
import app.binding.AppUtils
import app.binding.openContainer
import app.binding.setVisible as visible

class OBRecommendationIntroFragment :
    LWBaseDialogFragment<SamplePathViewModel, ObIntroScreenBinding>(),
    EditProfilePictureFragment.EditImageCallback,
    PhotoManager.PhotoSelectionListener {

    companion object {
        private val TAG = OBRecommendationIntroFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreate; startPhotoUpload checks isInitialized, so a tap before then tracks the
     * event but opens no picker.
     */
    private lateinit var mLwBasePhotoSelectionManager: PhotoManager

    private fun fireOBIntroductionGetStartedClickedEvent() {
        // Properties are sent as the navigated_from value (the onboarding manager's current
        // screen) and this screen's name.
        val properties: HashMap<String, Any?> = hashMapOf()
        properties.run {
            put("navigated_from", onBoardingManager.currentScreenName)
            put("screen", getScreenName().screenName)
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.ONBOARDING_INTRO_SCREEN_GET_STARTED_CLICK.title,
            properties
        )
    }

    private fun setClickListeners() {
        // The avatar image, the photo view and the initials label all open the photo picker; they
        // differ only in the PhotoSource reported to analytics.
        binding.imageView.setOnClickListener {
            startPhotoUpload(source = PhotoSource.CAMERA_ICON)
        }

        binding.iconView.setOnClickListener {
            startPhotoUpload(source = PhotoSource.PHOTO)
        }

        binding.labelOne.setSafeClickListener {
            startPhotoUpload(source = PhotoSource.TEXT)
        }

        binding.btnGetStarted.setSafeClickListener {
            fireOBIntroductionGetStartedClickedEvent()
            // The questions step receives this screen as navigated_from and is told it runs inside
            // the onboarding flow.
            openContainer(
                activity = activity,
                fragmentTag = "answerThreeQuestionsFragment",
                args = Bundle().apply {
                    putString("navigated_from", getScreenName().screenName)
                    putBoolean("argIsOnboardingFlow", true)
                }
            )
        }
    }

    private fun setUserData() {
        AppUtils.getUserProfileModel().run {
            // An empty URL shows the user's initials in labelOne and hides the photo view;
            // otherwise setUserDp shows and loads the photo.
            if (profileImageURL.isEmpty()) {
                binding.labelOne.text = initials
                binding.iconView.visibility = View.GONE
                binding.labelOne.visibility = View.VISIBLE
            } else {
                setUserDp(profileImageURL)
            }
        }
        // The avatar frame is made visible in both branches.
        binding.imageView.visible()
        val userFirstName = AppUtils.getUserFirstName()
        // The user's first name is formatted into the greeting_title string.
        binding.labelThree.text = String.format(getString(R.string.greeting_title), userFirstName)
    }

    private fun setUserDp(url: String) {
        // The inverse of the initials case: the photo view is shown and the initials label hidden
        // before the load starts.
        binding.iconView.visibility = View.VISIBLE
        binding.labelOne.visibility = View.GONE
        // A grey-tinted spinner, started at once, serves as the placeholder until Glide finishes
        // loading.
        val circularProgressDrawable = CircularProgressDrawable(requireContext()).apply {
            strokeWidth = 5f
            centerRadius = 30f
            setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.secondary_grey_new),
                PorterDuff.Mode.SRC_IN
            )
            start()
        }
        // centerCrop is applied first, then circleCrop clips the result to a circle.
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(circularProgressDrawable)

        Glide.with(this)
            .load(url)
            .apply(options)
            .into(binding.iconView)
    }

    private fun startEditFragment(uri: Uri) {
        EditProfilePictureFragment.newInstance(
            sourceUri = uri,
            isUploadPhoto = true,
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent),
            needToReduceImageQuality = false
        ).run {
            // The editor is added inside this dialog's fragment_container through the child
            // fragment manager; adding it to the child back stack lets Back remove it.
            this@OBRecommendationIntroFragment.childFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, this, EditProfilePictureFragment.getTag())
                .addToBackStack(EditProfilePictureFragment.getTag())
                .commit()
        }
    }

    private fun startPhotoUpload(source: PhotoSource) {
        // Reports whether a profile photo already existed, taken from the arguments; a missing
        // argument reports false.
        val hasPhoto = arguments?.getBoolean("profile_photo_existed") ?: false
        ProfilePhotoAddClickedEvent(hasPhoto, getScreenName().screenName, source).track()
        if (::mLwBasePhotoSelectionManager.isInitialized) {
            mLwBasePhotoSelectionManager.showPhotoOptions(this, getScreenName())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.run {
            // Tints the host activity's status bar, not just this dialog.
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.tomato_red)
        }
        // The manager gets this fragment and its screen in onCreate, before any view exists, and
        // registers its launchers against this fragment.
        mLwBasePhotoSelectionManager = PhotoManager(this, getScreenName())
        mLwBasePhotoSelectionManager.registerLaunchers(this)
    }

    protected val onBoardingManager: OnBoardingManager by inject<OnBoardingManager>(mode = LazyThreadSafetyMode.NONE)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A local binding is inflated from fragment_recommendation_intro and handed to setup with
        // this fragment as owner.
        val binding = DataBindingUtil.inflate<ObIntroScreenBinding>(
            inflater,
            R.layout.fragment_recommendation_intro,
            container,
            false
        )
        setup(this, SamplePathViewModel::class.java, binding)
        return binding.root
    }

    override fun getScreenName(): Screen = Screen.ONBOARDING_COMPLETE_SCREEN

    override fun popBackStack(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored intro model, the questions step is opened and the method returns before
        // any view is bound or any listener is set.
        val compatModel = DevicePref.getObIntroScreenModel() ?: run {
            openContainer(
                activity = activity,
                fragmentTag = "answerThreeQuestionsFragment",
                args = Bundle().apply {
                    putString("navigated_from", getScreenName().screenName)
                    putBoolean("argIsOnboardingFlow", true)
                }
            )
            return
        }
        // Non-empty bottom text shows bottomLayout and hides buttonBar; null or empty text does
        // the reverse.
        if (compatModel.bottomText.isNullOrEmpty()) {
            binding.bottomLayout.visibility = View.GONE
            binding.buttonBar.visibility = View.VISIBLE
        } else {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.buttonBar.visibility = View.GONE
        }
        compatModel.run {
            // Replaces the #userName placeholder in the stored title before binding; for example,
            // "Hi #userName" with first name "Ana" becomes "Hi Ana".
            title = title.replace(oldValue = "#userName", newValue = AppUtils.getUserFirstName())
            binding.setIntroScreen(this)
        }
        setUserData()
        setClickListeners()
    }

    override fun onPhotoSelectedError(photoErrorType: PhotoManager.PhotoSelectionError) {
        // A permission failure shows the camera-permission alert; every other selection error
        // shows a generic toast.
        when (photoErrorType) {
            PhotoManager.PhotoSelectionError.PERMISSION_PHOTO_ERROR -> {
                showAlert(getString(R.string.camera_permission_text))
            }

            else -> {
                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onError() {
        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onPhotoSelected(uri: Uri) {
        // Each selected image goes to the editor before any upload.
        startEditFragment(uri)
    }

    override fun onSuccess(finalUrl: String?) {
        // A null URL becomes an empty string, so setUserDp still switches to the photo view and
        // starts a load.
        setUserDp(finalUrl.orEmpty())
    }
}
