/*
 * Keeps the signed-in user's profile state in memory and exposes it to screens as LiveData and
 * shared flows. setUserDetail splits one loaded user detail into separate account-type, interest
 * and banner streams. Later setters change that detail object in place and refresh the matching
 * stream. Location and streak changes go out on shared flows without replay. Club follow states
 * are kept as one LiveData per club id.
 */
package profile.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding.getUserInterests
import app.dispatch.EventMessage
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult.Data.ProfileBannerImage
import com.miretra.android.data.model.user.getUserDetail.Privacy
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.ProfileStreak
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent

/**
 * Data holder for profile-related information, exposed as observable data.
 */
class ProfileDataHelper : KoinComponent {

    private val tag = ProfileDataHelper::class.java.simpleName

    /** Full user detail (LiveData) */
    private var userDetailData: MutableLiveData<GetUserDetailResult> =
        MutableLiveData<GetUserDetailResult>()

    /** Account type (LiveData) */
    private var accountTypeData: MutableLiveData<String> = MutableLiveData<String>()

    /** Profile banners (list) */
    private var bannerData: MutableLiveData<List<ProfileBannerImage>> = MutableLiveData()

    /** Interests (IDs) */
    private var interestData: MutableLiveData<List<Int>> = MutableLiveData()

    /** Location updates */
    private val locationFlow = MutableSharedFlow<UserLocationModel>()
    val locationState = locationFlow.asSharedFlow()

    /** Streak data updates */
    private val streakFlow = MutableSharedFlow<ProfileStreak>()
    val streakState = streakFlow.asSharedFlow()

    /** Dirty flag */
    private var dirty = false

    /** Interest map keyed by interest id */
    private val interestMap: HashMap<Int, UserInterestModel> by lazy {
        DevicePref.getUserInterestWithCategoryModel()
            .map { it.interest }
            .flatten()
            .associateBy { it.id }
            .toMap(HashMap())
    }

    /** Club-related states */
    private val clubIds: HashSet<String> = hashSetOf()
    private val clubLiveDataMap: HashMap<String, MutableLiveData<Boolean>> = hashMapOf()

    // View-exposed LiveData
    val userDetail: LiveData<GetUserDetailResult> get() = userDetailData
    val accountType: LiveData<String> get() = accountTypeData
    val banners: LiveData<List<ProfileBannerImage>> get() = bannerData
    val interests: LiveData<List<Int>> get() = interestData

    // User Detail
    fun setUserDetail(result: GetUserDetailResult?) {
        // Detail, account type and interests use setValue, so this must run on the main thread;
        // banners use postValue and arrive later. A null result clears the account type, sets
        // interests to an empty list and posts null banners.
        userDetailData.value = result
        accountTypeData.value = result?.data?.privacy?.account?.type
        interestData.value = result?.data?.interest ?: listOf()
        bannerData.postValue(result?.data?.topBanner)
    }

    // Update profile image
    fun updateProfileImage(imgUrl: String) {
        // The nested object is edited in place without reassigning userDetailData, so userDetail
        // observers are not notified; the event-bus post is what announces the change. Nothing is
        // edited when no detail is loaded.
        userDetailData.value?.data?.profile?.profileImageURL = imgUrl
        AppPrefs.put("PROFILE_PIC", imgUrl)
        EventBus.getDefault().post(EventMessage(null, 1049))
    }

    // Privacy settings
    fun setCommentsPrivacy(state: Privacy) {
        // If comments is missing, or anything earlier in the chain is null, the whole privacy
        // object is replaced by state; otherwise only the comments state is copied.
        if (userDetailData.value?.data?.privacy?.comments ==null) {
            userDetailData.value?.data?.privacy = state
            return
        }
        userDetailData.value?.data?.privacy?.comments?.state = state.comments.state
    }

    fun setMentionsPrivacy(state: Privacy) {
        // Same rule as setCommentsPrivacy, applied to mentions.
        if (userDetailData.value?.data?.privacy?.mentions ==null) {
            userDetailData.value?.data?.privacy = state
            return
        }
        userDetailData.value?.data?.privacy?.mentions?.state = state.mentions.state
    }

    fun setAccountType(type: String) {
        userDetailData.value?.data?.privacy?.account?.type = type
        // accountType changes even when no detail is loaded, so the two can differ until
        // refreshAccountType runs.
        accountTypeData.value = type
    }

    // Location
    suspend fun setLocation(model: UserLocationModel) {
        userDetailData.value?.data?.profile?.location = model
        // The flow has no replay, so a location emitted while nobody collects never reaches later
        // collectors; emit waits until each current collector has taken it.
        locationFlow.emit(model)
    }

    // Interests
    fun setInterests(list: List<Int>) {
        interestData.postValue(list)
    }

    fun getUserInterestModels(): List<UserInterestModel> {
        // Returns an empty list both when interests were never set and when they are empty.
        if (interestData.value.isNullOrEmpty()) return listOf()
        return getUserInterests(interestData.value ?: listOf())
    }

    // Clubs
    fun getClubLiveData(clubId: String, isFollowing: Boolean): MutableLiveData<Boolean> {
        // isFollowing only seeds a new entry; for example, getClubLiveData("a", true) followed by
        // ("a", false) still returns the LiveData holding true.
        return clubLiveDataMap.getOrPut(clubId) {
            MutableLiveData(isFollowing)
        }
    }

    // Detaches the observer from the club's LiveData, if one exists
    fun removeClubObserver(clubId: String, observer: Observer<Boolean>) {
        clubLiveDataMap[clubId]?.removeObserver(observer)
    }

    fun setClubState(clubId: String, isFollowing: Boolean) {
        val liveData = clubLiveDataMap[clubId]
        if (liveData != null) {
            // An existing entry updates through postValue, so observers see the value on a later
            // main-thread pass; a new entry holds its value at once.
            liveData.postValue(isFollowing)
        } else {
            clubLiveDataMap[clubId] = MutableLiveData(isFollowing)
        }
    }

    fun clearClubStates() {
        // LiveData handed out earlier keeps its observers but leaves the map, so later
        // setClubState calls update a fresh object instead.
        clubLiveDataMap.clear()
    }

    fun refreshAccountType() {
        accountTypeData.value = userDetailData.value?.data?.privacy?.account?.type
    }

    fun setBanners(list: List<ProfileBannerImage>) {
        bannerData.postValue(list)
        userDetailData.value?.data?.topBanner = list
    }

    fun isDirty(): Boolean = dirty

    fun setDirty(value: Boolean) {
        dirty = value
    }

    // Update from an update-user response
    fun updateFromResponse(data: UpdateUserResponseNewModel) {
        accountTypeData.value = data.privacy?.account?.type
        // Only the separate streams change; the stored user detail keeps its old privacy and
        // interests.
        interestData.value = data.interest ?: listOf()
    }

    suspend fun updateProfileStreakData(profileStreak: ProfileStreak) {
        // The streak is saved only after emit returns, which waits for any slow collector.
        streakFlow.emit(profileStreak)
        AppPrefs.saveUserStreak(profileStreak)
    }
}
