/*
 * Shows one row (view type 22) that holds a horizontal carousel of friend suggestions.
 * FriendSuggestionCarouselAdapter draws the cards from longwalkFriendList. On construction the
 * list gets three placeholder cards and suggestions are fetched from UserRepo. Each response is
 * written into one of three LiveData fields, and a one-shot observeForever observer reads it.
 * Accepting or dismissing a card sends a request; when the response arrives, the card is removed
 * and the carousel refreshed. When the list empties, removeAdapter posts sticky event 27 with this
 * adapter. EventBus registration lasts from attach to detach, and event code 16 fetches the
 * suggestions again.
 */
package com.miretra.android.lwbase

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.CloseFriendSuggestion
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.FriendSuggestionCardsTypes
import com.miretra.android.data.model.home.FriendSuggestionCard
import com.miretra.android.data.model.home.FriendSuggestionModel
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.repository.UserRepo
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.events.FriendSuggestionRemovedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.binding.AppUtils
import app.binding.getStringFromResource

class FriendSuggestionAdapter : BaseListAdapter<Any>(), FriendSuggestionListener,
    KoinComponent {

    /**
     * applySuggestions replaces this reference outright. The carousel only sees the new list
     * through updateSuggestions, so every replacement must be followed by that call.
     */
    lateinit var longwalkFriendList: MutableList<FriendSuggestionCard>
    lateinit var childCarouselAdapter: FriendSuggestionCarouselAdapter
    val userRepo by inject<UserRepo>()
    /**
     * Declared nullable but created non-null here. Every use goes through ?., so setting a field
     * to null silently turns off its writes and observers.
     */
    var closeResult: MutableLiveData<ActionOnRelationshipModel>? = MutableLiveData()
    var suggestionsResult: MutableLiveData<FriendSuggestionModel>? = MutableLiveData()
    var addResult: MutableLiveData<ActionOnRelationshipModel>? = MutableLiveData()

    /**
     * Order matters: the list must exist before the placeholders go in, and the carousel is built
     * on the placeholder-filled list.
     */
    init {
        longwalkFriendList = ArrayList()
        addPlaceholders()

        childCarouselAdapter = FriendSuggestionCarouselAdapter(longwalkFriendList, this)

        observeFriendSuggestions()
    }

    /**
     * Fetches first, then observes. The observer ignores null and the value held before the fetch,
     * and removes itself after the first new non-null result, because observeForever has no
     * lifecycle to end it. Event code 16 runs this again.
     */
    private fun observeFriendSuggestions() {
        // The value from any earlier run, such as one triggered by event 16, is captured first.
        // observeForever delivers the current value right away, and this capture lets the observer
        // skip it.
        val staleSuggestions = suggestionsResult?.value
        fetchFriendSuggestions()

        // The observer is registered after the fetch call. If the repository answers
        // synchronously, the new value is already set and is delivered on registration.
        suggestionsResult?.observeForever(object : Observer<FriendSuggestionModel> {
            override fun onChanged(t: FriendSuggestionModel) {
                if (t === staleSuggestions) return
                t?.let {
                    applySuggestions(it)
                    suggestionsResult?.removeObserver(this)

                }

            }

        })
    }

    private fun addPlaceholders() {
        longwalkFriendList.add(FriendSuggestionCard(FriendSuggestionCardsTypes.PLACEHOLDER))
        longwalkFriendList.add(FriendSuggestionCard(FriendSuggestionCardsTypes.PLACEHOLDER))
        longwalkFriendList.add(FriendSuggestionCard(FriendSuggestionCardsTypes.PLACEHOLDER))
        notifyDataSetChanged()

    }

    /**
     * A non-empty result replaces the list, dropping the placeholders. An empty one clears the
     * list and asks for removal. A null result or null data changes nothing and skips the notify.
     */
    private fun applySuggestions(it: FriendSuggestionModel) {
        it.result?.getData()?.let {
            if (it.isNotEmpty()) {
                longwalkFriendList = it
                childCarouselAdapter.updateSuggestions(longwalkFriendList)

            } else {
                longwalkFriendList.clear()
                removeAdapter()
            }
            notifyDataSetChanged()

        }

    }

    private fun onCloseResponse(result: ActionOnRelationshipModel) {
        // Every close response also tracks a removal event for Screen.FRIENDSHIP.
        closeResult?.value = result
        FriendSuggestionRemovedEvent(Screen.FRIENDSHIP).track()
    }

    override fun onFriendSuggestionAccepted(data: FriendSuggestionCard) {
        // The as cast throws ClassCastException for any card that is not a FriendTypeCard.
        val frndCard = data.card as FriendTypeCard
        val staleAdd = addResult?.value
        sendAddUser(
            AddLongwalkUserDto(
                frndCard.userId,
                "requested"
            )
        )
        // Removes itself after the first new value, whatever it holds.
        addResult?.observeForever(object : Observer<ActionOnRelationshipModel> {
            override fun onChanged(t: ActionOnRelationshipModel) {
                if (t === staleAdd) return
                // Sticky event 25 is posted with no payload on every new add response.
                EventDispatcher.postSticky(25, null)
                frndCard.isPbShow = false
                data.card = frndCard
                val indexOf = longwalkFriendList.indexOf(data)
                // indexOf matches by equals. The removal is delayed 300 ms on a Handler bound to
                // the current thread's Looper. The observer below is removed before that delayed
                // removal runs.
                if (indexOf > -1 && indexOf < longwalkFriendList.size) {
                    Handler().postDelayed(Runnable {
                        longwalkFriendList.remove(data)
                        if (longwalkFriendList.size == 0) {
                            removeAdapter()
                        } else {
                            childCarouselAdapter.updateSuggestions(longwalkFriendList)

                        }
                    }, 300)
                }
                addResult?.removeObserver(this)

            }
        })
    }

    /**
     * Unlike accept, the card leaves the list at once. The carousel is refreshed even when the
     * card was not found.
     */
    override fun onFriendSuggestionDismissed(data: FriendSuggestionCard) {
        val frndCard = data.card as FriendTypeCard
        val staleClose = closeResult?.value
        // The sender's id comes from AppPrefs "USER_ID", while the fetch uses
        // AppUtils.getUserId().
        sendCloseSuggestion(CloseFriendSuggestion(frndCard.userId, AppPrefs.getString("USER_ID")))
        closeResult?.observeForever(object : Observer<ActionOnRelationshipModel> {
            override fun onChanged(t: ActionOnRelationshipModel) {
                if (t === staleClose) return
                EventDispatcher.postSticky(25, null)
                frndCard.isInvited = true
                frndCard.relationship = "requested"
                frndCard.isPbShow = false
                data.card = frndCard

                val indexOf = longwalkFriendList.indexOf(data)
                if (indexOf > -1 && indexOf < longwalkFriendList.size) {
                    longwalkFriendList.remove(data)
                    if (longwalkFriendList.size == 0) {
                        removeAdapter()
                    }
                }
                childCarouselAdapter.updateSuggestions(longwalkFriendList)
                closeResult?.removeObserver(this)

            }

        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // EventBus throws if an already registered subscriber registers again, so each attach must
        // be paired with a detach.
        EventBus.getDefault().register(this)
    }

    override fun onBindDataWithPosition(holder: BaseViewHolder<Any>?, position: Int) {
        // Each bind rebinds the carousel and title, then pushes the current list to the carousel.
        val titleHeaderViewHolder = holder as TitleHeaderViewHolder
        titleHeaderViewHolder.bindAdapter(childCarouselAdapter)
        titleHeaderViewHolder.setTitle(getStringFromResource(R.string.add_frnd_title))
        childCarouselAdapter.updateSuggestions(longwalkFriendList)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.code) {
            // Each code 16 event starts a new fetch and adds another one-shot observer.
            16 -> observeFriendSuggestions()
        }
    }


    override fun getItemViewType(position: Int) = 22

    /**
     * The row count stays 1 even when the list is empty. Hiding the row depends on whoever handles
     * event 27.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent!!.context).inflate(
            R.layout.view_custom_horizontal_list,
            parent,
            false
        )
        return TitleHeaderViewHolder(itemView)
    }

    fun sendAddUser(
        adto: AddLongwalkUserDto
    ) {

        // A successful response goes into addResult, where the observer added in
        // onFriendSuggestionAccepted picks it up.
        userRepo.addLongWalkUser(adto).subscribe(
            ::postAddResult, null
        )

    }

    private fun postAddResult(it: ActionOnRelationshipModel?) {
        addResult?.value = it
    }

    private fun postSuggestions(it: FriendSuggestionModel?) {
        suggestionsResult?.value = it
    }

    private fun fetchFriendSuggestions() {
        userRepo.getFriendSuggestion(AppUtils.getUserId()).subscribe(
            ::postSuggestions, null
        )

    }

    private fun sendCloseSuggestion(closeFriendSuggestion: CloseFriendSuggestion) {
        userRepo.closeFriendSuggestion(
            closeFriendSuggestion
        ).subscribe(
            ::onCloseResponse, null
        )
    }

    fun removeAdapter() {
        // Passes this adapter so the receiver of event 27 knows which adapter to drop.
        EventDispatcher.postSticky(27, this)
    }
}
