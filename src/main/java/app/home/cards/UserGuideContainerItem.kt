/*
 * Shows the profile user guide panel as one row and, when built without data, fetches the guides
 * itself. The constructor puts in an empty UserGuideModel and subscribes to the repository. On
 * success the result replaces contentData, a displayed analytics event is sent and one of two
 * events is posted for the host. A failure posts the same event as an empty list. Binding writes
 * the progress line and fills a horizontal nested list through UserGuideAdapter.
 */
package app.home.cards

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Screen
import analytics.events3.UserGuideDisplayedEvent
import app.analytics.events5.JournalEventData
import app.binding.setVisible
import app.common.hide
import app.dispatch.postEventForTag
import app.databinding3.UserGuideBinding2
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.home.UserGuideModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.repository.UserRepo

class UserGuideContainerItem constructor(override var eventTag: String,
                                         override var contentData: Any?,
                                         private var journalEventData: JournalEventData) : BaseSingleRowAdapter<Any>() {

    /**
     * A caller that passes non-null contentData skips the fetch, and that data is bound as it is.
     * Otherwise the placeholder gives the holder a UserGuideModel to cast while the request runs.
     */
    init {
        if (contentData == null) {
            contentData = UserGuideModel()
            loadUserGuides()
        }
    }

    override val layoutId: Int
        get() = R.layout.profile_user_guide_container

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding,
                                              position: Int): BaseRowViewHolder<Any> {
        return UserGuideContainerViewHolder(viewDataBinding, journalEventData)
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }


    private fun onUserGuidesLoaded(model: UserGuideModel) {
        // Null data counts as zero completed guides in the displayed event.
        val completedGuides = model.data?.filter { item -> item.completed }
        UserGuideDisplayedEvent(journalEventData.day,
            journalEventData.currentDay,
            completedGuides?.size ?: 0,
            Screen.PROFILE).track()
        contentData = model
        if (contentData is UserGuideModel) {
            (contentData as UserGuideModel).let {
                // 233 when there are no guides to show, 232 otherwise
                if (it.data.isNullOrEmpty()) {
                    postEventForTag(this, 233, this)
                } else postEventForTag(this, 232, this)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER") private
    /**
     * The throwable is not inspected, so a failed load is reported the same way as an empty list.
     */
    fun dispatchOnError(e: Throwable) {
        postEventForTag(this, 233, this)
    }

    private fun loadUserGuides() {
        UserRepo().getUserGuideData("profile")
                .subscribe(
                    { onUserGuidesLoaded(it) },
                    { dispatchOnError(it) }
                )

    }


    internal class UserGuideContainerViewHolder(
        private val binding: ViewDataBinding,
        private val journalEventData: JournalEventData
    ) : BaseRowViewHolder<Any>(binding) {

        /**
         * Expects the row's binding to be UserGuideBinding2 and the item to be a UserGuideModel;
         * any other type throws a ClassCastException.
         */
        override fun bindData(position: Int, item: Any) {
            super.bindData(position, item)
            with((binding as UserGuideBinding2)) {
                val completedGuides = (item as UserGuideModel).data?.filter { item -> item.completed }
                // With 2 of 5 guides completed this reads "2 of 5 COMPLETE". With null data both
                // counts fall back to 0.
                var finishedTitle = "${completedGuides?.size ?: 0} of ${item.data?.size ?: 0} COMPLETE"
                val spannableString = SpannableString(finishedTitle)
                // The span colours the first six characters, which for single-digit counts such as
                // "2 of 5" is exactly the fraction.
                spannableString.setSpan(ForegroundColorSpan(root.resources.getColor(R.color.tomato_red))
                    , 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.root.findViewById<TextView>(ResourceIds.tv_progress_complete).text = spannableString
                // The labels are hidden only when data is a non-null empty list. Null data leaves
                // them shown with "0 of 0 COMPLETE".
                if (item.data?.isNullOrEmpty() == true && item.data?.size == 0) {
                    root.findViewById<TextView>(ResourceIds.tv_compliment).hide()
                    root.findViewById<TextView>(ResourceIds.tv_progress_complete).hide()
                } else {
                    root.findViewById<TextView>(ResourceIds.tv_compliment).setVisible()
                    root.findViewById<TextView>(ResourceIds.tv_progress_complete).setVisible()
                }
                item.data?.let {
                    // A new nested adapter and layout manager are built on every bind, so the list
                    // shows the current item's guides and completed count.
                    val groupAdapter = UserGuideAdapter(eventTag, it, journalEventData, completedGuides?.size
                        ?: 0)
                    val layoutManager = LinearLayoutManager(root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false)
                    guideList.layoutManager = layoutManager
                    guideList.adapter = groupAdapter
                    // Turning off nested scrolling keeps the horizontal list out of the parent's
                    // nested scrolling.
                    guideList.isNestedScrollingEnabled = false
                }

            }
        }

    }
}
