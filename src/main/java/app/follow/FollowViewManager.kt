/*
 * Tracks relationship call-to-action (CTA) models per user and sends follow and removal changes to
 * the server. changeRelation, changeRelationWithUser and removeUser each launch a coroutine in the
 * caller's scope. That coroutine builds a FriendRequestResponseDto, lets it set its intervention,
 * and sends it through UserRepo. A success stores the returned CTA through updateCta and posts
 * sticky EventBus messages, while a failure runs onError and posts a different message. updateCta
 * also records the last changed user, which getCurrentCta and currentCta use to read that user's
 * entry back, and trackFollowEvent sends the follow analytics event on its own.
 */
package app.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.analytics.events3.FollowClickedEvent
import app.analytics.events3.FollowEventData
import app.binding.FollowAction as BlockAction
import app.binding.FollowState
import app.binding.JourneyTaskType
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.CtaNew
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import unnamed.CheckListManager
import org.koin.core.component.KoinComponent
import java.util.concurrent.atomic.AtomicReference

class FollowViewManager : KoinComponent {
    /**
     * Both dependencies are resolved from Koin on first use rather than at construction;
     * LazyThreadSafetyMode.NONE gives no locking on that first access.
     */
    private val viewModel: CheckListManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<CheckListManager>(CheckListManager::class, null, null)
    }
    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<UserRepo>(UserRepo::class, null, null)
    }
    /**
     * Keyed by user id; updateCta keeps the same HashMap instance and reassigns it after each
     * write so observers are notified.
     */
    private val ctaMap: MutableLiveData<HashMap<String, RelationshipCtaModel>> = MutableLiveData()
    /**
     * Starts as null and is set only by updateCta, always to the user whose entry was written
     * last.
     */
    val currentUserId: AtomicReference<String> = AtomicReference()
    /**
     * The JvmName keeps this property's getter apart from the getCtaData function below, whose JVM
     * signature would otherwise clash with it.
     */
    @get:JvmName("ctaLiveData")
    val ctaData = ctaMap as LiveData<HashMap<String, RelationshipCtaModel>>
    /**
     * Set to true after each successful relationship change; nothing here sets it back to false.
     */
    val loadingData = MutableLiveData<Boolean>()
    fun getCtaData(): LiveData<HashMap<String, RelationshipCtaModel>> {
        return ctaData
    }

    @Synchronized
    fun changeRelation(
        scope: LifecycleCoroutineScope,
        userId: String,
        action: BlockAction,
        onError: (() -> Unit)? = null,
        userSubType: Int? = null
    ) {
        // Passes the action's string value on, with no entity type or position.
        changeRelationWithUser(scope, userId, action.action, onError, userSubType)
    }

    /**
     * The lock covers only building and launching the coroutine; the request and every update
     * after it run later inside scope, outside the lock.
     */
    @Synchronized
    fun changeRelationWithUser(
        scope: LifecycleCoroutineScope,
        userId: String,
        action: String,
        onError: (() -> Unit)? = null,
        userSubType: Int? = null,
        entityType: String? = null,
        position: Int? = null // the list row the callers act on; not sent
    ) {
        scope.launch {
            val request =
                FriendRequestResponseDto(userId, action, userSubType = userSubType, entityType = entityType)
            request.checkFollowActionAndSetIntervention()
            val response = userRepo.changeRelationShip(request)
            if (response is NetworkResult.Success) {
                // LiveData.value may only be set on the main thread, so this relies on scope
                // resuming there, as lifecycle scopes do by default.
                loadingData.value = true
                // The reload message is posted only when the response carries a CTA.
                if (response.data.result?.data?.cta != null) {
                    updateCta(userId, response.data.result?.data?.cta!!)
                    // Ask listeners to reload the relationship state
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventMessage("reload", 1136, FollowViewManager::class.java.simpleName))
                }
                // Popup data and the special note are each forwarded whether or not a CTA came
                // back, each wrapped in its own sticky message.
                val popupData = response.data.result?.popupData
                if (popupData != null) {
                    val journalResponse = PostJournalResponse(popupData = popupData
                    )
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventMessage(journalResponse, 1091, FollowViewManager::class.java.simpleName))
                }
                val specialNoteData = response.data.result?.data?.specialNoteData
                if (specialNoteData != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventMessage(specialNoteData,
                        1168, FollowViewManager::class.java.simpleName))
                }
                // Advance the checklist when it is waiting for a follow
                if ((viewModel.navigationState.value as Pair<CheckListManager.NavigationState, Any>?)?.first?.checkListElement == JourneyTaskType.FOLLOW) {
                    viewModel.postPopUp(Pair(JourneyTaskType.FOLLOW, "Checklist Follow Popup Shown"))
                    viewModel.postEmptyNavigation()
                }
            } else if (response is NetworkResult.Error) {
                // On failure the local map is left unchanged, and the caller's onError runs before
                // the reload message is posted.
                onError?.invoke()
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventMessage("reload", 1137, FollowViewManager::class.java.simpleName))
                DebugLog.logDebug("tag", "<<<<< error in updating relationship")
            }
        }
    }

    @Synchronized
    fun removeUser(
        scope: LifecycleCoroutineScope,
        userId: String,
        action: String,
        onError: (() -> Unit)? = null,
        userSubType: Int? = null,
        tag: String
    ) {
        // Same request path as changeRelationWithUser but without an entity type. It tags both
        // messages with the caller's tag, posts the success message even when no CTA comes back,
        // and skips popup, note and checklist handling.
        scope.launch {
            val request = FriendRequestResponseDto(userId, action, userSubType = userSubType)
            request.checkFollowActionAndSetIntervention()
            val response = userRepo.changeRelationShip(request)
            if (response is NetworkResult.Success) {
                loadingData.value = true
                if (response.data.result?.data?.cta != null) {
                    updateCta(userId, response.data.result?.data?.cta!!)
                }
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventMessage("reload", 1136, tag))
            } else if (response is NetworkResult.Error) {
                onError?.invoke()
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(EventMessage("reload", 1137, tag))
                DebugLog.logDebug("tag", "<<<<< error in updating relationship")
            }
        }
    }

    @Synchronized
    fun updateCta(userId: String, dto: RelationshipCtaModel) {
        currentUserId.set(userId)
        // Worked case: with {a: X}, updateCta("b", Y) writes into the same map, giving {a: X, b:
        // Y}, then reassigns it so observers fire; with no map yet it starts as {b: Y}.
        if (ctaData.value == null) {
            ctaMap.value = hashMapOf(userId to dto)
        } else {
            ctaData.value!![userId] = dto
            ctaMap.value = ctaData.value
        }
    }

    fun applyCtaNew(userId: String, cn: CtaNew?) {
        // Replaces only an entry that already exists, and missing fields of cn, or a null cn,
        // become empty strings. The map is changed in place without reassigning value, so
        // observers see the change only on their next read or next update.
        if(ctaMap.value?.contains(userId) == true) {
            ctaMap.value?.set(
                userId,
                RelationshipCtaModel(
                    cn?.action?: "",
                    cn?.label?: "",
                    cn?.type?: ""
                )
            )
        }
    }


    fun trackFollowEvent(eventData: FollowEventData?, action: String?, userId: String) {
        // A FOLLOWING action is not tracked.
        if (action == FollowState.FOLLOWING.state) return
        // Position is sent one-based: a row at 0 is sent as 1, a row at 4 as 5, and a missing
        // position also as 1. Missing text fields become empty strings.
        val event = FollowClickedEvent(
            userId,
            relation = action ?: "",
            screen = eventData?.screen?.screenName ?: "",
            day = eventData?.day?: "",
            position = (eventData?.position?.plus(1))?:1,
            sameDayFeed = eventData?.sameDayFeed,
            userTag = eventData?.userTag ?:"",
            theme = eventData?.theme ?:"",
            sourceScreen = eventData?.userLocationCity,
            sourceDetail = eventData?.userLocationCountry,
            popupType = eventData?.popupType,
            commonInterestsCount = eventData?.commonInterestsCount,
            commonInterests = eventData?.commonInterests?.filterNotNull()?.toTypedArray(),
            matchPercent = eventData?.matchPercent,
            age = eventData?.age,
            navigatedFrom =  eventData?.navigatedFrom,
            followNoteReceived =  eventData?.followNoteReceived
        )
        event.track()
    }

    /** The user whose CTA changed last, and that CTA, under the names the list screens read. */
    val latestUserIdUpdated: AtomicReference<String> get() = currentUserId

    /**
     * As with ctaData, the JvmName keeps this getter from clashing with getCurrentCta.
     */
    @get:JvmName("currentCtaValue")
    val currentCta: RelationshipCtaModel? get() = getCurrentCta()

    fun getCurrentCta(): RelationshipCtaModel? {
        // Returns null before any updateCta call. After that it returns the last updated user's
        // entry, which stays present since nothing here removes entries.
        if (ctaData.value != null) {
            return ctaData.value!![currentUserId.get()]
        }
        return null
    }
}
