/*
 * Drives OTP resend and verification for login, reporting results through LiveData and loader
 * states. The public resendOtp stores the message id, country code and phone, fetches event keys
 * that become the login hash, then sends the resend request. verifyOtp calls the repository and,
 * on a result, signs into Firebase with the stored custom token before posting it. Repository
 * failures go to dispatchOnError, which parses the HTTP error body and, for one error code,
 * refreshes constants and keys and repeats the resend with the stored values up to maxRetry times;
 * other codes are posted as a code and message pair.
 */
package com.miretra.android.flow.login.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.profile.PhoneCountryFields
import app.binding.AppUtils
import app.binding.getStringFromResource
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.GenerateOtpRequest
import com.miretra.android.appdata.dto.request.ResendOtpRequest
import com.miretra.android.appdata.dto.request.VerifyOtpRequest
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.EncryptionUtils
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import org.koin.core.component.inject

class OtpViewModel : LWBaseViewModel() {

    val userRepo by inject<UserRepo>()

    var otpObserver = MutableLiveData<Unit>()
    /**
     * First is the server error code, or empty for the generic message; second is the text to
     * show.
     */
    var errorOtpMessage = MutableLiveData<Pair<String, String?>>()
    var verifyOtpObserver = MutableLiveData<SignInResultModel>()
    /**
     * Set by the public resendOtp so dispatchOnError can repeat the same resend; they hold their
     * initial values until that call.
     */
    private var messageId: String = ""
    private var countryCode: String = ""
    private var phoneNumber: String = ""
    /**
     * Counts automatic resends after error E0020011. With maxRetry 3, errors one to three each
     * resend and raise it to 3; the fourth posts the generic message and resets it to 0. Any other
     * error code also resets it.
     */
    private var retryCount: Int = 0
    private val maxRetry: Int = 3
    /**
     * The loader goes to SUCCESS even when the result is null, but otpObserver only gets a
     * non-null result.
     */
    private fun dispatchOnResendOtpSuccess(result: Unit?) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        result?.let {
            otpObserver.postValue(it)
        }
    }

    /**
     * With a saved custom token, the result is posted only after Firebase sign-in completes,
     * whatever its outcome, and a failed sign-in also posts the generic error; without a token it
     * is posted at once.
     */
    private fun dispatchOnVerifyOtp(signInResultModel: SignInResultModel?) {
        signInResultModel?.let {
            AppPrefs.FBAuthToken?.let {
                val firebaseAuth = FirebaseAuth.getInstance()
                Log.w("tag", "fbAuthToken: [redacted]", null)
                firebaseAuth.signInWithCustomToken(it)
                    .addOnCompleteListener { task ->
                        verifyOtpObserver.postValue(signInResultModel)
                        if (task.isSuccessful) {
                            setLoaderStatusSuccess()
                            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                            Log.i("otpViewModel", "signInWithCustomToken: onSuccess")
                        } else {
                            Log.w("tag", "signInWithCustomToken:failure", task.exception)
                            // A plain Throwable is not HttpException, so this ends in the generic message.
                            dispatchOnError(Throwable())
                            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                            Log.i("otpViewModel", "signInWithCustomToken: onFail")
                        }
                    }
            } ?: run {
                verifyOtpObserver.postValue(signInResultModel)
                setLoaderStatusSuccess()
            }
        }
    }

    /**
     * Sets the loader to LOADING, then returns the config's mixpanel_key after saving it as the
     * login hash; a null response yields an empty string after the repository has called
     * dispatchOnError.
     */
    private suspend fun getEventKeys(): String {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        return userRepo.getEventKeys(
            onError = this@OtpViewModel::dispatchOnError
        )?.let {
            it.result.config.mixpanel_key.also {
                AppPrefs.saveEventsKeysLoginHash(it)
            }
        } ?: ""
    }

    override fun dispatchOnError(throwable: Throwable) {
        setLoaderStatusFail()
        if (throwable is HttpException) {
            val gson = Gson()
            try {
                // Forbidden errors return silently, with the loader already marked failed and no
                // message posted.
                if (AppUtils.isForbiddenError(throwable)) return
                val errorBody = throwable.response()?.errorBody()?.string()
                val errorObj: NewErrorResponseModel = gson.fromJson<NewErrorResponseModel>(errorBody,
                    object : TypeToken<NewErrorResponseModel>() {}.type)
                if (errorObj.error.code == "E0020011") {
                    if (retryCount >= maxRetry) {
                        errorOtpMessage.postValue(Pair("", getStringFromResource(R.string.something_went_wrong)))
                        retryCount = 0
                        return
                    }
                    getConstants()
                    // Launched separately, so it may run alongside the resend below, which fetches
                    // its own keys as well.
                    viewModelScope.launch {
                       val keys = getEventKeys()
                        AppPrefs.saveEventsKeysLoginHash(keys)
                    }
                    resendOtp(messageId, countryCode, phoneNumber)
                    retryCount++
                } else {
                    errorOtpMessage.postValue(Pair(errorObj.error.code, errorObj.error.message))
                    retryCount = 0
                }
            } catch (ex: Exception) {
                errorOtpMessage.postValue(Pair("", getStringFromResource(R.string.something_went_wrong)))
            }
        } else {
            errorOtpMessage.postValue(Pair("", getStringFromResource(R.string.something_went_wrong)))
        }
    }

    fun resendOtp(messageID: String, countryCode: String, phoneNumber: String) {
        messageId = messageID
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        viewModelScope.launch {

            val eventKeys = getEventKeys()
            val request = ResendOtpRequest(
                messageId = messageID,
                phone = GenerateOtpRequest.Phone(countryCode, phoneNumber),
                loginHash = eventKeys,
                socket_channel = EncryptionUtils.getSocketChannel(),
                socket_chat_session = EncryptionUtils.getSocketChatSession(),
                mqtt_session = EncryptionUtils.getMqttSession(),
                mqtt_topics = EncryptionUtils.getMqttTopics()
            )
            // Sends the phone's country code and national number as analytics properties before
            // the request goes out.
            PhoneCountryFields(request.phone.countryCode, request.phone.nationalNumber)
                .sendProperties()
            resendOtp(request)
        }
    }

    /**
     * Only LOADING is set here; the final loader state comes from dispatchOnVerifyOtp or
     * dispatchOnError.
     */
    fun verifyOtp(verifyOtpRequest: VerifyOtpRequest) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        viewModelScope.launch {
            userRepo.verifyOtp(
                request = verifyOtpRequest,
                onError = this@OtpViewModel::dispatchOnError
            )?.let {
                dispatchOnVerifyOtp(it)
            }
        }
    }

    private suspend fun resendOtp(
        request: ResendOtpRequest
    ) {
        // A null result sets the loader to FAILURE.
        userRepo.resendOtp(request, this@OtpViewModel::dispatchOnError)?.let {
            dispatchOnResendOtpSuccess(it)
        } ?: run {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }
    }
}
