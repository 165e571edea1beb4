/*
 * Binds one suggested-person row. The model first goes through the super-ambassador step, then
 * feeds the data binding, the follow control and the click callbacks. The row whose profile id
 * matches AppUtils.getUserIdentifier() also observes the shared ambassador flow. The previous
 * observer is dropped on every bind, because holders are reused for other rows.
 */
package app.dorbedor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import app.binding.AppUtils
import androidx.lifecycle.asLiveData
import app.binding.applySuperAmbassadorToDiscoverPerson
import app.databinding3.DorbeDorItemBinding
import app.analytics.events3.FollowEventData

import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.view.widgets.discover_people.DorbeDorView

import org.koin.core.component.KoinComponent

class DorbeDorViewHolder constructor(
    private val binding: DorbeDorItemBinding,
    private val callback: DorbeDorView.Companion.Listener,
    private val eventTag: String
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private var ambassadorLiveData: LiveData<*>? = null


    fun bind(model: DorbeDorItemResponseDTO, eventData: FollowEventData) {
        val superAmbassadorAppliedModel = applySuperAmbassadorToDiscoverPerson(model)
        // A model without a profile is bound as well, so no earlier row's data stays shown.
        binding.setPerson(superAmbassadorAppliedModel)
        binding.setUsername(eventTag)
        // Stores this row's adapter position and description in the event data handed to the
        // follow control.
        eventData.position = bindingAdapterPosition
        eventData.userTag = superAmbassadorAppliedModel.description
        // The item view's context must be a LifecycleOwner, or this cast throws.
        ambassadorLiveData?.removeObservers(itemView.context as LifecycleOwner)
        ambassadorLiveData = null
        if (superAmbassadorAppliedModel.profile?.userId == AppUtils.getUserIdentifier()) {
            ambassadorLiveData = commonFlow.ambassadorFlow.asLiveData().also {
                it.observe(itemView.context as LifecycleOwner) {
                    // Copies the ambassador value from the current user profile into the bound
                    // model and redraws at once instead of waiting for the next frame.
                    superAmbassadorAppliedModel.profile.ambassador = AppUtils.getCurrentUserProfile().ambassador
                    binding.executePendingBindings()
                }
            }
        }
        // Missing cta fields become empty strings.
        binding.followProgress.bind(
            userId = superAmbassadorAppliedModel.userId,
            relationshipCtaModel = RelationshipCtaModel(
                action = superAmbassadorAppliedModel.cta?.action ?: "",
                label = superAmbassadorAppliedModel.cta?.label ?: "",
                type = superAmbassadorAppliedModel.cta?.type ?: ""
            ),
            followEventData = eventData
        )


        binding.root.setOnClickListener {
            callback.onProfileClicked(superAmbassadorAppliedModel)
        }

        binding.avatarImage.setOnClickListener {
            // adapterPosition is read at click time, so it reflects removals made after binding.
            callback.onItemClicked(Pair(superAmbassadorAppliedModel, adapterPosition))
        }
    }

    /**
     * Resolved from Koin on first access, without locking.
     */
    private val commonFlow: AmbassadorUsecase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<AmbassadorUsecase>()
    }
}
