/*
 * Tracks and changes the current user's ambassador and super-ambassador status. Retrofit calls
 * make or remove ambassador status, and the comment repository sets the super-ambassador flag.
 * Each success is written both to the app-wide stores (AppUtils, AppPrefs) and to two StateFlows
 * that callers observe. Other methods read those stores to decide eligibility and the button
 * label, and one fetches ambassador details wrapped in a Result. Changing the stores without going
 * through these methods leaves the flows stale.
 */
package com.miretra.android.flow.common

import app.image.observeOnce
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.R
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.AmbassadorDetailsResponse
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.model.ambassador.AmbassadorDetailContainerResponse
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.UserProfileModel

import app.binding.AppUtils
import app.binding.ErrorHandlingBlock
import app.binding.runOnIo
import app.dispatch.Result2 as Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.koin.core.component.KoinComponent

class AmbassadorUsecase : KoinComponent {

    // Resolved from Koin on first access
    val commentRepo: FirebaseCommentRepoNew by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    /**
     * Starts as null rather than from stored ambassador data, so collectors see null until
     * becomeAmbassador succeeds.
     */
    private val ambassadorState = MutableStateFlow<AmbassadorModel?>(null)
    val ambassadorFlow: StateFlow<AmbassadorModel?> = ambassadorState
    /**
     * Read from AppPrefs once, at construction, and changed afterwards only by the two
     * super-ambassador methods below.
     */
    private val superAmbassadorState = MutableStateFlow(AppPrefs.isUserSuperAmbassador)
    val superAmbassadorFlow: StateFlow<Boolean> = superAmbassadorState

    /**
     * Also returns true for users who are only eligible, and ignores the super-ambassador prefs
     * that isAmbassadorOrEligible checks.
     */
    fun isAmbassador(): Boolean {
        return AppUtils.isAmbassador() || AppUtils.isAmbassadorEligible()
    }

    fun isAmbassadorOrEligible(): Boolean {
        return (AppUtils.isAmbassador() || AppPrefs.isUserSuperAmbassador) || (AppUtils.isAmbassadorEligible() || AppPrefs.isUserEligibleToBeSuperAmbassador)
    }

    suspend fun becomeAmbassador(): Boolean {
        val response = NewNetworkManager.retrofit.makeAmbassador()
        // Only codes 200..210 count as success
        return if (response.isSuccessful && response.code() in 200..210) {
            // A successful response with no ambassador in the profile still returns true, but it
            // sets the flow to null and leaves AppUtils unchanged.
            val ambassador = response.body()?.profile?.ambassador
            ambassadorState.value = ambassador
            if (ambassador != null) {
                AppUtils.setAmbassador(ambassador)
            }
            true
        } else false
    }

    /**
     * Returns an empty LiveData right away, which gets true only once the repository reports
     * success; a false result leaves it unset, so observers are never told of a failure.
     */
    suspend fun becomeSuperAmbassador(): LiveData<Boolean> {
        val updated = MutableLiveData<Boolean>()
        commentRepo.updateUserIsSuperAmbassadorStatus(
            AppUtils.getUserId(), true
        ).observeForever {
            if (it) {
                AppPrefs.isUserSuperAmbassador = true
                superAmbassadorState.value = true
                updated.value = it
            }
        }
        return updated
    }

    suspend fun removeSuperAmbassador(): LiveData<Boolean> {
        val updated = MutableLiveData<Boolean>()
        // For a user who isn't eligible, the repository is never called and the returned LiveData
        // never emits.
        if (!AppPrefs.isUserEligibleToBeSuperAmbassador) return updated
        commentRepo.updateUserIsSuperAmbassadorStatus(
            AppUtils.getUserId(), false
        ).observeForever {
            if (it) {
                AppPrefs.isUserSuperAmbassador = false
                superAmbassadorState.value = false
                updated.value = it
            }
        }
        return updated
    }

    /**
     * Uses the same 200..210 success check as becomeAmbassador, and clears both the flow and the
     * stored ambassador.
     */
    suspend fun removeAmbassador(): Boolean {
        val response = NewNetworkManager.retrofit.removeAmbassador()
        return if (response.isSuccessful && response.code() in 200..210) {
            ambassadorState.value = null
            AppUtils.setAmbassador(null)
            true
        } else false
    }

    /**
     * Any exception from the request is logged to Crashlytics and Logcat, then turned into
     * ErrorHandlingBlock's result inside runOnIo instead of being thrown to the caller.
     */
    suspend fun getDetailScreenData(ambassadorId: String): Result<AmbassadorDetailContainerResponse> {
        return try {
            runOnIo {
                val response = NewNetworkManager.retrofit.ambassadorDetails(ambassadorId)
                Result.Success(response)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message ?: "api crash")
            Log.d("api error", e.message ?: "")
            runOnIo {
                ErrorHandlingBlock(e)
            }
        }
    }

    /**
     * Ambassador or super-ambassador status is checked before eligibility. For example, an
     * eligible user who is also a super ambassador gets R.string.ambassador.
     */
    fun getAmbassadorButtonText(context: Context): String {
        val isAmbassador = AppUtils.isAmbassador()
        val isSuperAmbassador = AppPrefs.isUserSuperAmbassador
        val isEligible = AppUtils.isAmbassadorEligible()
        return if (isAmbassador || isSuperAmbassador) {
            context.getString(R.string.ambassador)
        } else if (isEligible) {
            context.getString(R.string.be_an_ambassador)
        } else {
            context.getString(R.string.become_an_ambassador)
        }
    }

    /**
     * Every field is nullable and defaults to null, so an instance can be built with only the
     * parts a screen has.
     */
    data class AmbassadorScreenData(
        val title: String? = null,
        val ambassadorTitle: String? = null,
        val userProfileModel: UserProfileModel? = null,
        val ambassadorSubtitle: String? = null,
        val perksTitle: String? = null,
        val perks: List<String>? = null,
        val ambassadorGiftData: AmbassadorDetailsResponse.Gift? = null,
        val bottomText: String? = null,
        val joinedUsersTitle: String? = null,
        val joinedUsers: List<AmbassadorDetailsResponse.FriendJoined>? = null,
        val cta1: Cta? = null,
        val cta2: Cta? = null,
    )

    /**
     * Each title is the same text as its constant's name.
     */
    enum class AmbassadorAction(val title: String) {
        GOT_IT("GOT_IT"),
        MAKE_AMBASSADOR("MAKE_AMBASSADOR"),
        MAKE_SUPER_AMBASSADOR("MAKE_SUPER_AMBASSADOR"),
        INVITE_FRIENDS("INVITE_FRIENDS"),
        NOT_NOW("NOT_NOW"),
        GIFT_FORM("GIFT_FORM"),
        HYPERLINK("HYPERLINK"),
    }

}
