/*
 * Base ViewModel that the app's screens extend to share loader, error and repository plumbing.
 * Network calls come in two styles: RxJava subscriptions collected in compositeDisposable and
 * disposed in onCleared, and coroutines on viewModelScope. Both report failures through
 * dispatchOnError, which turns an exception or error body into a message and HTTP code on
 * errorState. Loading state lives in loaderState: the set* methods write it at once on the main
 * thread, the post* methods queue the write from any thread, and apiInProgress mirrors whether a
 * request is running. Repositories come lazily from Koin, and the invite methods build dynamic
 * links through DeepLinkHandler and publish the short link to a returned LiveData.
 */
package com.miretra.android.base

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import binding.ShareConstants
import app.binding.UtmMedium
import app.binding.UtmSource
import app.binding.addDisposable
import app.binding.toSnakeCase
import app.error.MessageException
import app.error.ServiceException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.WelcomeInfo3_0
import com.miretra.android.appdata.dto.request.SignOutRequest
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.appdata.dto.response.SignOutResponse
import com.miretra.android.appdata.dto.response.UserLastActivityUpdateDto
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.dto.response.daily.CustomShareListModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.group.model.SharedGroupsResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import profile.data.ProfileDataHelper
import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.HomeRepo
import com.miretra.android.repository.UserRepo
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import retrofit2.HttpException
import app.di4.createSessionScope
import app.dispatch.DebugLog
import unnamed.DeepLinkHandler
import java.net.SocketTimeoutException

open class LWBaseViewModel : ViewModel(),KoinComponent {

    /**
     * Uses the runtime class, so each subclass gets its own name rather than this base class's.
     */
    val TAG: String = javaClass.name


    val userRepoBase: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }

    /**
     * Resolved from the session scope on first access; only checkAndHitLastActivityApi reads it,
     * for the user's interests.
     */
    private val baseProfileDataHelper: ProfileDataHelper by createSessionScope().inject(mode = LazyThreadSafetyMode.NONE)

    val welcomeInfo3_0: LiveData<WelcomeInfo3_0> get() = _welcomeInfo3_0
    /**
     * Backing store created on first use; getWelcomeInfo3_0_2 is the only writer, and outsiders
     * see it read-only through welcomeInfo3_0.
     */
    private val _welcomeInfo3_0 by lazy { MutableLiveData<WelcomeInfo3_0>() }

    val doLogout = MutableLiveData<SignOutResponse>()
    var errorMessage = MutableLiveData<String?>()

    /**
     * Common items mostly used in extend viewmodels from this class
     */
    private val repo: HomeRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<HomeRepo>() }

    val deepLinkHandlingUsecase: DeepLinkHandler by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<DeepLinkHandler>() }

    var loaderState = MutableLiveData<ProgressHost.StateHolder?>()
        private set
    var errorState = MutableLiveData<Pair<String, Int>>()

    //  common response for get constants, will dispatched from here after getConstants is called
    //  can get data from here,
    //  override getConstants in derived ViewModal if needed to get constants for perticular AppFlow if requires
    open var getConstantsResponse: MutableLiveData<GetConstantsResponse?>? = MutableLiveData()

    val mutableLoading = MutableLiveData<Boolean>()
    val liveDataLoading: LiveData<Boolean> get() = mutableLoading
    /**
     * Holds every Rx subscription started here or through addRequestDisposable, so onCleared can
     * cancel them together.
     */
    protected val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    val customShareListModel = MutableLiveData<CustomShareListModel?>()
    fun getCustomShareList(
        answerId: String,
        type: String? = ShareConstants.customShareType()
    ): MutableLiveData<CustomShareListModel?> {
        setLoaderStatusLoading()
        // A fresh LiveData per call lets each caller observe only its own answer, while
        // customShareListModel also keeps the latest result for anyone watching the shared field.
        val customShareListModelLocal = MutableLiveData<CustomShareListModel?>()
        // On error the subscription goes to dispatchOnError, which sets FAILURE, so the loader
        // never stays stuck at LOADING.
        compositeDisposable.addDisposable(repo.getCustomShareList(answerId, type).subscribe({

            customShareListModel.value = (it)
            customShareListModelLocal.value = (it)
            setLoaderStatusSuccess()
        }, ::dispatchOnError))

        return customShareListModelLocal
    }

    fun getSharedGroupList(
        answerId: String,
        type: String? = ShareConstants.sharedGroupType()
    ): MutableLiveData<SharedGroupsResponse> {
        setLoaderStatusLoading()
        val sharedGroupList = MutableLiveData<SharedGroupsResponse>()
        compositeDisposable.addDisposable(repo.getSharedGroupList(answerId, type).subscribe({

            sharedGroupList.value = (it)
            setLoaderStatusSuccess()
        }, ::dispatchOnError))

        return sharedGroupList
    }

    /**
     * Last Activity API management
     */
    open fun hitUserActivityUpdate(model: UserLastActivityUpdateDto) {
        viewModelScope.launch { userRepoBase.userLastActivity(model) }
    }

    fun checkAndHitLastActivityApi(response: UpdateUserResponseNewModel) {
        val stringList = baseProfileDataHelper.interests.value
        val location = response.profile.location
        val matchPrefs = response.matchPreferences
        val isRecommendationsUnseen =
            AppPrefs.dailyRecommendationsLockStatus?.isChecklistCompletedOnce ?: false
        // The update (value 1) is sent only when the checklist-completed flag is false or absent,
        // interests are non-empty, and both location and match preferences are present; missing
        // any one of these sends nothing.
        if (!isRecommendationsUnseen && !stringList.isNullOrEmpty() && location != null && matchPrefs != null)
            hitUserActivityUpdate(UserLastActivityUpdateDto(1))
    }

    protected fun onLogoutSuccess(response: SignOutResponse?) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        response?.let { doLogout.value = it }
    }

    fun doLogout(token: String) {
        // Resolved from Koin on first use inside the coroutine, not through userRepoBase.
        val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }
        viewModelScope.launch {
            val response = userRepo.onUserLogout(
                SignOutRequest(AppUtils.getCleverTapId(), token)
            ) { dispatchOnError(it) }
            // A null response means the repo already reported the error via the callback, so
            // neither doLogout nor the loader is touched here.
            response?.let { onLogoutSuccess(it) }
        }
    }

    protected fun addRequestDisposable(disposable: io.reactivex.disposables.Disposable) {
        compositeDisposable.add(disposable)
    }


    /**
     * Set true only by the Loading setters and false by the Success and Fail setters;
     * setLoaderStatus, postLoaderStatus and handleErrorObj leave it unchanged.
     */
    var apiInProgress: Boolean = false

    /**
     * Compares by equals against a newly built LOADING holder, so the result depends on how
     * StateHolder defines equality.
     */
    fun isLoaderStatusNotLoading() = loaderState.value != ProgressHost.StateHolder(LoadState.LOADING)

    fun setLoaderStatusSuccess() {
        loaderState.value = ProgressHost.StateHolder(LoadState.SUCCESS)
        apiInProgress = false
    }

    fun setLoaderStatusFail() {
        loaderState.value = ProgressHost.StateHolder(LoadState.FAILURE)
        apiInProgress = false
    }

    fun setLoaderStatusLoading() {
        loaderState.value = ProgressHost.StateHolder(LoadState.LOADING)
        apiInProgress = true
    }

    fun setLoaderStatus(state: ProgressHost.StateHolder) {
        loaderState.value = state
    }

    /**
     * Passing false ends in SUCCESS, never FAILURE.
     */
    fun toggleLoader(loading: Boolean) {
        if (loading) setLoaderStatusLoading() else setLoaderStatusSuccess()
    }

    fun clearDatabaseContacts() {
        val contactsRepo: ContactsRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ContactsRepo>() }
        contactsRepo.clearAllSavedContacts()
    }

    /**
     * Launches coroutine: flows is called suspended and emitted source LiveData to our outer LiveData
     */
    fun <T> launchOnViewModelScope(block: suspend () -> LiveData<T>): LiveData<T> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emitSource(block())
        }

    //this can be override in parent if more detailed error handling required, before passing to dispatchOnError
    open fun dispatchOnError(throwable: Throwable) {
        setLoaderStatusFail()
        // The body is read once into a string, so both format parsers below work on the same text.
        val errorBody = try { (throwable as? HttpException)?.response()?.errorBody()?.string() } catch (e: Exception) { null }
        val status = parseErrorBody<NewErrorResponseModel>(errorBody)
        var httpCode = 0
        // A message from the new error format wins and leaves httpCode at 0. For example, a 404
        // whose body matches neither format falls through to the HttpException branch, which gives
        // "" and then becomes "Something went wrong" with code 404.
        var errorMessage: String = status?.error?.message ?: run {
            // fall back to the old error body format, then to the exception itself
            val oldError = parseErrorBody<OldErrorResponseModel>(errorBody)
            oldError?.error?.message ?: when (throwable) {
                is HttpException -> {
                    httpCode = throwable.code()
                    // A forbidden response returns before errorState is touched, though the loader
                    // has already been set to FAILURE.
                    if (AppUtils.isForbiddenError(throwable)) return
                    // Only 400, 401 and 500 keep the HTTP status message (e.g. a 401 yields its
                    // reason phrase with code 401); other codes get an empty string, replaced by
                    // the generic text below.
                    if (httpCode == 401 || httpCode == 500 || httpCode == 400) throwable.message() else ""
                }
                is JsonSyntaxException -> "Something went wrong , API is not responding properly!"
                is MessageException -> throwable.getErrorMessage()
                is ServiceException -> throwable.detail
                is SocketTimeoutException -> throwable.message ?: "Request Timeout"
                else -> ""
            }
        }
        if (errorMessage == "") {
            errorMessage = "Something went wrong"
        }
        Log.e("LWBaseViewModel", "dispatchOnError: ", throwable)
        // A 403 code that reaches this point publishes no error at all.
        if (httpCode != 403) {
            errorState.value = Pair(errorMessage, httpCode)
        }

    }

    open fun getConstants() {
        val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            userRepo.getConstants { dispatchOnError(it) }?.also { getConstantsResponse?.value = it }
        }
    }

    fun getWelcomeInfo3_0_2() {
        // Fetches at most once per ViewModel; a response with a null body or an empty title is not
        // stored, so a later call tries again.
        if (welcomeInfo3_0.value != null) return // call only if null
        viewModelScope.launch {
            // The empty error callback means a failed fetch changes neither the loader nor
            // errorState.
            val info3_0 = repo.getWelcomeInfo3_0 { }
            val title = info3_0?.response?.title
            if (info3_0?.response != null && !title.isNullOrEmpty()) {
                _welcomeInfo3_0.value = info3_0
                AppPrefs.put("is_3_0_welcome_info_fetched", true)
            }

        }
    }

    /**
     * Uses postValue, so it can be called off the main thread; a missing error becomes ("", 0),
     * with no generic fallback text as in dispatchOnError.
     */
    open fun handleErrorObj(errorObj: NetworkResult.Error) {
        loaderState.postValue(ProgressHost.StateHolder(LoadState.FAILURE))
        errorState.postValue(
            Pair(
                errorObj.error?.message ?: "",
                errorObj.error?.httpCode ?: 0
            )
        )
    }

    /**
     * Reports any uncaught coroutine failure as FAILURE plus the exception message with code -1,
     * which tells it apart from the HTTP codes and the 0 that dispatchOnError and handleErrorObj
     * use.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: LWBaseViewModel) : AbstractCoroutineContextElement(key),
            CoroutineExceptionHandler {


        /**
         * postLoaderStatusFail uses postValue, so this works from any thread; any failure is
         * logged here rather than thrown from the handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            try {
                viewModel.postLoaderStatusFail()
                viewModel.errorState.postValue(Pair(exception.message ?: "", -1))
            } catch (e: Exception) {
                DebugLog.logException(e)
            }
        }


    }


    /**
     * Only takes effect when a caller adds it to a coroutine context; none of the launches in this
     * class pass it.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, this)


    fun generateCheckInInviteFromContactListViaFirebase(createRemindShareUri: Uri): LiveData<String?> {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        // Used as a plain holder with no sources added; its value is set only on success, so on
        // failure observers get no value and only the loader turns to FAILURE.
        val appLink = MediatorLiveData<String?>()
        // Tags the link with the public-invite source in snake case, the INVITE medium and the
        // INSTALL campaign.
        deepLinkHandlingUsecase.buildDynamicLink(createRemindShareUri , utmParams = DynamicLinkParams(
            source = UtmSource.PUBLIC_INVITE.value.toSnakeCase(),
            medium = UtmMedium.INVITE,
            campaign = ReminderAction.INSTALL
        ))
            .let { deepLink ->
                deepLinkHandlingUsecase.requestShortLink(deepLink,
                    {
                        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                        appLink.value = it.shortLink.toString()
                    }, {
                        setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                    })
            }
        return appLink
    }

    fun shareAppFirebaseLink(navigatedFrom : NavigationSource): LiveData<String> {

        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        val appLink = MediatorLiveData<String>()

        with(AppUtils){
            // The inviter's display name is the first and last name from prefs joined by a single
            // space.
            buildInviteUri(
                AppPrefs.getString("USER_ID"),
                AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME"),
                null,
                null,
                navigatedFrom.value,
                type = ClubFriendInvited.InviteType.link
            )
        }.run {
            deepLinkHandlingUsecase
                .buildDynamicLink(this , utmParams = DynamicLinkParams(
                    source = navigatedFrom.value.toSnakeCase(),
                    medium = UtmMedium.LINK,
                    campaign = ReminderAction.INSTALL
                )).let { deepLink ->
                    deepLinkHandlingUsecase.requestShortLink(deepLink,
                        {
                            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                            appLink.value = it.shortLink.toString()
                        }, {
                            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                        })
                }
        }

        return appLink
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending Rx subscriptions, so their callbacks no longer write to LiveData after
        // the ViewModel is cleared.
        compositeDisposable.dispose() //don't forget to dispose disposable
    }


    protected fun postLoaderStatus(state: ProgressHost.StateHolder) {
        loaderState.postValue(state)
    }

    protected fun postLoaderStatusFail() {
        loaderState.postValue(ProgressHost.StateHolder(LoadState.FAILURE))
        // apiInProgress changes at once on the calling thread, while loaderState only changes once
        // the main thread handles the posted value.
        apiInProgress = false
    }

    protected fun postLoaderStatusLoading() {
        loaderState.postValue(ProgressHost.StateHolder(LoadState.LOADING))
        apiInProgress = true
    }

    protected fun postLoaderStatusSuccess() {
        loaderState.postValue(ProgressHost.StateHolder(LoadState.SUCCESS))
        apiInProgress = false
    }




    /**
     * Reified M with an anonymous TypeToken keeps the generic type for Gson. Non-HTTP throwables,
     * and any parse or read failure, yield null; a failure is logged.
     */
    inline fun <reified M> getErrorObject(throwable: Throwable) : M? = try{
        if (throwable is HttpException) {
            Gson().fromJson<M>(throwable.response()?.errorBody()?.string(), object : TypeToken<M>() {}.type)
        } else null
    }catch (e: Exception){
        Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", e)
        null
    }

    private inline fun <reified M> parseErrorBody(body: String?): M? = try {
        // Gson returns null for a null body, and a malformed body is caught and logged, so callers
        // just see null.
        Gson().fromJson<M>(body, object : TypeToken<M>() {}.type)
    } catch (e: Exception) {
        Log.e("LWBaseViewModel", "error in parseErrorResponse method : ", e)
        null
    }

}
