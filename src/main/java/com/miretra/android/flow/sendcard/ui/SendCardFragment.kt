/*
 * Shows the sendable cards of one carousel and sends the user on to pick a contact or straight to
 * the send path. The flow runs this way: init reads the arguments and attaches the shared adapter
 * to the recycler, and setUpListeners observes the view model's carousel cards so the observer can
 * rebuild the list. While the fragment is started, card selections arrive as EventBus messages.
 * Each selection is stored in the view model and then opens SendPathFragment when a contact is
 * already known, or SelectContactsFragment otherwise, which returns its contact through
 * onActivityResult. Analytics events are tracked when a path is chosen and when the card-shown
 * event arrives.
 */
package com.miretra.android.flow.sendcard.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.adapteritems.ListHeaderItem
import com.miretra.android.adapteritems.TemplateCardItem
import com.miretra.android.lwbase.CompositeAdapter as RecyclerViewAdapter
import com.miretra.android.analytics.events.EntryPoint as Screen
import com.miretra.android.analytics.events.cards.send.CTSendCardOpenEvent
import com.miretra.android.analytics.events.cards.send.CTSendCardLocation
import com.miretra.android.analytics.events.cards.send.CTSendCardPathEvent
import com.miretra.android.analytics.events.cards.send.CTSendCardType
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.mycards.SendCardCommonModel
import com.miretra.android.appdata.dto.response.mycards.SendCardNewResponse
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.SendCardFragmentBinding
import com.miretra.android.viewmodel.sendcard.path.SendCardViewModel
import app.image.lazyNone as unsafeLazy
import com.miretra.android.view.widgets.EndlessRecyclerView
import app.dispatch.EventMessage as LWEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SendCardFragment : LWBaseFragment<SendCardViewModel, SendCardFragmentBinding>(), View.OnClickListener {
    /**
     * Set first from the "contact" argument in onCreate and then overwritten in init from
     * "sendCardWithContact". When it is non-null, selecting a card skips contact selection.
     */
    private var contactModel: ContactModel? = null
    private lateinit var location : CTSendCardLocation
    /**
     * Stays HOME unless a ca_screen argument is present. Only the open event reads it.
     */
    private var screen : Screen = Screen.HOME

    /**
     * One adapter instance is reused for every rebuild, so the recycler never needs a new adapter.
     */
    private val mRecyclerViewAdapter by unsafeLazy { RecyclerViewAdapter() }
    /**
     * Rebuilds the whole list on each emission. Entry types other than listHeader and templateCard
     * are skipped, and a templateCard whose cards are null or empty adds nothing. For example, a
     * templateCard titled "X" with 3 cards adds 3 TemplateCardItems, each card retitled "X". A
     * null group title falls back to "WEEKLY CARD" for the item label.
     */
    val observer = object : Observer<SendCardNewResponse> {
        override fun onChanged(response: SendCardNewResponse) {
            mRecyclerViewAdapter.clearItems()
            // The result is forced non-null, so a response without a result throws here.
            response?.result!!.data.forEach {
                when (it.type) {
                    "listHeader" -> {
                        mRecyclerViewAdapter.addItem(ListHeaderItem(it.header))
                    }
                    "templateCard" -> {
                        it.cards?.apply {
                            if (isNotEmpty()) {
                                it.cards.forEach { card ->
                                    card.title = it.title
                                    mRecyclerViewAdapter.addItem(TemplateCardItem(it.title?: "WEEKLY CARD", card))
                                }
                            }
                        }
                    }
                }

            }
            // A full refresh is used because the items are replaced wholesale rather than changed
            // one by one.
            mRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Forwards the incoming ca_screen argument, which may be null, together with the chosen
     * contact, and swaps the container's content.
     */
    private fun openSendPathFragment(contactModel: ContactModel) {
        val data = Bundle()
        val screen = arguments?.getSerializable("ca_screen")

        data.apply {
            putParcelable("contact", contactModel)
            putSerializable("ca_screen", screen)
        }
        val frag = SendPathFragment()
        frag.arguments = data
        LWMasterFragment.replaceFragment(
            activity!!,
            com.miretra.android.R.id.container,
            frag
        )
    }

    override fun setUpListeners() {
        // Observes cards for carouselId, which init fills from the arguments.
        addObserver(viewModel.carouselCards(carouselId), observer)
    }

    private fun showSelectContactFrag() {
        val screen = arguments?.getSerializable("ca_screen")

        val data = Bundle()

        // The path event is tracked and the screen forwarded only when the argument really is a
        // Screen. The category is SECRET for the private message template and WEEKLY for every
        // other card type.
        if (screen !=null && screen is Screen){
            if (viewModel.currentCard().type != PRIVATE_MESSAGE_TEMPLATE) {
                CTSendCardPathEvent(screen,CTSendCardLocation.DEFAULT , CTSendCardType.EventCategory.WEEKLY).track()
            } else {
                CTSendCardPathEvent(screen,CTSendCardLocation.DEFAULT , CTSendCardType.EventCategory.SECRET).track()
            }
            data.putSerializable("ca_screen", screen)
        }


        val frag = SelectContactsFragment().apply {
            arguments = data
            // The request code ties the picked contact back to onActivityResult of this fragment.
            setTargetFragment(this@SendCardFragment, SELECT_CONTACT_REQ_CODE)
        }
        LWMasterFragment.replaceFragment(
            activity!!,
            com.miretra.android.R.id.container,
            frag
        )
    }

    override fun init() {
        val toolbar = view!!.findViewById<View>(R.id.toolbar)
        var title = ""
        setToolBar(toolbar, title, title, 0, true)

        // A missing id becomes an empty string.
        carouselId = arguments?.getString("ca_id", "") ?: ""
        // ca_location must be present and be a CTSendCardLocation, otherwise this cast throws.
        location = arguments?.getSerializable("ca_location") as CTSendCardLocation
        // Replaces the contact read in onCreate and hands it to the view model.
        contactModel = arguments?.getParcelable("sendCardWithContact")
        viewModel.setContact(contactModel)

         arguments?.getSerializable("ca_screen")?.let {
           screen=  it as Screen
        }
        setLoader()
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<EndlessRecyclerView>(R.id.rv_send_card).layoutManager = layoutManager
        view!!.findViewById<EndlessRecyclerView>(R.id.rv_send_card).adapter = mRecyclerViewAdapter
    }

    var carouselId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactModel = arguments?.getParcelable("contact")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = DataBindingUtil.inflate<SendCardFragmentBinding>(inflater, R.layout.send_card_fragment, container, false)
        setup(activity!!, SendCardViewModel::class.java, binder)
        return binder.root
    }

    /**
     * Only the contact-selection request is handled. resultCode is not checked, and null data is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SELECT_CONTACT_REQ_CODE -> {
                data?.let {
                    val contactModel: ContactModel = it.getParcelableExtra(ARGS_CONTACT_MODEL)
                    openSendPathFragment(contactModel)
                }
            }

        }

    }


    override fun onClick(v: View?) {
        // The start button and the card view both lead to contact selection.
        if(v?.id ==R.id.btn_start || v?.id ==R.id.card){
            showSelectContactFrag()
        }
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop, while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: LWEvent) {
        when (event.code) {
            ID_SEND_CARD_SELECTED -> {
                val card = event.data
                if (card is SendCardCommonModel) {
                    if(card.type == PRIVATE_MESSAGE_TEMPLATE){
                    }
                    // The card is stored first. cardId is taken from weeklyCardId only when it is
                    // still blank, so an id set earlier is kept.
                    viewModel.selectCard(card)
                    if (viewModel.cardId.isBlank()) {
                        card.card.weeklyCardId?.apply {
                            viewModel.cardId = this
                        }
                    }
                    // With a known contact the picker is skipped and the send path opens directly.
                    contactModel?.let { openSendPathFragment(it) } ?: kotlin.run {
                        showSelectContactFrag()
                    }

                }
            }
            ID_SEND_CARD_SHOWN_EVENT -> {
                // Tracks the open with the screen and location read in init.
                CTSendCardOpenEvent(screen, location).track()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop so events reach this fragment only while it is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The two event codes are matched against LWEvent.code in onLWEvent. The request code pairs
     * setTargetFragment with onActivityResult.
     */
    companion object {
        const val PRIVATE_MESSAGE_TEMPLATE = "privateMessageTemplate"
        private const val ARGS_CONTACT_MODEL = "contact"
        private const val SELECT_CONTACT_REQ_CODE = 100
        private const val ID_SEND_CARD_SELECTED = 59
        private const val ID_SEND_CARD_SHOWN_EVENT = 90
    }

}
