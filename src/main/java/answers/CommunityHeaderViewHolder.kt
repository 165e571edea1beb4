/*
 * Binds a feed header row and keeps its streak display current from a shared streak flow. Each
 * bind stores the item, pushes it into the data binding under variable 98, wires click handlers
 * for the header, the streak area and the share button, and then restarts the streak collection.
 * Clicks are turned into tagged event-bus posts carrying the row's eventTag. Every streak emission
 * re-binds a copy of the stored item with the new streak, so bindData must run before updates can
 * show.
 */
package answers

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.setVisible
import app.binding.shouldShowShareQuestion
import app.common.hide
import app.databinding3.FeedHeaderBinding
import app.di4.AppModule
import app.dispatch.EventBus
import app.dispatch.postEventForTag
import com.miretra.android.R
import com.miretra.android.appdata.dto.FeedHeaderDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.ProfileStreak
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import profile.data.ProfileDataHelper

class CommunityHeaderViewHolder(
    val binding: ViewDataBinding,
    override var eventTag: String
) : BaseRowViewHolder<FeedHeaderDto>(binding), KoinComponent {

    /**
     * Resolved lazily without synchronization; its first access happens inside the collection
     * launched on the main dispatcher.
     */
    private val streakViewModel: ProfileDataHelper by AppModule.createSessionScope(this)
        .inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * The item from the most recent bind, read by StreakCollector; it stays null until the first
     * bind.
     */
    private var currentItem: FeedHeaderDto? = null
    private var streakJob: Job? = null

    fun getItem() = currentItem

    private fun onHeaderClick(item: FeedHeaderDto, holder: CommunityHeaderViewHolder, view: View) {
        // Both elements of the pair carry the item's title.
        val qrcode = Pair(item.title, item.title)
        EventBus.postStickyTagged(181, qrcode, holder.eventTag)
    }

    private fun onStreakClick(holder: CommunityHeaderViewHolder, item: FeedHeaderDto, view: View) {
        holder.postEventForTag(1051, item)
    }

    /**
     * Shows the share button when sharing is enabled and the item has a template.
     * Otherwise hides the share button.
     */
    private fun bindShareButton(headerBinding: FeedHeaderBinding, dto: FeedHeaderDto) {
        if (!shouldShowShareQuestion()) {
            headerBinding.avatarImage.hide()
            return
        }

        if (dto.template == null) {
            headerBinding.avatarImage.hide()
            return
        }

        headerBinding.avatarImage.setVisible()
        headerBinding.avatarImage.setOnClickListener { view ->
            onShareButtonClick(dto, this, view)
        }
    }

    /**
     * Posts the item's template as a share event.
     */
    private fun onShareButtonClick(item: FeedHeaderDto, holder: CommunityHeaderViewHolder, view: View) {
        EventBus.postStickyTagged(1100, item.template, holder.eventTag)
    }

    override fun bindData(position: Int, item: FeedHeaderDto) {
        // Stored before anything else so that a streak emission arriving during or after this bind
        // copies the newest item.
        currentItem = item
        super.bindData(position, item)
        binding.root.setOnClickListener(View.OnClickListener { view ->
            onHeaderClick(item, this, view)
        })
        binding.setVariable(98, item)
        // Applies the binding at once rather than on the next frame, so the views below already
        // show this item.
        binding.executePendingBindings()
        // Throws ClassCastException if the holder was built with any other binding type.
        val headerBinding = binding as FeedHeaderBinding
        this.bindStreakDesign(headerBinding, item)
        this.bindShareButton(headerBinding, item)
        // Each bind replaces the previous collection of the streak state.
        streakJob?.cancel()
        streakJob = listenStreakUpdates()
    }

    /**
     * Starts a new main-dispatcher scope on each call; the returned Job, kept in streakJob, is the
     * only handle that stops it.
     */
    private fun listenStreakUpdates(): Job = CoroutineScope(Dispatchers.Main).launch {
        streakViewModel.streakState
            .collect(StreakCollector(this@CommunityHeaderViewHolder))
    }

    private fun bindStreakDesign(headerBinding: FeedHeaderBinding, dto: FeedHeaderDto) {
        // The streak view is looked up inside the media binding; if it is absent, setting the
        // listener fails with a null reference.
        val streakDesign = headerBinding.mediaBinding.root.findViewById<ViewGroup>(R.id.included_streak_design)
        streakDesign.setOnClickListener(View.OnClickListener { view ->
            onStreakClick(this, dto, view)
        })
    }

    private class StreakCollector(
        private val holder: CommunityHeaderViewHolder
    ) : FlowCollector<ProfileStreak> {
        override suspend fun emit(value: ProfileStreak) {
            // Emissions before the first bind are dropped.
            val dto = holder.getItem() ?: return
            // Only the bound copy receives the streak; currentItem keeps its own userStreak, so
            // the next bind shows that value until the flow emits again.
            holder.binding.setVariable(98, dto.copy(userStreak = value))
            holder.binding.executePendingBindings()
        }
    }
}
