/*
 * Lets the user write a note to another user, either by typing it or by picking a template.
 * buildArguments packs the inputs into a Bundle as JSON strings, and onCreate parses them back
 * before onCreateView inflates the binding and wires the header, guideline link, character counter
 * and buttons. A typed send and a template choice both set templateId, show a loader and call
 * viewModel.saveNote. The saveNoteResult observer then opens a success sheet, and the error
 * observer shows a toast or dialog. Templates are fetched only when first requested and shown once
 * they arrive.
 */
package com.miretra.android.sendnote.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.sendnote.R
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateModel
import com.miretra.android.sendnote.ui.template.NoteTemplateListBottomSheet
import app.common.hideKeyboard
import ui.binding.UserProfileBinding
import events.NoteEditingEvent
import events.NoteSubmitEvent
import ui.extensions.showFragmentToast
import java.util.HashMap
import app.sendnote.ui.SendNoteViewModel
import app.image.toJson2
import viewmodel.getViewModel

class SendNoteFragment: LWBaseFragment<SendNoteViewModel, UserProfileBinding>() {

    /**
     * Resolved lazily without synchronization, so it is meant to be first read on the main thread;
     * it is passed to initBinding in onCreateView.
     */
    private val sendNoteViewModel: SendNoteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(SendNoteViewModel::class, null, null)
    }
    private lateinit var sendNoteData: SpecialNoteData.SpecialNoteConstantsData
    private var otherUserProfile: UserProfileModel? = null
    private var loggedInUserLocation: UserLocationModel? = null
    /**
     * Flips to true on the first text change, so the touched editing event is tracked once per
     * fragment instance.
     */
    private var contentChanged: Boolean =  false
    /**
     * Null for a typed note and the chosen template's id for a template note; read by analytics
     * and the success sheet after the save returns.
     */
    private var templateId: Long? = null
    private var otherUserId: String = ""
    private var navigatedFrom: String = ""
    /**
     * One-shot observer waiting for the template list; non-null means a fetch is pending, so
     * repeated taps do not stack observers.
     */
    private var templateObserver: Observer<Any?>? = null


    companion object {
        /**
         * The keys written here must match the ones onCreate reads; the models travel as JSON
         * strings rather than as parcelables.
         */
        fun buildArguments(
            sendNoteData: SpecialNoteData.SpecialNoteConstantsData,
            otherUserProfileModel: UserProfileModel?,
            otherUserID: String,
            navigatedFrom: String,
            userProfileModel: UserLocationModel?
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("SendNoteResponseData", sendNoteData.toJson2())
            bundle.putString("otherUserProfileModel", otherUserProfileModel.toJson2())
            bundle.putString("otherUserId", otherUserID)
            bundle.putString("navigated_from", navigatedFrom)
            bundle.putString("logged_in_user_location", userProfileModel.toJson2())
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen cannot work without its constant texts, so a missing key or a value that
        // parses to null throws instead of continuing.
        sendNoteData  = requireArguments().getString("SendNoteResponseData")
            ?.let { Gson().fromJson<SpecialNoteData.SpecialNoteConstantsData>(it, object : TypeToken<SpecialNoteData.SpecialNoteConstantsData>() {}.type) }
            ?: throw RuntimeException(" constant data is required ")

        // The other user's profile is also mandatory and throws when absent.
        otherUserProfile  = requireArguments().getString("otherUserProfileModel")
            ?.let { Gson().fromJson<UserProfileModel>(it, object : TypeToken<UserProfileModel>() {}.type) }
            ?: throw RuntimeException("profile data is required ")
        otherUserId = requireArguments().getString("otherUserId", "")
        navigatedFrom = requireArguments().getString("navigated_from", "")
        // Location is optional and stays null when missing; the same-city and same-country
        // analytics then compare null against the profile's values.
        loggedInUserLocation = requireArguments().getString("logged_in_user_location")
            ?.let { Gson().fromJson<UserLocationModel>(it, object : TypeToken<UserLocationModel>() {}.type) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before bindContent, which reads and wires its views.
        binding = UserProfileBinding.inflate(inflater, container, false)
        initBinding(sendNoteViewModel, binding)
        bindContent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edttxtSendNoteContent.requestFocus()
        // Cleared for each new view, because an observer still pending from an earlier view was
        // bound to the old viewLifecycleOwner and would otherwise block registering a new one.
        templateObserver = null
        addObserver(viewModel.saveNoteResult, saveNoteObserver)
        addObserver(viewModel.error) { apiError -> showApiError(apiError) }
        // Logs the untouched editing event each time the view is created; the touched variant
        // follows on the first edit.
        trackNoteEditing(false)
    }

    override fun getScreenName(): Screen {
        return Screen.SEND_A_NOTE_SCREEN
    }

    private fun showTemplateList() {
        trackTemplateDrawerOpened()
        // The drawer-opened event is already tracked before this check, even when no templates are
        // loaded and the method returns.
        val data = viewModel.template.value ?: return
        NoteTemplateListBottomSheet.newInstance(otherUserId, data, this::callApiToSaveNoteTemplate)
            .show(childFragmentManager, "NoteTemplateListBottomSheet")
    }

    /**
     * Callback from the template sheet: the note is sent with no text, only the template id.
     * templateId is stored first so trackNoteSubmit records it, with a text length of 0.
     */
    private fun callApiToSaveNoteTemplate(model: FollowWithNoteTemplateModel) {
        setLoader()
        templateId = model.templateId
        trackNoteSubmit(0, false)
        viewModel.saveNote(null, model.templateId, otherUserId)
    }

    private fun bindContent(){
        binding.userProfile = otherUserProfile
        binding.addressText.text = sendNoteData.header
        // Uses the flags-based fromHtml on API 24 and later, and the legacy single-argument
        // overload below that.
        val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(sendNoteData.subHeader, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(sendNoteData.subHeader)
        }
        // The trimmed text is only shown when no link is added; otherwise it is replaced below
        // with the untrimmed text, so the span offsets found in that text still line up.
        binding.phoneText.text = description.trim()

        // clicking on community guid.
        val communityGuidPosition = description.indexOf("community guidelines")
        // A clickable span is added only when the phrase starts after index 0; no match (-1) or a
        // match at index 0 leaves plain text.
        if (communityGuidPosition > 0) {
            binding.phoneText.movementMethod = LinkMovementMethod.getInstance()
            binding.phoneText.setText(description, TextView.BufferType.SPANNABLE)
            (binding.phoneText.text as Spannable).setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val webView = WebViewFragment
                        .newInstance(url = "https://app.example/community-guidelines?hideHeader")
                    LWMasterDialogFragment.showFragmentAsDialog(requireFragmentManager(), webView)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour from super but drops the underline.
                    ds.isUnderlineText = false
                }
            }, communityGuidPosition, communityGuidPosition + "community guidelines".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Hides the background flash that appears when the link is tapped.
            binding.phoneText.highlightColor = Color.TRANSPARENT
        }
        bindChooseTemplateButton(binding)
        setupContentField(binding)
        binding.editIcon.setOnClickListener { onBackClick() }
        binding.imgvwSendNoteCta.setOnClickListener { onSendClick(binding) }
    }

    private fun bindChooseTemplateButton(binding: UserProfileBinding) {
        binding.titleText.text = sendNoteData.chooseTemplateCTAText
        binding.titleText.setOnClickListener { onChooseTemplateClick.invoke(it) }
    }

    private fun setupContentField(binding: UserProfileBinding) {
        val input = binding.edttxtSendNoteContent
        input.hint = sendNoteData.placeHolderText
        // letters size limit
        input.filters = input.filters + InputFilter.LengthFilter(sendNoteData.numberOfCharAllowed ?: 0)
        input.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Runs only on the first edit, including the first deletion.
                    if (!contentChanged) {
                        contentChanged = true
                        trackNoteEditing(true)
                    }
                    if (p0 == null) {
                        return
                    }
                    val s = p0.length
                    // For example, 12 characters with a limit of 200 shows "12/200".
                    binding.emailText.text = "$s/${sendNoteData.numberOfCharAllowed}"
                    // Send is enabled for any non-empty text, including whitespace only.
                    updateSendButton(s > 0)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            }
        )
        // Sets the initial button state, since the watcher only reacts to later changes.
        updateSendButton(input.text.isNotEmpty())
    }

    /**
     * Passes the response and templateId to the success sheet, which gets null for a typed note.
     */
    private val saveNoteObserver = Observer<SaveNoteAPIResponse> {
        trackNoteSuccessPopup()
        val fragment = NoteSavedBottomSheet.newInstance(otherUserId, it, templateId)
        fragment.show(childFragmentManager, "NoteSavedBottomSheet")
    }

    /**
     * The pair holds a structured error first and a plain message second. Without structured error
     * data, a toast shows the message, or generic text when the message is null or empty.
     */
    private fun showApiError(apiError: Pair<OldErrorResponseModel?, String?>) {
        val errorResponse = apiError.first
        val errorData = errorResponse?.error
        if (errorData == null) {
            apiError.second?.let {
                if (it.isEmpty())
                    showFragmentToast(getString(R.string.something_went_wrong))
                else
                    showFragmentToast(it)
            } ?: showFragmentToast(getString(R.string.something_went_wrong))
            return
        }

        // With structured data, the dialog shows its title and message, and the button label falls
        // back to the shared retry string when the error supplies none.
        val dialogModel =
            CommonDialogModel(
                null,
                errorData.title,
                errorData.message,
                errorData.info.data.label ?: getString(com.miretra.android.lwcommonui.R.string.retry),
                "",
                viewType = "journal_detail"
            )

        val dialog = CommonDialog.newInstance(dialogModel)
        dialog.show(childFragmentManager, "dialog")
        // The button only dismisses the dialog, and the dismiss callback below does nothing.
        dialog.setHandlerListener(
            View.OnClickListener {
                dialog.dismiss()
            })
        dialog.setDialogCallback(
            object : ListDialog.DismissListener{
                override fun onDialogDismissed(isPositiveButtonClicked: Boolean) {
                }
            })
    }

    private val onBackClick: () -> Unit = {
        activity?.onBackPressed()
    }

    /**
     * Clears templateId so a template id from an earlier attempt is not attached to a typed note;
     * the text length is tracked before the save starts.
     */
    private val onSendClick: (UserProfileBinding) -> Unit = { binding ->
        setLoader()
        hideKeyboard(binding.imgvwSendNoteCta, requireContext())
        templateId = null
        trackNoteSubmit(binding.edttxtSendNoteContent.text.length, true)
        viewModel.saveNote(binding.edttxtSendNoteContent.text.toString(), null, otherUserId)
    }

    /**
     * If templates are already loaded, the list opens at once. Otherwise a one-shot observer is
     * registered and a fetch is started; the observer removes itself on its first emission and
     * then opens the list.
     */
    private val onChooseTemplateClick: (View) -> Unit = {
        hideKeyboard(binding.edttxtSendNoteContent, requireContext())
        if (viewModel.template.value == null) {
            // Only one observer is kept per pending fetch, but getFollowNoteTemplate is still
            // called on every tap.
            if (templateObserver == null) {
                val observer = object : Observer<Any?> {
                    override fun onChanged(value: Any?) {
                        viewModel.template.removeObserver(this)
                        templateObserver = null
                        showTemplateList()
                    }
                }
                templateObserver = observer
                viewModel.template.observe(viewLifecycleOwner, observer)
            }
            viewModel.getFollowNoteTemplate()
        } else {
            showTemplateList()
        }
    }

    /**
     * The enabled state and the icon change together, so the icon always shows whether send is
     * available.
     */
    private fun updateSendButton(show: Boolean) {
        binding.imgvwSendNoteCta.isEnabled = show
        binding.imgvwSendNoteCta.setImageDrawable(
            if (show)
                requireContext().getDrawable(R.drawable.icon_one)
            else requireContext().getDrawable(R.drawable.icon_two)
        )
    }

    /**
     * sameCity is also true when both cities are null, because null == null holds in Kotlin; for
     * example, a missing location and a profile with no city count as the same city.
     */
    private fun trackNoteSubmit(textLength: Int, enterManually: Boolean) {
        NoteSubmitEvent(
            navigateFrom = getScreenName().screenName,
            otherUserId = otherUserId,
            textLength = textLength,
            templateId = templateId,
            enterManually = enterManually,
            sameCity = (loggedInUserLocation?.cityName == otherUserProfile?.location?.cityName),
            sameCountry = (loggedInUserLocation?.countryFullName == otherUserProfile?.location?.countryFullName),
            cityName = loggedInUserLocation?.cityName,
            countryName = loggedInUserLocation?.countryFullName
        ).track()
    }

    /**
     * Reports the navigatedFrom argument as the source, whereas trackNoteSubmit reports this
     * screen's own name.
     */
    private fun trackNoteEditing(touched: Boolean) {
        NoteEditingEvent(
            navigateFrom = navigatedFrom,
            followedUserId = otherUserId,
            sameCity = (loggedInUserLocation?.cityName == otherUserProfile?.location?.cityName),
            sameCountry = (loggedInUserLocation?.countryFullName == otherUserProfile?.location?.countryFullName),
            cityName = loggedInUserLocation?.cityName,
            countryName = loggedInUserLocation?.countryFullName,
            isTouched = touched
        ).track()
    }

    private fun trackNoteSuccessPopup() {
        val properties:HashMap<String, Any> = HashMap()
        properties.put("type", "note_success")
        // A null templateId (typed note) gives "central drawer"; a set one (template note) gives
        // "bottom drawer".
        properties.put("intervention_type", if (templateId==null) "central drawer" else "bottom drawer")
        properties.put("source", "Follow Note")
        AnalyticsTracker.trackEvent(AnalyticsEvent.POPUP_SHOWN.title, properties)
    }

    /**
     * Fires on every showTemplateList call, before the check for loaded data.
     */
    private fun trackTemplateDrawerOpened() {
        val properties:HashMap<String, Any> = HashMap()
        properties.put("navigated_from", getScreenName().screenName)
        properties.put("user_id_followed", otherUserId)
        AnalyticsTracker.trackEvent(AnalyticsEvent.FOLLOW_NOTE_TEMPLATE_DRAWER_OPENED.title, properties)
    }
}
