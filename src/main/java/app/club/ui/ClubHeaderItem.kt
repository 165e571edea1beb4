/*
 * A single-row header item that picks the header title value once, when its holder is created,
 * instead of on each bind. createAndReturnRowViewHolder stores the binding in the adapter's
 * lateinit field. It sets headerTitle to "#FFFFFF" only when both the remote-config overhaul flag
 * and ClubRevampState.isVisible are false, and to null otherwise. The inner ViewHolder keeps the
 * binding and this adapter and adds no bind step of its own.
 */
package app.club.ui

import androidx.databinding.ViewDataBinding
import app.club.revamp.ClubRevampState
import app.databinding3.ClubHeaderBinding3
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcommonui.BaseListAdapter

class ClubHeaderItem(clubHeader: ClubHeader?, eventTag: String) :
    BaseSingleRowAdapter<ClubHeader>(),
    org.koin.core.component.KoinComponent {
    override var contentData: ClubHeader? = clubHeader
    override var eventTag: String = eventTag
    override val layoutId = R.layout.club_day_feed_header_layout
    /**
     * Assigned only in createAndReturnRowViewHolder, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ClubHeaderBinding3

    // Resolved lazily from the dependency container's root scope
    private val viewModel: ClubRevampState by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get(ClubRevampState::class, null, null)
    }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ClubHeader> {
        binding = viewDataBinding as ClubHeaderBinding3;
        // Because this runs at creation, later changes to isVisible or the config flag do not
        // reach a holder that already exists.
        if (!RemoteConfigManager.isClubOverhaul &&!viewModel.isVisible) {
              binding.headerTitle = "#FFFFFF"
        }else{
            binding.headerTitle = null
        }
        return ViewHolder(viewDataBinding, this)
    }

    override fun getLayoutId(position: Int) = R.layout.club_day_feed_header_layout


    /**
     * Declared inner, so each holder also keeps an implicit reference to this adapter.
     */
    inner class ViewHolder(binding: ViewDataBinding, adapter: BaseListAdapter<*>) :
        BaseRowViewHolder<ClubHeader>(binding), org.koin.core.component.KoinComponent {

        private val binding: ViewDataBinding

        private val adapter: BaseListAdapter<*>

        init {
            this.binding = binding
            this.adapter = adapter
        }


    }

    /**
     * Every position returns 158, separating header holders from the other club rows.
     */
    override fun getItemViewType(position: Int): Int {
        return 158
    }
}
