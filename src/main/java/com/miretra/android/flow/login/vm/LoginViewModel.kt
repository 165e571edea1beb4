/*
 * Drives the login and sign-up screens: it requests OTPs for a phone number, authenticates Google
 * ID tokens, registers users by phone or Gmail, and reports club referral links, publishing each
 * outcome through its MutableLiveData fields for the UI to observe. Network calls go through the
 * inherited userRepo inside viewModelScope, with dispatchOnError as the shared failure callback
 * that parses HTTP error bodies and can re-run generateOtpRequest. makeGenerateOtpRequest stores
 * countryCode and phoneNumber so that retries can reuse them, and retryCount tracks how many
 * retries have happened. When AppPrefs holds a Firebase token, a registration result also triggers
 * a custom-token sign-in before it is published.
 */
package com.miretra.android.flow.login.vm

import analytics.AnalyticsTracker
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.binding.AppUtils
import app.binding.InviteLinkFlow
import app.binding.getStringFromResource
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.EmailAuthRequest
import com.miretra.android.appdata.dto.request.GenerateOtpRequest
import com.miretra.android.appdata.dto.request.ReferralsJoined
import com.miretra.android.appdata.dto.request.SignUpRequest
import com.miretra.android.appdata.dto.response.GenerateOtpResponse
import com.miretra.android.appdata.dto.response.GmailRegistrationResponse
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.UserRegisterModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.FillPathGuideModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.utils.EncryptionUtils
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.onboarding3.OnboardingConstantLoader
import org.koin.core.component.inject
import app.analytics.profile.PhoneCountryFields
import app.remoteconfig2.RemoteConfigManager
import retrofit2.HttpException

class LoginViewModel : SelectContactsViewModel() {

    /**
     * Resolved lazily through Koin on first access; handleClubInviteLink writes the club
     * onboarding state into it.
     */
    private val onBoardingManager by inject<OnBoardingManager>()
    /**
     * Invoked as a function in loadObConstants, which collects the returned flow.
     */
    private val obConstantUseCase by inject<OnboardingConstantLoader>()

    var userRegisterModel: MutableLiveData<UserRegisterModel>? = MutableLiveData()
    var userGmailRegisterModel: MutableLiveData<GmailRegistrationResponse>? = MutableLiveData()
    /**
     * First is the server error code, or an empty string for generic failures; second is the text
     * to show.
     */
    var errorOtpMessage: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val otpObserver: MutableLiveData<GenerateOtpResponse>? = MutableLiveData()
    val emailAuthObserver: MutableLiveData<SignInResultModel>? = MutableLiveData()
    val referralResponse: MutableLiveData<BaseResponse>? = MutableLiveData()
    val inviteResponse: MutableLiveData<BaseResponse>? = MutableLiveData()
    var friendList: MutableLiveData<RelationShipModel> = MutableLiveData()
    /**
     * Set only when dispatchOnError parses code E0017001, and carries the whole parsed model.
     */
    var appNotAvailableException: MutableLiveData<NewErrorResponseModel> = MutableLiveData()
    /**
     * Receives the throwable's message, or an empty string, when email authentication fails;
     * dispatchOnError runs for the same failure as well.
     */
    val emailAuthErrorObserver: MutableLiveData<String> = MutableLiveData()

    /**
     * Init blocks run in declaration order, so the properties declared below are initialised after
     * this call; loadObConstants only launches a coroutine and does not touch them.
     */
    init {
        loadObConstants()
    }

    var phone: ContactsModel? = null
    var phoneObj: SignUpRequest.Phone? = null
    /**
     * Counts OTP retries for code E0020011; capped by maxRetry and reset to 0 on the other error
     * outcomes.
     */
    private var retryCount = 0
    val getUserRegistrationStatus = MutableLiveData<Any>()
    val error = MutableLiveData<String>()
    private val maxRetry = 3
    /**
     * Kept from makeGenerateOtpRequest so that generateOtpRequest can rebuild the same request on
     * a retry.
     */
    private var countryCode = ""
    private var phoneNumber = ""

    /**
     * Marks loading as succeeded even when the result is null; only a non-null model is posted.
     */
    private fun dispatchOnEmailAuthSuccess(signInResultModel: SignInResultModel?) {
        setLoadingStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        signInResultModel?.let {
            emailAuthObserver?.value = it
        }
    }

    /**
     * With a stored Firebase token, the user first signs in with it, and the response is posted
     * only if that sign-in succeeds. Otherwise an empty Throwable goes to dispatchOnError, which
     * falls into its generic-message branch. Without a token, the response is posted at once.
     */
    internal fun dispatchOnGmailSuccess(response: GmailRegistrationResponse) {
        val token = AppPrefs.FBAuthToken
        if (token != null) {
            val firebaseAuth = FirebaseAuth.getInstance()
            Log.w("tag", "fbAuthToken: <redacted>")
            firebaseAuth.signInWithCustomToken(token)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("tag", "signInWithCustomToken:success")
                            userGmailRegisterModel?.value = response
                            setLoaderStatusSuccess()
                        } else {
                            Log.w("tag", "signInWithCustomToken:failure", task.exception)
                            dispatchOnError(Throwable())
                        }
                    }
        } else {
            userGmailRegisterModel?.value = response
            setLoaderStatusSuccess()
        }

    }

    private fun dispatchOnOTPSuccess(otpResponse: GenerateOtpResponse?) {
        setLoadingStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        otpResponse?.let {
            otpObserver?.value = it
        }
    }

    /**
     * Unlike dispatchOnGmailSuccess, the result is posted and the loader set to success before the
     * sign-in outcome is checked. A failed custom-token sign-in therefore still delivers
     * userRegisterModel and then also reports a generic error.
     */
    internal fun dispatchOnSuccess(response: UserRegisterModel) {
        val token = AppPrefs.FBAuthToken
        if (token != null) {
            val firebaseAuth = FirebaseAuth.getInstance()
            Log.w("tag", "fbAuthToken: <redacted>")
            firebaseAuth.signInWithCustomToken(token)
                    .addOnCompleteListener { task ->
                        userRegisterModel?.value = response
                        setLoaderStatusSuccess()
                        if (task.isSuccessful) {
                            Log.d("tag", "signInWithCustomToken:success")

                        } else {
                            Log.w("tag", "signInWithCustomToken:failure", task.exception)
                            dispatchOnError(Throwable())
                        }
                    }
        } else {
            userRegisterModel?.value = response
            setLoaderStatusSuccess()
        }

    }

    /**
     * Shows loading, then posts the OTP response only when the repository returns one;
     * dispatchOnError is handed over as the failure callback.
     */
    private fun generateOtp(request: GenerateOtpRequest) {
        setLoadingStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            val response = userRepo.generateOtp(request, ::dispatchOnError)
            response?.let {
                dispatchOnOTPSuccess(it)
            }
        }
    }

    /**
     * Returns mixpanel_key from the event-keys config, or an empty string when the response or any
     * nested field is null.
     */
    private suspend fun getEventKeys(): String {
        val response = userRepo.getEventKeys(::dispatchOnError)
        return response?.result?.config?.mixpanel_key ?: ""
    }


    /**
     * Always sets the loader to failed first. Forbidden HTTP errors return without posting
     * anything. Other HTTP errors have their body parsed with Gson, and any exception thrown while
     * reading or parsing lands in the catch, which posts the generic message. Non-HTTP throwables
     * get the generic message directly.
     */
    override fun dispatchOnError(throwable: Throwable) {
        setLoaderStatusFail()
        if (throwable is HttpException) {

            try {
                if (AppUtils.isForbiddenError(throwable))
                    return

                val message = throwable.response()?.errorBody()?.string()
                val gson = Gson()
                val errorModel = gson.fromJson<NewErrorResponseModel>(message, ErrorResponseTypeToken().type)

                // With maxRetry 3, the first three E0020011 errors each send a new request as
                // retryCount goes 0→1→2→3. The fourth posts the generic message and resets the
                // count to 0.
                if (errorModel.error.code == "E0020011") {
                    if (retryCount < maxRetry) {

                        // Refresh constants and event keys, then retry the OTP request
                        getConstants()

                        // The key is fetched and saved in a separate coroutine, so
                        // generateOtpRequest below does not wait for it; generateOtpRequest
                        // fetches the key again on its own.
                        viewModelScope.launch {
                            val eventKey = getEventKeys()
                            AppPrefs.saveEventsKeysLoginHash(eventKey)
                        }
                        generateOtpRequest()
                        retryCount += 1

                    } else {
                        errorOtpMessage.value = Pair("", getStringFromResource(R.string.something_went_wrong))
                        retryCount = 0
                    }

                } else if (errorModel.error.code == "E0017001") {
                    // retryCount is left unchanged on this branch.
                    appNotAvailableException.value = errorModel
                } else {
                    // The server's code and message reach the UI unchanged.
                    errorOtpMessage.value = Pair(errorModel.error.code, errorModel.error.message)
                    retryCount = 0
                }
            } catch (e: Exception) {
                errorOtpMessage.value = Pair("", getStringFromResource(R.string.something_went_wrong))
                retryCount = 0
            }

        } else {
            errorOtpMessage.value = Pair("", getStringFromResource(R.string.something_went_wrong))
            retryCount = 0
        }
    }


    /**
     * Fetches the event key first and passes it as loginHash with provider "google". If the key
     * comes back null, the coroutine returns early and nothing further is posted.
     */
    fun emailAuthentication(idToken: String) {
        setLoadingStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            val eventKeys = userRepo.getEventKeys(::dispatchOnError)?.result?.config?.mixpanel_key
                ?: return@launch
            val request = EmailAuthRequest(
                idToken,
                "google",
                "",
                "",
                loginHash = eventKeys
            )
            val signInResult = userRepo.emailAuthentication(
                request
            ) {
                // Failure is reported both through the shared handler and through the dedicated
                // email error LiveData.
                dispatchOnError(it)
                emailAuthErrorObserver.value = it.message ?: ""
            }
            signInResult?.let {
                dispatchOnEmailAuthSuccess(it)
            }
        }
    }

    /**
     * Builds a club ReferralsJoined and sends it through setReferralJoined. Only the SIGNUP flow
     * records club data in onBoardingManager. clubAutoJoin is true only when that flow finds
     * isClubOnBoardingActive() true; every other case sends false.
     */
    fun handleClubInviteLink(
        inviteLinkFlowType: InviteLinkFlow,
        senderId: String,
        clubId: String,
        link: String,
        clubPartnership: String
    ) {

        // An empty senderId becomes null in the request, while clubOnBoarding.senderId still
        // receives the raw string.
        val senderIdActual = senderId.takeIf { it.isNotEmpty() }

        val referralRequestObj = if (inviteLinkFlowType == InviteLinkFlow.SIGNUP) {
            onBoardingManager.loggedInThroughClub = true
            val experiment = RemoteConfigManager.getClubsOnboardingFlow()
            // The experiment and club fields are set before the isClubOnBoardingActive check
            // below.
            onBoardingManager.experimentModel = experiment
            onBoardingManager.clubOnBoarding.clubId = clubId
            onBoardingManager.clubOnBoarding.senderId = senderId
            onBoardingManager.clubOnBoarding.clubPartnership = clubPartnership

            if (onBoardingManager.isClubOnBoardingActive()) {
                val referralModel = ReferralsJoined(
                    type = "club",
                    senderUserId = senderIdActual,
                    link = link,
                    clubId = clubId,
                    clubAutoJoin = true,
                )
                referralModel
            } else {
                val referralModel = ReferralsJoined(
                    type = "club",
                    senderUserId = senderIdActual,
                    link = link,
                    clubId = clubId,
                    clubAutoJoin = false,
                )
                referralModel
            }
        } else {
            ReferralsJoined(
                type = "club",
                senderUserId = senderIdActual,
                link = link,
                clubId = clubId,
                clubAutoJoin = false,
            )
        }
        setReferralJoined(referralRequestObj)
    }

    /**
     * Stores the number so that later retries triggered from dispatchOnError can reuse it.
     */
    fun makeGenerateOtpRequest(countryCode: String, phoneNumber: String) {
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        generateOtpRequest()
    }

    fun setLoadingStatus(status: ProgressHost.StateHolder) {
        this.setLoaderStatus(status)
    }

    /**
     * On a non-null response, it posts the response, clears the pref_need_to_handle_referal_link
     * flag and tracks a success event. Failures go to dispatchOnReferralInviteError instead of
     * dispatchOnError.
     */
    fun setReferralJoined(referralsJoined: ReferralsJoined) {
        viewModelScope.launch {
            val response = userRepo.referralJoined(referralsJoined, ::dispatchOnReferralInviteError)
            response?.let {
                referralResponse?.value = it
                AppPrefs.put("pref_need_to_handle_referal_link", false)
                val attrs = HashMap<String, Any?>()
                attrs["response"] = response?.status?.message ?: "eA"
                AnalyticsTracker.trackEvent("referral api call success", attrs)
            }
        }
    }

    /**
     * A null phone selects Gmail registration (registerGmailUser, then dispatchOnGmailSuccess);
     * otherwise registerUser and dispatchOnSuccess are used. Both requests carry the app version,
     * build code, profile, referrer and DM toggle.
     */
    fun signUpApiCall(
        profile: UserProfileModel,
        phone: SignUpRequest.Phone? = null
    ) {
        setLoaderStatusLoading()
        // An empty stored fbqsid is sent as null, so referredBy is only set when a value exists.
        var fbqsid: String? = AppPrefs.getString("fbqsid")
        if (fbqsid.isNullOrEmpty()) {
            fbqsid = null
        } else
            fbqsid = AppPrefs.getString("fbqsid")

        // Only a remote value equal to the ON state yields ON; any other value, or a missing
        // toggle, yields OFF.
        val dmToggle: Int = RemoteConfigManager.dmToggle?.let {
            when (it.value) {
                DmIconInfo.DmToggle.State.ON.state -> DmIconInfo.DmToggle.State.ON.state
                else -> DmIconInfo.DmToggle.State.OFF.state
            }
        } ?: DmIconInfo.DmToggle.State.OFF.state
        if (phone == null) {
            viewModelScope.launch {
                val registrationData = SignUpRequest(
                    appVersion = AppUtils.getAppVersionName(),
                    bundleNumber = AppUtils.getAppVersionCode().toString(),
                    profile = profile,
                    referredBy = fbqsid,
                    dmToggleState = dmToggle
                )

                val registrationResponse =
                    userRepo.registerGmailUser(registrationData, ::dispatchOnError)
                registrationResponse?.let {
                    dispatchOnGmailSuccess(it)
                }
            }
        } else {
            viewModelScope.launch {
                val registrationData = SignUpRequest(
                    appVersion = AppUtils.getAppVersionName(),
                    bundleNumber = AppUtils.getAppVersionCode().toString(),
                    phone = phone,
                    profile = profile,
                    referredBy = fbqsid,
                    dmToggleState = dmToggle
                )
                val registrationResponse = userRepo.registerUser(registrationData, ::dispatchOnError)
                registrationResponse?.let {
                    dispatchOnSuccess(it)
                }
            }
        }

    }

    /**
     * The first non-null emission is saved when it is non-empty, and the observer then removes
     * itself, so observeForever does not keep it registered.
     */
    fun updateFillPathGuides() {
        val guides = FirebaseSources().getFillPathGuides()
        guides.observeForever(object : Observer<List<FillPathGuideModel>> {
            override fun onChanged(fillPathGuides: List<FillPathGuideModel>) {
                fillPathGuides?.let {
                    if (it.size > 0) {
                        AppPrefs.saveFillPathGuides(it)
                    }
                    guides.removeObserver(this)
                }
            }
        })
    }

    /**
     * Posts an empty BaseResponse so that referralResponse observers are notified on failure too;
     * the throwable is not inspected.
     */
    internal fun dispatchOnReferralInviteError(e: Throwable) {
        referralResponse?.value = BaseResponse()
    }

    /**
     * Builds the request from the stored countryCode and phoneNumber, a freshly fetched event key,
     * and the socket and MQTT session values from EncryptionUtils. It then sends the request and
     * reports the phone's country code and national number as profile properties.
     */
    private fun generateOtpRequest() {
        viewModelScope.launch {
            val phone = GenerateOtpRequest.Phone(countryCode, phoneNumber)
            val eventKey = getEventKeys()
            val socketChannel = EncryptionUtils.getSocketChannel()
            val socketChat = EncryptionUtils.getSocketChatSession()
            val mqttSession = EncryptionUtils.getMqttSession()
            val mqttTopics = EncryptionUtils.getMqttTopics()

            val generateOTPRequest: GenerateOtpRequest
            generateOTPRequest = GenerateOtpRequest(
                phone, "phone", loginHash = eventKey, socket_chat_session = socketChat, mqtt_topics = mqttTopics,
                mqtt_session = mqttSession, socket_channel = socketChannel
            )
            generateOtp(generateOTPRequest)
            PhoneCountryFields(generateOTPRequest.phone.countryCode, generateOTPRequest.phone.nationalNumber)
                .sendProperties()
        }
    }

    /**
     * Collects the onboarding constants flow on the IO dispatcher within viewModelScope; each
     * emission only logs the stored gender selection options.
     */
    private fun loadObConstants() {
        viewModelScope.launch(Dispatchers.IO) {
            obConstantUseCase().collect {
                Log.i(TAG, "ob constants saved: ${DevicePref.getFriendShipGenderSelectionOptions()}")
            }
        }
    }
}
