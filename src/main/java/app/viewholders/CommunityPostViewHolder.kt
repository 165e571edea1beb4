/*
 * Binds one community post into a data-bound card and turns taps into sticky EventBus posts, each
 * tagged with this holder's eventTag and carrying a numeric code. bind must run first. It sets the
 * binding variables, fills the location tag and follow control, and attaches every click listener.
 * When the post's author is the current user, it also subscribes to two ambassador flows, which
 * update the post's badge while the card is on screen. Those subscriptions are kept in
 * ambassadorLiveData and are removed at the start of the next bind, so a recycled holder stops
 * reacting to the previous post.
 */
package app.viewholders

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import app.binding.applySuperAmbassadorToContent
import androidx.lifecycle.asLiveData
import app.binding.setVisible
import app.common.hide
import app.databinding3.LocationFeedBinding3
import app.dispatch.EventBus
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.lwcommonui.model.capitalizeLocationModel
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import org.koin.core.component.KoinComponent

/**
 * callback receives the absolute adapter position and the bound content, but only when a
 * follow-control click happens while that position is valid.
 */
class CommunityPostViewHolder(private val binding: LocationFeedBinding3, private val eventTag: String, private val callback: (Pair<Int, FilledContentModel<BlankGeneralModel>>)->Unit) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    // Resolved from the root scope on first use
    private val flowManager: AmbassadorUsecase by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips synchronization. The first access happens inside observeAmbassador during
        // bind.
        getKoin().get<AmbassadorUsecase>(AmbassadorUsecase::class, null, null)
    }

    // Live data observed by this holder for its current post, released on the next bind.
    private val ambassadorLiveData = mutableListOf<LiveData<*>>()

    fun bind(_model: FilledContentModel<BlankGeneralModel>, eventData: FollowEventData) {

        // Every listener and observer below captures this returned object, not _model.
        val filledContent = applySuperAmbassadorToContent(_model)

        binding.filledContent = filledContent
        binding.labelText = eventTag

        // This mutates the caller's eventData in place. The position is the one at bind time, so
        // later moves are not reflected here.
        eventData.position = bindingAdapterPosition

        // A recycled holder may still observe a previous post. Dropping those observers first
        // stops old emissions from rewriting this card's badge. The cast throws if the context is
        // not a LifecycleOwner.
        ambassadorLiveData.forEach { it.removeObservers(itemView.context as androidx.lifecycle.LifecycleOwner) }
        ambassadorLiveData.clear()
        // Only the current user's own posts get live ambassador updates. Other posts keep whatever
        // ambassador the content already carries.
        if(filledContent.answeredBy.profile.userId == AppUtils.getCurrentUserId()) {
            observeAmbassador(filledContent)
        }

        // The root and textOne both post code 1058 with a (position, content) pair. The position
        // is read at click time, not at bind time.
        binding.root.setOnClickListener {
            EventBus.postStickyTagged(1058, Pair(bindingAdapterPosition, filledContent), eventTag)
        }

        binding.textOne.setOnClickListener {
            EventBus.postStickyTagged(1058, Pair(bindingAdapterPosition, filledContent), eventTag)
        }

        // The tag must be hidden when the location is null, because a recycled view may still show
        // the previous post's location.
        filledContent.answeredBy.profile.location?.let { location ->
            binding.locationTag.setVisible()
            binding.locationTag.bindLocation(
                filledContent.answeredBy.userId,
                location.capitalizeLocationModel,
            )
        } ?: binding.locationTag.hide()

        // Any missing relationship field becomes an empty string, so RelationshipCtaModel never
        // receives null.
        binding.followProgress.bind(filledContent.answeredBy.userId, RelationshipCtaModel(filledContent.answeredBy?.relationship?.action ?:"", filledContent.answeredBy?.relationship?.label?:"", filledContent.answeredBy?.relationship?.type?:""), eventData
        )
        binding.followProgress.setClickCallback {
            // The position is NO_POSITION while the holder is detached or pending removal, and
            // both the event and the callback are skipped then. The position comes from
            // absoluteAdapterPosition, unlike the binding position used for the other clicks.
            if(absoluteAdapterPosition != RecyclerView.NO_POSITION){
                EventBus.postSticky(1087, Triple(eventTag, filledContent, absoluteAdapterPosition))
                callback(Pair(absoluteAdapterPosition, filledContent))
            }
        }

        // All three profile views post the same code 1153 event. It is built at click time, so it
        // carries eventData's values as they are then.
        binding.textThree.setOnClickListener {
            val event = createEventData(filledContent, eventData)
            EventBus.postStickyTagged(1153, event, eventTag)
        }
        binding.followButton.avatarImage.setOnClickListener {
            val event = createEventData(filledContent, eventData)
            EventBus.postStickyTagged(1153, event, eventTag)
        }
        binding.followButton.titleText.setOnClickListener {
            val event = createEventData(filledContent, eventData)
            EventBus.postStickyTagged(1153, event, eventTag)
        }
    }

    /**
     * A null userId becomes "", and the screen is always EXPLORE_COMMUNITY_POSTS. City and country
     * stay null when the profile has no location.
     */
    private fun createEventData(
        filledContent: FilledContentModel<BlankGeneralModel>,
        eventData: FollowEventData
    ): EventDto {
        return EventDto(
            filledContent.answeredBy.userId ?: "",
            Screen.EXPLORE_COMMUNITY_POSTS.screenName,
            filledContent.answeredBy.relationship?.label,
            eventData.day,
            eventData.sameDayFeed,
            eventData.theme,
            city = filledContent.answeredBy.profile.location?.cityName,
            country = filledContent.answeredBy.profile.location?.countryFullName
        )
    }

    /**
     * Creates separate observers for Super Ambassador status and ambassador changes.
     */
    private fun observeAmbassador(filledContent: FilledContentModel<BlankGeneralModel>) {
        // Observe Super Ambassador status
        val superAmbassadorLiveData = flowManager.superAmbassadorFlow.asLiveData()
        // The LiveData is registered before observing, so the next bind can find it and remove its
        // observer.
        ambassadorLiveData.add(superAmbassadorLiveData)
        superAmbassadorLiveData.observe(itemView.context as androidx.lifecycle.LifecycleOwner, Observer { isSuperAmbassador ->
            onSuperAmbassadorChanged(filledContent, this, isSuperAmbassador)
        })

        // Observe regular Ambassador changes
        val regularAmbassadorLiveData = flowManager.ambassadorFlow.asLiveData()
        ambassadorLiveData.add(regularAmbassadorLiveData)
        // Both observers write the same profile.ambassador field, so whichever flow emits last
        // decides the badge.
        regularAmbassadorLiveData.observe(itemView.context as androidx.lifecycle.LifecycleOwner, Observer { ambassador ->
            onAmbassadorChanged(filledContent, this, ambassador)
        })
    }

    /**
     * Handles Super Ambassador status changes.
     * Only updates the local filledContent and the ambassador view.
     */
    private fun onSuperAmbassadorChanged(
        filledContent: FilledContentModel<BlankGeneralModel>,
        holder: CommunityPostViewHolder,
        isSuperAmbassador: Boolean,
    ) {
        val viewHolder = holder
        val content = filledContent

        // A badge is set only when both conditions hold. For example, isSuperAmbassador = true
        // with no configured image path yields null, which clears the badge.
        val superAmbassadorImagePath = RemoteConfigManager.superAmbassadorConstants?.superAmbassadorImagePath
        val currentPostAmbassador: AmbassadorModel? = if (isSuperAmbassador && superAmbassadorImagePath != null) {
            AmbassadorModel(imageURL = superAmbassadorImagePath)
        }else{
            null
        }
        // This writes into the content object itself, so the change persists in that model beyond
        // this view.
        content.answeredBy.profile.ambassador = currentPostAmbassador

        viewHolder.binding.followButton.setAmbassador(currentPostAmbassador)

        // Force immediate UI update
        viewHolder.binding.executePendingBindings()
    }

    private fun onAmbassadorChanged(
        filledContent: FilledContentModel<BlankGeneralModel>,
        holder: CommunityPostViewHolder,
        ambassador: AmbassadorModel?,
    ) {
        // For eligible users this handler does nothing, leaving the badge to the super ambassador
        // observer.
        if(!AppPrefs.isUserEligibleToBeSuperAmbassador){
            val viewHolder = holder
            val content = filledContent
            // The emitted ambassador value is not used here; the model always comes from AppUtils.
            val currentPostAmbassador = AppUtils.getAmbassadorModel()
            content.answeredBy.profile.ambassador = currentPostAmbassador

            viewHolder.binding.followButton.setAmbassador(content.answeredBy.profile.ambassador)

            // Force immediate UI update
            viewHolder.binding.executePendingBindings()
        }
    }
}
