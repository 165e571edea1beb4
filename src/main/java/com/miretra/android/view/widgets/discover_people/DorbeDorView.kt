/*
 * Shows a titled list of suggested users in a RecyclerView and turns adapter clicks into
 * navigation, analytics and removal. The adapter reports clicks through an inner Listener, which
 * first forwards each click to the callback set by setCallComponentBack. An item click then drops
 * the row, broadcasts the user id over EventBus under code 1056 and asks the server to drop the
 * suggestion. A profile click opens that user's profile. showSuggestions supplies data, position
 * and analytics data and must run before clicks that read eventData.
 */
package com.miretra.android.view.widgets.discover_people

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import analytics.Screen
import analytics.events.ScreenPositionEvent
import app.analytics.events3.FollowEventData
import app.binding.AppUtils
import app.binding.SwipeInterceptor
import app.binding.logMessage
import app.binding.openContainerWithDefaults
import app.dorbedor.DorbeDorAdapter
import app.dispatch.EventMessage
import decoration.SpacingItemDecoration
import com.miretra.android.R
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import com.miretra.android.appdata.dto.discover_people.RemoveSuggestedUserDto
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DorbeDorView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    companion object {
        interface Listener {
            fun onViewAllRequested()
            fun onItemClicked(model: Pair<DorbeDorItemResponseDTO, Int>)
            fun onProfileClicked(model: DorbeDorItemResponseDTO)
        }
    }

    private lateinit var recyclerPeople: RecyclerView
    private lateinit var txtViewAll : TextView
    private lateinit var txtDiscoverTitle : TextView

    private var title : String? = null

    private val items: MutableList<DorbeDorItemResponseDTO> = mutableListOf()
    private lateinit var adapter: DorbeDorAdapter
    /**
     * Zero-based slot of this view in its host list; it stays -1 until showSuggestions sets it,
     * and while it is -1 the View all analytics event is not sent.
     */
    private var position = -1
    private lateinit var eventData : FollowEventData

    /**
     * Marks the EventBus messages this instance posts, so onEvent can skip its own removal
     * broadcasts.
     */
    var eventTag = ""

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.layout_discover_people, this)
        recyclerPeople = findViewById(R.id.recycler_people)
        txtViewAll = findViewById(R.id.txt_view_all)
        txtDiscoverTitle = findViewById(R.id.txt_discover_title)

        adapter =
            DorbeDorAdapter(list = items, callback = object : Listener{
                override fun onViewAllRequested() {
                    // unused
                }

                override fun onItemClicked(model: Pair<DorbeDorItemResponseDTO, Int>) {
                    // callback must be set through setCallComponentBack before any click, or the
                    // !! throws.
                    callback!!.onItemClicked(model)
                    val index = model.second
                    // The row is removed at once; the server call below runs afterwards, and a
                    // failed call does not restore the row.
                    adapter.removeAt(index)
                    // Other attached instances receive this message and remove the same user. This
                    // instance ignores it because fID matches its eventTag.
                    EventBus.getDefault().post(EventMessage(model.first.userId, 1056, eventTag))
                    removeSuggestedUserFromServer(model.first.userId)
                }

                override fun onProfileClicked(model: DorbeDorItemResponseDTO) {
                    callback!!.onProfileClicked(model)
                    openOtherUserProfile(model)
                }


            }, eventTag)

        recyclerPeople.adapter = adapter
        recyclerPeople.addItemDecoration(SpacingItemDecoration(20))
        recyclerPeople.addOnItemTouchListener(SwipeInterceptor().createTouchListener())

        txtViewAll.setOnClickListener {
            onViewAllClicked(it)
        }
    }

    private fun onViewAllClicked(view: View){
        // Analytics is sent only after showSuggestions has run. The position is reported
        // one-based, so slot 0 is tracked as 1.
        if(position != -1 && ::eventData.isInitialized){
            val day = eventData.day ?: ""
            val screenName = eventData.screen
            val screenEventData = AnalyticsEvent.DISCOVER_PEOPLE_VIEW_ALL_CLICKED
            val event = ScreenPositionEvent(
                position = position + 1,
                day = day,
                screen = screenName,
                mEventName = screenEventData
            )
            event.track()
        }

        // The context must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        val activity = context as AppCompatActivity
        val bundle = Bundle().apply {
            putString("navigated_from", Screen.HOME.screenName)
        }
        activity.openContainerWithDefaults("DorbeDorFragment", bundle)
        callback!!.onViewAllRequested()
    }

    private fun openOtherUserProfile(dorbeDorItem: DorbeDorItemResponseDTO){
        val mainActivity = context as AppCompatActivity
        val bundle = Bundle().apply { putString("OTHERUSERID", dorbeDorItem.userId) }
        if(dorbeDorItem.userId == AppUtils.getCurrentUserId()){
            logMessage("Clicked own profile")
        } else {
            // eventData is read without a check, so showSuggestions must have run first. cta,
            // profile and location are optional and become null fields when absent.
            val eventDto = EventDto(
                userId = dorbeDorItem.userId,
                screenName = Screen.DISCOVER_PEOPLE.screenName,
                relationship = dorbeDorItem.cta?.label,
                day = eventData.day,
                sameDayFeed = eventData.sameDayFeed,
                theme = eventData.theme,
                city = dorbeDorItem.profile?.location?.cityName,
                country = dorbeDorItem.profile?.location?.countryFullName
            )
            mainActivity.openContainerWithDefaults("show_other_user_profile", OtherUserDetailsFragment.createArguments(eventDto))
        }
    }


    fun showSuggestions(title: String, data: List<DorbeDorItemResponseDTO>?, position: Int, eventData: FollowEventData){
        this.title = title
        this.position = position
        this.eventData = eventData
        adapter.setEventData(eventData)
        // On null or empty data the view hides but keeps its previous items.
        if(data == null || data.isEmpty())
            visibility = View.GONE
        else {
            // items is the list given to the adapter at construction; it is refilled in place, so
            // the adapter is asked to redraw every row.
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
            txtDiscoverTitle.text = title
            visibility = View.VISIBLE
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach means events arrive only while the
        // view is attached to a window. A sticky EventMessage already held by the bus is delivered
        // at registration.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.getDefault().unregister(this)

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Skips broadcasts this instance posted, since onItemClicked already removed that row.
        if(event.fID == eventTag)
            return
        if (event.code == 1056) {
            val userId = event.data as String
            adapter.removePeopleFromList(userId)
        }
    }

    fun setCallComponentBack(callback: Listener) {
        this.callback = callback
    }

    private var callback: Listener? = null

    private fun removeSuggestedUserFromServer(userId : String){
        val activity = (context as AppCompatActivity)
        // Runs in the activity's lifecycleScope, so the request is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            try {
                NewNetworkManager.getRetrofit().removeSuggestedUser(RemoveSuggestedUserDto(userId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logMessage("Remove suggested user request failed: ${e.message}")
            }
        }
    }
}
