/*
 * Drives one privacy settings screen that handles either comment or mention visibility, chosen by
 * the type passed to setup. setup fills the title LiveData and selects the radio option matching
 * the state held in the profile helper. onSettingsUpdated maps a checked radio id to a visibility,
 * tracks an analytics event and sends a privacy request through the user repository. A non-null
 * response is written back into the profile helper, while a null response restores the selection
 * from it. Only types 1 and 2 have behavior; any other type leaves the titles at -1 and sends no
 * request.
 */
package com.miretra.android.flow.setting.vm

import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events4.RadioButtonSelectedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.userUpdate.UpdateCommentsPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdateMentionsPrivacy
import com.miretra.android.appdata.dto.request.userUpdate.UpdatePrivacySettings
import com.miretra.android.appdata.dto.request.userUpdate.UpdateState
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import com.miretra.android.repository.UserRepo
import app.di4.AppModule
import kotlinx.coroutines.launch
import app.binding.FollowVisibility
import profile.data.ProfileDataHelper

class CommentMentionSettingViewModel : BaseViewModel() {

    companion object {
        /**
         * Posted to event before each server update so the observer can react to the request
         * starting.
         */
        const val EVENT_SHOW_LOADER = 1
    }

    private val mProfileDataHelper: ProfileDataHelper by AppModule.createSessionScope(this)
        .inject(mode = LazyThreadSafetyMode.NONE)

    private val userRepo: UserRepo by lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get<UserRepo>()
    }
    /**
     * Stays -1 until setup; every when below treats 1 as comments and 2 as mentions.
     */
    var mSettingsType: Int = -1

    val mToolbarTitleResId by lazy {
        MutableLiveData<Int>(-1)
    }

    val mTitleResId by lazy {
        MutableLiveData<Int>(-1)
    }

    val mSubTitleResId by lazy {
        MutableLiveData<Int>(-1)
    }

    /**
     * Holds a radio button id, or -1 until a stored state is mapped; a state matching no
     * FollowVisibility leaves it unchanged.
     */
    val mSelectedOptionId by lazy {
        MutableLiveData<Int>(-1)
    }

    private val _event by lazy {
        MutableLiveData<Int>()
    }

    val event =
        _event as LiveData<Int>

    // Reports the newly chosen option together with the currently selected one.
    private fun fireSettingsSelectedEvent(resId: Int) {
        // mSelectedOptionId is written only by setSelectedOption in this class, so the second
        // value is the last option applied from profile data; with no value, -1 maps to an empty
        // string.
        RadioButtonSelectedEvent(getValueFromSelectedResId(resId), getValueFromSelectedResId(mSelectedOptionId.value?:-1), mSettingsType).track()
    }

    /**
     * Returns null for any type but 1 or 2, which makes onSettingsUpdated skip the request.
     * Example: type 2 with FOLLOWERS wraps UpdateMentionsPrivacy holding FOLLOWERS.state.
     */
    private fun getRequestBody(visibility: FollowVisibility): Any? {
        when(mSettingsType) {
            1 -> {
                return UpdatePrivacySettings(
                    UpdateCommentsPrivacy(
                        comments = UpdateState(
                            visibility.state
                        )
                    )
                )
            }

            2 -> {
                return UpdatePrivacySettings(
                    UpdateMentionsPrivacy(
                        mentions = UpdateState(
                            visibility.state
                        )
                    )
                )
            }
        }
        return null
    }

    /**
     * Any id not listed, such as -1, yields an empty string.
     */
    private fun getValueFromSelectedResId(resId: Int): String {
        when(resId) {
            R.id.rb_everyone -> return "Everyone"
            R.id.rb_i_follow -> return "People I follow back"
            R.id.rb_i_followers -> return "My Followers"
            R.id.rb_no_one -> return "No one"
            else -> return ""
        }
    }

    // Restores the option stored in the profile after a failed update.
    private fun revertData() {
        when(mSettingsType) {
            1 -> {
                // Falls back to -1 when the profile has no state; the selection then changes only
                // if -1 equals a FollowVisibility state.
                var commentsVisibility = mProfileDataHelper.userDetail.value?.data?.privacy?.comments?.state ?: -1
                setSelectedOption(commentsVisibility)
                return
            }

            2 -> {
                val mentionsVisibility = mProfileDataHelper.userDetail.value?.data?.privacy?.mentions?.state ?: -1
                setSelectedOption(mentionsVisibility)
                return
            }
        }
    }

    /**
     * Unlike revertData, this passes null through, and null matches no branch, so an unloaded
     * profile leaves the selection as it is.
     */
    private fun setSelectedOption() {
        when(mSettingsType) {
            1 -> {
                var commentsVisibility = mProfileDataHelper.userDetail.value?.data?.privacy?.comments?.state
                setSelectedOption(commentsVisibility)
                return
            }

            2 -> {
                val mentionsVisibility = mProfileDataHelper.userDetail.value?.data?.privacy?.mentions?.state
                setSelectedOption(mentionsVisibility)
                return
            }
        }
    }

    /**
     * Stores the returned privacy in the helper, so later calls to revertData and setup read the
     * new state.
     */
    private fun updateData(response: UpdateUserResponseNewModel) {
        when(mSettingsType) {
            1 -> {
                mProfileDataHelper.setCommentsPrivacy(response.privacy)
                return
            }

            2 -> {
                mProfileDataHelper.setMentionsPrivacy(response.privacy)
                return
            }
        }
    }

    private fun updateSettingsOnServer(body: Any) {
        // LiveData.setValue must run on the main thread, so this method has to be called from it;
        // the event is set before the coroutine starts.
        _event.value = EVENT_SHOW_LOADER
        setLoaderStatusLoading()
        viewModelScope.launch {
            // Errors go to dispatchOnError; a null result takes the revert path below.
            val response = userRepo.updateUserProfile(body) { dispatchOnError(it) }
            // The loader is cleared before the result is checked, on both the success and the null
            // path.
            setLoaderStatusSuccess()
            response?.let {
                updateData(it)
            }?: kotlin.run {
                revertData()
            }
        }
    }

    /**
     * Each known id tracks the analytics event before the body is built; an unknown id sends
     * nothing.
     */
    fun onSettingsUpdated(radioGroup: RadioGroup, checkedId: Int) {
        var body: Any? = null
        when(checkedId) {
            R.id.rb_everyone -> {
                fireSettingsSelectedEvent(R.id.rb_everyone)
                body = getRequestBody(FollowVisibility.EVERYONE)
            }
            R.id.rb_i_follow -> {
                fireSettingsSelectedEvent(R.id.rb_i_follow)
                body = getRequestBody(FollowVisibility.FOLLOWING)
            }

            R.id.rb_i_followers -> {
                fireSettingsSelectedEvent(R.id.rb_i_followers)
                body = getRequestBody(FollowVisibility.FOLLOWERS)
            }

            R.id.rb_no_one -> {
                fireSettingsSelectedEvent(R.id.rb_no_one)
                body = getRequestBody(FollowVisibility.NONE)
            }

            else -> {
                body = null
            }
        }
        body?.let {
            updateSettingsOnServer(it)
        }
    }

    /**
     * Maps a stored visibility state to its radio id; a state matching no branch, or null, changes
     * nothing.
     */
    private fun setSelectedOption(state: Int?) {
        when(state) {
            FollowVisibility.EVERYONE.state -> {
                mSelectedOptionId.value = R.id.rb_everyone
            }

            FollowVisibility.FOLLOWING.state -> {
                mSelectedOptionId.value = R.id.rb_i_follow
            }

            FollowVisibility.FOLLOWERS.state -> {
                mSelectedOptionId.value = R.id.rb_i_followers
            }

            FollowVisibility.NONE.state -> {
                mSelectedOptionId.value = R.id.rb_no_one
            }
        }
    }

    /**
     * Must run before onSettingsUpdated, since mSettingsType picks both the request body and the
     * privacy field read from the profile. Type 2 sets no subtitle, so mSubTitleResId stays -1.
     */
    fun setup(type: Int) {
        mSettingsType = type
        when(mSettingsType) {
            1 -> {
                mTitleResId.value = R.string.comment_setting_title
                mSubTitleResId.value = R.string.comment_setting_subtitle
                mToolbarTitleResId.value = R.string.comments
            }

            2 -> {
                mTitleResId.value = R.string.mention_setting_title
                mToolbarTitleResId.value = R.string.mentions
            }
        }
        setSelectedOption()
    }
}
