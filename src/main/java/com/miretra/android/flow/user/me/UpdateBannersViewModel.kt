/*
 * Changes the user's list of up to three profile banners and saves it. updateProfileBg marks the
 * loader as loading and applies an add, update or remove to the list the caller passes in,
 * changing that list in place. It records an analytics event and then, unless the change was
 * refused, sends the remaining non-blank strings to UserRepo. The response is published through
 * updateUserResponse and its top banners are copied into the session's ProfileDataHelper, while
 * loaderStatus reports failure or success. The repository and helper are fetched from Koin on
 * first use.
 */
package com.miretra.android.flow.user.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics4.ProfileCoverAddedEvent
import analytics4.ProfileCoverRemovedEvent
import com.miretra.android.appdata.dto.request.userUpdate.UpdateUserProfileBg
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResult.Data.ProfileBannerImage
import com.miretra.android.flow.userProfile.vm.UploadProfileBgViewModel
import profile.data.ProfileDataHelper
import com.miretra.android.repository.UserRepo
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import kotlinx.coroutines.launch
import app.di4.createSessionScope

class UpdateBannersViewModel() : BaseViewModel() {
    private val sessionScope = createSessionScope()
    /**
     * Set by the caller before updateProfileBg; it is only passed on to the analytics events.
     */
    var selectedBannerUrl: String? = null
    /**
     * LazyThreadSafetyMode.NONE does no locking, so these lazy values must first be read from a
     * single thread.
     */
    private val mProfileDataHelperLazy =
        lazy(LazyThreadSafetyMode.NONE) { sessionScope.get<ProfileDataHelper>(ProfileDataHelper::class, null, null) }
    private val userRepoLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin()
            .get<UserRepo>(UserRepo::class, null, null)
    }

    private val mProfileDataHelper: ProfileDataHelper by mProfileDataHelperLazy

    private val userRepo: UserRepo by userRepoLazy
    private val uploadViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin()
            .get<UploadProfileBgViewModel>(UploadProfileBgViewModel::class, null, null)
    }

    private val loaderStatusSource = MutableLiveData<Pair<Int, Boolean>>()
    val loaderStatus: LiveData<Pair<Int, Boolean>> = loaderStatusSource
    /**
     * Cap used only by the ADD branch; UPDATED can still append past it.
     */
    private val maxBanners = 3
    private fun List<String>.toBannerImages(): ArrayList<ProfileBannerImage> {
        val arrayList = ArrayList<ProfileBannerImage>()
        for (element in this) {
            arrayList.add(ProfileBannerImage(element))
        }
        return arrayList
    }

    private val updateUserResponseSource = MutableLiveData<UpdateUserResponseNewModel>()
    val updateUserResponse: LiveData<UpdateUserResponseNewModel> = updateUserResponseSource

    /**
     * Applies the given change (add, update or remove) to the user's banners and sends the
     * non-blank banners to the server.
     */

    fun updateProfileBg(
        position: Int,
        url: String? = null,
        profileBgs: MutableList<String>,
        action: ChangeType,
    ) {
        // Loading is reported before the coroutine starts, so every path below must end in a fail
        // or success status.
        setLoaderStatusLoading()
        // A snapshot taken before the change; the event counts below are derived from it, not from
        // the list after the change.
        val profileBgsWithOutBlanks = ArrayList<String>()
        profileBgs.forEach { img ->
            if (img.isNotBlank()) profileBgsWithOutBlanks.add(img)
        }
        var shouldContinue = true
        viewModelScope.launch {
            when (action) {
                ChangeType.UPDATED -> {
                    url?.let {
                        // E.g. ["a","b"] with position 1 and url "c" becomes ["a","c"] and reports
                        // 2. Position 2 appends instead, giving ["a","b","c"] and reporting 3.
                        if (profileBgs.size > position) {
                            profileBgs[position] = it
                            ProfileCoverAddedEvent(
                                true,
                                profileBgsWithOutBlanks.size,
                                selectedBannerUrl
                            ).track()
                        } else {
                            profileBgs.add(it)
                            ProfileCoverAddedEvent(
                                true,
                                profileBgsWithOutBlanks.size + 1,
                                selectedBannerUrl
                            ).track()
                        }
                    }
                }

                // The size check counts blank entries too, so ["a",""] allows a removal while
                // ["a"] does not.
                ChangeType.REMOVED -> {
                    if (profileBgs.size > 1) {
                        ProfileCoverRemovedEvent(
                            true,
                            profileBgsWithOutBlanks.size - 1,
                            selectedBannerUrl
                        ).track()
                        profileBgs.removeAt(position)
                    } else {
                        // Refusing to remove the only entry is still tracked, with a count of 0,
                        // and no request is sent.
                        ProfileCoverRemovedEvent(
                            false,
                            0,
                            selectedBannerUrl
                        ).track()

                        shouldContinue = false
                    }
                }

                ChangeType.ADD -> {
                    url?.let {
                        // With three or more entries the add is refused, and the loader reports
                        // failure.
                        if (profileBgs.size < maxBanners) {
                            profileBgs[position] = it
                            ProfileCoverAddedEvent(
                                true,
                                profileBgsWithOutBlanks.size,
                                selectedBannerUrl
                            ).track()
                        } else {
                            shouldContinue = false
                        }
                    }
                }

                else -> {

                }
            }
            // A refused change ends with a fail status and no server call. When url is null for
            // ADD or UPDATED, the list is unchanged but it is still sent.
            if (!shouldContinue) setLoaderStatusFail()
            if (shouldContinue) {
                // Blanks are filtered again after the change, so only real banners are sent and an
                // emptied slot is dropped.
                val profileBgsWithoutBlanks = ArrayList<String>()
                profileBgs.forEach { img ->
                    if (img.isNotBlank()) profileBgsWithoutBlanks.add(img)
                }
                val updateUserProfileBg = UpdateUserProfileBg(
                    profileBgsWithoutBlanks.toBannerImages()
                )
                // Set by the error lambda. Success is reported only if it is still false when
                // updateUserProfile returns.
                var failed = false
                val response = userRepo.updateUserProfile(profile = updateUserProfileBg) {
                    failed = true
                    dispatchOnError(it)
                    setLoaderStatusFail()
                }
                if (!failed) setLoaderStatusSuccess()
                // A null response publishes nothing and leaves ProfileDataHelper untouched.
                response?.let {
                    updateUserResponseSource.value = it
                    // The stored banners are replaced only when the server returns topBanner.
                    it.topBanner?.let { bannerImages ->
                        mProfileDataHelper.setBanners(bannerImages)
                    }
                }
            }
        }
    }

}
