/*
 * Builds up one mutable UpdateUserOBPreferences request as onboarding screens call the setters,
 * then sends it through UserRepo. Either callUpdateUserApi or modifyUserDetailsCall sends it, and
 * updateUserInterestApi sends only an interest list. Each send passes an error-handler function
 * object that clears loading and routes the Throwable to updateUserDispatchOnError, which posts a
 * message to errorInUserUpdate. Successful responses are posted to LiveData and followed by a
 * last-activity update. The setters must run before a send, and profile fields are stored only
 * when profile is non-null.
 */
package com.miretra.android.flow.onboarding.ui.vm

import app.analytics.profile.UserProfileProperties
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.getStringFromResource
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserInterest
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserOBPreferences
import com.miretra.android.appdata.dto.response.UserLastActivityUpdateDto
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.get
import retrofit2.HttpException

class OBFlowViewModel : LWBaseViewModel() {

  /**
   * Resolved from Koin on first access; LazyThreadSafetyMode.NONE adds no locking, so first access
   * must not happen on two threads at once.
   */
  val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { get<UserRepo>() }
  /**
   * Shared by every setter and both full-update calls and never reset, so earlier answers persist
   * into later sends.
   */
  private var userUpdateRequestModel = UpdateUserOBPreferences()

  val _updateUserResponse = MutableLiveData<UpdateUserResponseNewModel>()
  val updateUserResponse: LiveData<UpdateUserResponseNewModel> = _updateUserResponse
  val _errorInUserUpdate = MutableLiveData<String>()
  val errorInUserUpdate: LiveData<String> = _errorInUserUpdate

  fun setUserDob(dateOfBirth: String?, formattedDOBDate: String?, dateOfBirthInShortForm: String?) {
    // If profile is null the date is not stored, yet the age tracking below still runs when the
    // short form is given.
    userUpdateRequestModel.profile?.dob = dateOfBirth
    dateOfBirthInShortForm?.let { UserProfileProperties.AgeProperties(it).track() }
  }

  fun setUserGender(genderId: Int?) {
    userUpdateRequestModel.profile?.genderId = genderId
  }

  fun setUserPreferenceAndAgeRange(
    ageMatter: Boolean, minimumAge: Int?, maximumAge: Int?,
    selectedGenderPreference: Int?
  ) {
    userUpdateRequestModel.apply {
      this.isAgeMatter = ageMatter
      // With ageMatter false the previous range stays as it was rather than being cleared.
      if (ageMatter) {
        this.preferredAgeRange = UpdateUserOBPreferences.AgeRange(minimumAge, maximumAge)
      }
      // Written whatever ageMatter is, so passing null clears an earlier preference.
      this.genderPreference = selectedGenderPreference
    }
  }

  fun setUserInterests(interests: List<Int>?) {
    userUpdateRequestModel.interest = interests
  }

  fun updateUserInterestApi(interest: List<Int>) {
    setLoaderStatusLoading()
    viewModelScope.launch {
      setLoaderStatusLoading()
      val request = UpdateUserInterest(interest)
      // A null result skips the success path; failures go to UpdateInterestErrorHandler instead.
      val updateUserResponse = userRepo.updateUserRequest(
        request,
        UpdateInterestErrorHandler(this@OBFlowViewModel)
      )
      updateUserResponse?.let {
        setLoaderStatusSuccess()
        _updateUserResponse.postValue(it)
        checkAndHitLastActivityApi(updateUserResponse)
      }
    }
  }

  fun getUserInterests() = userUpdateRequestModel.interest

  /**
   * Returns a new LiveData on each call, which is filled only on success; on failure the message
   * arrives through errorInUserUpdate.
   */
  fun modifyUserDetailsCall(): MutableLiveData<UpdateUserResponseNewModel> {
    val apiData = MutableLiveData<UpdateUserResponseNewModel>()
    setLoaderStatusLoading()
    viewModelScope.launch {
      userRepo.updateUserRequest(
        userUpdateRequestModel,
        ModifyUserDetailsErrorHandler(
          this@OBFlowViewModel
        )
      )?.also { response ->
        setLoaderStatusSuccess()
        apiData.postValue(response)
        checkAndHitLastActivityApi(response)
      }
    }
    return apiData
  }

  fun updateUserLocation(model: UserLocationModel) {
    userUpdateRequestModel.profile?.location = model
  }

  /**
   * Also posts (false, null) so profile-picture observers see a failed state after any base error.
   */
  override fun dispatchOnError(throwable: Throwable) {
    super.dispatchOnError(throwable)
    _isProfilePicUpdated.postValue(Pair(false, null))
  }

  // Shows the server's error message when the error body can be parsed; falls back to a generic message only if handling it fails.
  fun updateUserDispatchOnError(error: Throwable) {
    setLoaderStatusFail()
    try {
      // The inner try turns parse failures into null; a non-HTTP error such as a network exception
      // also yields null.
      val errorModel: OldErrorResponseModel? = try {
        when (error) {
          is HttpException -> Gson().fromJson(
            error.response()?.errorBody()?.string(),
            ErrorResponseTypeToken().type
          )
          else -> null
        }
      } catch (ex: Exception) {
        Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", ex)
        null
      }
      // When no model was parsed, nothing is posted and observers receive no message.
      errorModel?.let {
        _errorInUserUpdate.postValue(it.error.message)
      }
    } catch (ex: Exception) {
      // Reached only if an exception escapes the inner parse block, for example while reading the
      // parsed message.
      _errorInUserUpdate.postValue(getStringFromResource(R.string.something_went_wrong))
      Log.e(TAG, "error in update user api: ", ex)
    }
  }

  /**
   * Unlike modifyUserDetailsCall it posts to updateUserResponse and sends
   * UserLastActivityUpdateDto(1) directly instead of checkAndHitLastActivityApi.
   */
  fun callUpdateUserApi() {
    viewModelScope.launch {
      setLoaderStatusLoading()
      val updateUserResponse = userRepo.updateUserRequest(
        userUpdateRequestModel,
        UpdateUserErrorHandler(this@OBFlowViewModel)
      )
      updateUserResponse?.let {
        setLoaderStatusSuccess()
        // The activity update is started before the response is posted to observers.
        hitUserActivityUpdate(UserLastActivityUpdateDto(1))
        _updateUserResponse.postValue(it)
      }
    }
  }

  fun updateUserProfileImage(imgPath: String) {
    userUpdateRequestModel.profile?.profileImageURL = imgPath
  }

  /**
   * Holds a success flag with an optional image URL; within this class only dispatchOnError posts
   * to it.
   */
  private val _isProfilePicUpdated = MutableLiveData<Pair<Boolean, String?>>()
  val isProfilePicUpdated: LiveData<Pair<Boolean, String?>>
    get() = _isProfilePicUpdated
}
