/*
 * Shows a mutable list of discover items as data-bound rows and turns taps on each row into
 * event-bus posts. Each bind first passes the item through applySuperAmbassadorToDiscoverItem,
 * keeps the result in the holder, and sets the event tag, CTA label and a profile-click analytics
 * event on the binding. A tap on the CTA button swaps the button for a loader and posts the
 * clicked item as a sticky event. updateRelationship brings the result back: it rewrites the
 * matching item's CTA and rebinds that row, which restores the button.
 */
package app.discover

import analytics.Screen
import analytics4.UserProfileClickedEvent
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.LoadState
import app.binding.applySuperAmbassadorToDiscoverItem
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.dispatch.postEventForTag
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import com.miretra.android.R
import com.miretra.android.appdata.dto.DorbeDorModel.DiscoverItem
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.view.widgets.HapticTextView
import org.koin.core.component.KoinComponent

class DorbeDorAdapter(eventTag: String, data: MutableList<DiscoverItem>) :
    BaseDataBindingAdapter<DiscoverItem>(), KoinComponent {

    init {
        // The list passed in becomes the adapter's data at construction, and the holder and
        // updateRelationship both read and write that data.
        setData(data)
    }

    override fun getLayoutId(position: Int) = R.layout.discover_people_item

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        currentPosition: Int
    ): BaseRowViewHolder<DiscoverItem> = DorbeDorViewHolder(viewDataBinding)

    private var recyclerView: RecyclerView? = null

    inner class DorbeDorViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<DiscoverItem>(viewDataBinding) {

        private var item: DiscoverItem? = null

        override fun bindData(currentPosition: Int, _item: DiscoverItem) {

            // Everything below binds the value returned by applySuperAmbassadorToDiscoverItem,
            // reached through `this`, rather than _item.
            applySuperAmbassadorToDiscoverItem(_item).apply {
                super.bindData(currentPosition, this)
                // data-binding variable ids
                viewDataBinding.setVariable(98, this)
                viewDataBinding.setVariable(41, eventTag)
                this@DorbeDorViewHolder.item = this

                viewDataBinding.setVariable(14, cta.label)
                // A null userId is sent as an empty userIdLanded, and a missing profile or
                // location leaves the city and country null.
                viewDataBinding.setVariable(
                    147,
                    UserProfileClickedEvent(
                        Screen.DISCOVER_PEOPLE,
                        userIdLanded = userId ?: "",
                        relation = cta.label,
                        userLocationCity = profile?.location?.cityName,
                        userLocationCountry = profile?.location?.countryFullName
                    )
                )


                val parentView = viewDataBinding.root

                val ctaButton = parentView.findViewById<HapticTextView>(R.id.tvAccept)
                val loader = parentView.findViewById<ProgressBar>(R.id.pb_button)

                // Each bind resets the row to button shown and loader hidden, so a row still
                // showing the loader from an earlier tap shows the button again once
                // notifyItemChanged rebinds it.
                loader.hide()
                ctaButton.setVisible()
                ctaButton.setSafeClickListener {
                    // The position is read at click time because rows can move after binding, and
                    // the checks drop taps on a row being removed or lying past the end of data.
                    // The posted Triple still carries currentPosition from bind time.
                    val iPos = adapterPosition
                    if (iPos != RecyclerView.NO_POSITION && iPos >= 0 && iPos < data.size) {
                        // While the item's uiProgressState is STARTED, further taps post nothing
                        // and leave the button visible, so only one request is in flight per item.
                        if (data[iPos].uiProgressState == LoadState.STARTED)
                            return@setSafeClickListener

                        ctaButton.hide()
                        loader.setVisible()
                        EventBus.postSticky(
                            1074, Triple(
                                data[iPos], currentPosition, data[iPos].description
                            )
                        )
                    }
                }

                // These three views share one handler that posts a profile-opened event for the
                // bound item, and nothing is posted when its userId is null.
                listOf(
                    parentView.findViewById<ImageView>(R.id.more),
                    parentView.findViewById<TextView>(R.id.listening),
                    parentView.findViewById<TextView>(R.id.more_desc)
                ).forEach { it ->
                    it.setSafeClickListener {
                        this.userId?.let {
                            this@DorbeDorViewHolder.postEventForTag(1153, EventDto(it))
                        }
                    }
                }


                // Applies the variables set above at once instead of on the next frame, so the row
                // never draws with the previous item's values.
                viewDataBinding.executePendingBindings()
            }
        }
    }

    /**
     * Only the first item whose userId matches is changed. When model is null, the CTA's label,
     * action and type all become null. When no item matches, nothing happens.
     */
    fun updateRelationship(userId: String, model: RelationshipCtaModel?) {
        for (iPos in 0 until data.size) {
            data[iPos]?.apply {
                if (this@apply.userId == userId) {
                    cta.label = model?.label
                    cta.action = model?.action
                    cta.type = model?.type
                    data[iPos] = this
                    notifyItemChanged(iPos)
                    return
                }

            }
        }
    }

    /**
     * Starts as the constructor's tag, and the holder reads it on every bind, so a new value shows
     * only on rows bound afterwards.
     */
    override var eventTag = eventTag

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

}
