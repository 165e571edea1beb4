/*
 * Base row holder that records a club id on bind and watches that club's loading LiveData from
 * ProfileDataHelper. Subclasses start watching with observeClubState and react in
 * onLoadingStateChanged; removeObserver detaches the shared observer by the recorded id.
 */
package app.club.ui

import android.util.Log
import androidx.databinding.ViewDataBinding
import app.di4.AppModule
import androidx.lifecycle.Observer
import com.miretra.android.flow.clubs.model.ClubCategoryDetailModel
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.lwbase.BaseRowViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import profile.data.ProfileDataHelper

abstract class ClubObservingViewHolder<M : Any>(private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<M>(viewDataBinding), KoinComponent {

    lateinit var clubId: String

    /**
     * Unsynchronized lazy, so first access is assumed to happen on one thread.
     */
    private val repository: ProfileDataHelper by lazy(LazyThreadSafetyMode.NONE) { AppModule.createSessionScope(this).get<ProfileDataHelper>() }

    override fun bindData(position: Int, model: M) {
        super.bindData(position, model)
        if (model is ClubCategoryDetailModel) {
            clubId = model.clubId
        } else if (model is DiscoveryItemData) {
            // A DiscoveryItemData without a club id keeps any previously bound id.
            if (model.clubId != null) {
                clubId = model.clubId
            }
        }
    }

    /**
     * Observe the loading state of the given club.
     **/
    protected fun observeClubState(clubId: String, isFree: Boolean) {
        repository.getClubLiveData(clubId, isFree).observeForever(loadingObserver)
    }

    /**
     * Remove club repo observer.
     **/
    fun removeObserver() {
        // A holder never bound to a club would throw on reading the lateinit, so removal is
        // skipped.
        if (this::clubId.isInitialized) {
            Log.i("ClubCategory", "removing observer for clubId : $clubId")
            // Uses the last bound id, not necessarily the one passed to observeClubState.
            repository.removeClubObserver(clubId, loadingObserver)
        }
    }

    abstract fun onLoadingStateChanged(loading: Boolean)

    private val loadingObserver = Observer<Boolean> { loading ->
        loading?.let { onLoadingStateChanged(loading) }
    }

}
