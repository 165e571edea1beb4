/*
 * Runs an onboarding screen that greets the user by first name with an avatar or initials, shows
 * three instructions, lets the user set a profile photo and then opens a journal fill screen
 * seeded with a sample template. init attaches sampleSparkObserver to the view model's data and
 * then requests today's sample data; the observer stores the first parsed template and sets
 * isTemplateLoaded. The ready button either opens the fill screen at once or records the tap in
 * userClickedOnFillPrompt so the observer serves it when the template arrives. Avatar taps go
 * through PhotoManager, then onPhotoSelected opens the edit fragment, and onSuccess reloads the
 * avatar; skip goes straight home.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.ContentSource
import analytics.ContentType
import analytics.PhotoSource
import analytics.Screen
import analytics.ShareSection
import analytics.WeekDay
import analytics2.JournalStartedEvent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import analytics5.CtaClickEvent
import app.analytics.events.ViewEvent
import app.analytics.events3.ProfilePhotoAddClickedEvent
import app.analytics.events5.JournalEventData
import app.analytics4.SkipClickedEvent
import app.binding.AppUtils
import app.binding.navigateToHome
import app.binding.setVisible
import app.common.setSafeClickListener
import app.databinding3.ItemDetailBinding
import app.photo.picker.PhotoManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.SampleJournalResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathViewModel
import com.miretra.android.flow.userProfile.ui.EditProfilePictureFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.SampleResponse
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import kotlinx.android.synthetic.main.fragment_try_first_prompt.tv_im_ready
import kotlinx.android.synthetic.main.fragment_try_first_prompt.tv_skip
import torvotor.viewmodel.TorvoTorViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements both photo callbacks, so picker results arrive in onPhotoSelected and
 * onPhotoSelectedError, and edit results arrive in onSuccess and onError.
 */
class TryFirstPromptFragment :
    LWBaseDialogFragment<SamplePathViewModel, ItemDetailBinding>(),
    EditProfilePictureFragment.EditImageCallback, PhotoManager.PhotoSelectionListener {

    companion object{
        private val TAG = TryFirstPromptFragment::class.java.simpleName

        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * Created in onCreate, so it stays null until then and every use goes through safe calls.
     */
    private var mLwBasePhotoSelectionManager: PhotoManager? = null
    /**
     * Assigned only while still null, so the first sample that parses successfully fixes the
     * template and later samples leave it unchanged.
     */
    var fillfragmentTemplate: BlankGeneralModel? = null
    /**
     * Read only by openFillFragment, as the fallback when fillfragmentTemplate is null.
     */
    var samplefragmentTemplate: BlankGeneralModel? = null
    /**
     * Set by a ready tap made before the template exists and cleared when the observer serves that
     * tap, so the deferred open runs at most once.
     */
    private var userClickedOnFillPrompt = false
    private var isTemplateLoaded = false

    // Takes the template of the first of up to two samples as the prompt to fill.
    private val sampleSparkObserver = Observer<SampleJournalResponse> { data ->
        data?.let { sampleResponse ->
            sampleResponse.samples?.take(2)?.forEach {
                // Uses the already-typed mdata when it is present; otherwise it deserializes the
                // raw JSON in data.
                val sampleData = try {
                    if(it.mdata != null){
                        it.mdata as SampleResponse<BlankGeneralModel>
                    }else {
                        // The anonymous TypeToken subclass keeps the full generic type, which Gson
                        // cannot recover from a plain class because of erasure.
                        val sampleType = object : TypeToken<SampleResponse<BlankGeneralModel?>?>() {}.type
                        Gson().fromJson<SampleResponse<BlankGeneralModel>>(it.data, sampleType)
                    }
                }catch (e: Exception) {
                    for (i in 0..4) {
                    }
                    // Wraps the failure with the sample's type and its data's id field. The
                    // exception leaves the observer, so the remaining samples in the loop are not
                    // processed.
                    throw RuntimeException("Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${it.data.get("id")}", e);
                }
                // Example: if samples hold A, B and C, take(2) yields A and B, and only A's
                // template is kept, provided A parses.
                if (fillfragmentTemplate == null) {
                    fillfragmentTemplate = sampleData.template
                    // Both media flags are cleared on the template before it reaches the fill
                    // screen.
                    fillfragmentTemplate?.media = false
                    fillfragmentTemplate?.mediaOptional = false
                    // Enables the ready button; a tap before this is set is remembered and served here.
                    isTemplateLoaded = true
                    if (userClickedOnFillPrompt) {
                        userClickedOnFillPrompt = false
                        CtaClickEvent(CtaClickEvent.CtaType.CTA).track()
                        openFillFragment()
                    }
                }
            }
        }

    }

    /**
     * Obtained with the activity as owner, so every fragment that uses the same activity gets the
     * same instance.
     */
    lateinit var torvoTorViewModel: TorvoTorViewModel
    /**
     * Logs each post response and then leaves for home through openNextView.
     */
    var postObserver : Observer<PostJournalResponse> = Observer {
        Log.i(TAG, ": Observer - PostJournalResponse")
        openNextView(true)
    }

    override fun popBackStack(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an attached activity, which is true by onCreate.
        torvoTorViewModel = ViewModelProvider(requireActivity()).get(TorvoTorViewModel::class.java)
        // The manager is built and its launchers registered during onCreate, before any click
        // listener that uses it is set in onViewCreated.
        mLwBasePhotoSelectionManager = PhotoManager(this, getScreenName())
        mLwBasePhotoSelectionManager?.registerLaunchers(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates fragment_try_first_prompt into the binding, and setup passes the fragment, view
        // model class and binding to the base class that exposes the binding and viewModel used
        // below.
        val binding: ItemDetailBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_try_first_prompt,
            container,
            false
        )
        setup(
            this,
            SamplePathViewModel::class.java,
            binding
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUserData must run before setClickListeners is useful, because it decides whether
        // icon4 or labelOne is visible to tap.
        setUserData()
        setInstructions()
        setClickListeners()
    }

    private fun setClickListeners() {
        // All three avatar views open the same photo options; only the PhotoSource reported to
        // analytics differs.
        binding.icon3.setOnClickListener { startPhotoUpload(PhotoSource.CAMERA_ICON) }
        binding.icon4.setOnClickListener { startPhotoUpload(PhotoSource.PHOTO)}
        binding.labelOne.setSafeClickListener { startPhotoUpload(PhotoSource.TEXT)}
    }

    private fun setInstructions() {
        binding.valueFive.text       = getString(R.string.instruction_one)
        binding.valueSix.text        = getString(R.string.instruction_two)
        binding.valueSeven.text      = getString(R.string.instruction_three)
    }

    private fun setUserData() {
        val model = AppUtils.getUserProfileModel()
        // An empty URL shows initials in labelOne and hides the image; otherwise setUserDp swaps
        // the views and loads the image.
        if (model.profileImageURL.isEmpty()) {
            binding.labelOne.text = model.initials
            binding.icon4.visibility = View.GONE
            binding.labelOne.visibility = View.VISIBLE
        } else {
            setUserDp(model.profileImageURL)
        }
        binding.icon3.setVisible()
        val userFirstName = AppUtils.getUserFirstName()
        // Inserts the first name into the greeting_title format string.
        binding.valueFour.text = String.format(getString(R.string.greeting_title), userFirstName)
    }

    private fun setUserDp(url: String){
        binding.icon4.visibility = View.VISIBLE
        binding.labelOne.visibility = View.GONE
        // A spinner with stroke 5 and radius 30, tinted grey, serves as the placeholder while the
        // image loads.
        val circularProgressDrawable = CircularProgressDrawable(requireContext())
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorFilter(ContextCompat.getColor(requireContext(), R.color.secondary_grey_new), PorterDuff.Mode.SRC_IN)
        circularProgressDrawable.start()
        // centerCrop fills the view before circleCrop trims the image to a circle, giving a round
        // avatar.
        val options = RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(circularProgressDrawable)
        // Glide.with(this) binds the request to this fragment's lifecycle.
        Glide.with(this)
            .load(url)
            .apply(options)
            .into(binding.icon4)
    }

    /**
     * The edit screen goes into the child fragment_container and onto the child back stack, so
     * Back returns to this screen. commitAllowingStateLoss does not throw if state has already
     * been saved.
     */
    private fun startEditFragment(uri: Uri){
        val editProfilePictureFragment = EditProfilePictureFragment.newInstance(
            uri,
            isUploadPhoto = true,
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent),
            needToReduceImageQuality = false
        )
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                editProfilePictureFragment,
                EditProfilePictureFragment.getTag()
            )
            .addToBackStack(EditProfilePictureFragment.getTag())
            .commitAllowingStateLoss()
    }

    private fun startPhotoUpload(source: PhotoSource) {
        // Defaults to false when there are no arguments or the key is absent.
        val profilePhotoExisted = arguments?.getBoolean("profile_photo_existed") ?: false
        ProfilePhotoAddClickedEvent(profilePhotoExisted, getScreenName().screenName, source).track()
        // The photo manager is only available once onCreate has run.
        mLwBasePhotoSelectionManager?.showPhotoOptions(this, getScreenName())
    }

    override fun onPhotoSelected(uri: Uri) {
        startEditFragment(uri)
    }

    override fun onPhotoSelectedError(photoErrorType: PhotoManager.PhotoSelectionError) {
        // A permission error gets an explanatory alert; every other error gets a generic toast.
        when (photoErrorType) {
            PhotoManager.PhotoSelectionError.PERMISSION_PHOTO_ERROR -> showAlert(getString(R.string.camera_permission_text))
            else -> Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(finalUrl: String?) {
        // A null URL becomes an empty string before it is passed to Glide.
        setUserDp(finalUrl.orEmpty())
    }

    override fun onError() {
        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }

    override fun setUpObservers() {
        // Opens the fill screen only once a template is loaded; an earlier tap sets
        // userClickedOnFillPrompt instead.
        tv_im_ready.setSafeClickListener {
            if(isTemplateLoaded){
                CtaClickEvent(CtaClickEvent.CtaType.CTA).track()
                openFillFragment()
            } else {
                userClickedOnFillPrompt = true
            }
        }
        tv_skip.setSafeClickListener {
            // Tracks the skip with this onboarding screen and then navigates home.
            SkipClickedEvent(screen = Screen.ONBOARDING_JOURNAL_SAMPLE).track()
            openHomeView()
        }
    }

    override fun init() {
        // The observer is attached before the request is made, so the response from getSampleData
        // reaches sampleSparkObserver.
        addObserver(viewModel.data, sampleSparkObserver)
        callSampleTemplateApi()
        tv_skip.setTextColor(AppUtils.getColorFromPrefs(requireContext()))
    }

    private fun callSampleTemplateApi(){
        // Formats the current time in the device's default time zone and locale as year-month-day.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        val date = Calendar.getInstance().time
        val reportDate = dateFormatter.format(date)
        viewModel.getSampleData(reportDate, ContentSource.JOURNAL)
    }

    private fun openFillFragment() {
        // With no template available, the user goes home instead of seeing an empty fill screen.
        if(fillfragmentTemplate == null && samplefragmentTemplate == null){
            openHomeView()
            return
        }
        val template: BlankGeneralModel = fillfragmentTemplate ?: samplefragmentTemplate ?: return
        val weekDay = WeekDay.NA
        val screenLoc = Screen.DAILY_OB
        val isSingular = true
        // Bundles the analytics context (no weekday, a singular entry, the DAILY_OB screen and the
        // DAILY share section) for the fill screen.
        val journalEventData = JournalEventData(
            weekDay,
            isSingular,
            screenLoc,
            ShareSection.DAILY
        )
        // Logs the journal start with the chosen template's id and title.
        JournalStartedEvent(
            WeekDay.NA,
            true,
            screenLoc.screenName,
            ContentType.DAILY,
            template.id,
            journalTitle = template.title
        ).track()
        // Marks the template shareable before it is packed into the fill screen's arguments.
        template.isPublicShareable = true
        val dataBundle = FillPathFragmentNew.createArguments(template, journalEventData, FID,
            answers = null,
            groupId = null,
            headerData = null,
            fromScreen = "card"
        )
        // Flags the fill screen as the first journal and shows it as a dialog over the host
        // activity.
        FillPathFragmentNew().apply {
            arguments = dataBundle
            setFirstJournal(true)
            LWMasterDialogFragment.showFragmentAsDialog(this@TryFirstPromptFragment.requireActivity(), this)
        }
    }

    private fun openNextView(animate: Boolean = false){
        // Tracks a view event before leaving for home.
        ViewEvent().track()
        openHomeView()
    }

    private fun openHomeView(){
        navigateToHome(requireActivity())
    }

    /**
     * The same screen value is used for analytics events and for PhotoManager.
     */
    override fun getScreenName(): Screen {
        return Screen.ONBOARDING_JOURNAL_SAMPLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
