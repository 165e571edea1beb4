/*
 * Lets the user fill in the blanks of a card path, or type a private message, and send it to one
 * contact. init reads the arguments into the contact, the analytics location and the view model,
 * then shows either the fill-path editor or the message field based on commonModel.type. The
 * fill-path callbacks and the message text watcher keep pathCompleted and the toolbar label in
 * step. A toolbar click either moves to the next blank or collects the answers and calls sendCard.
 * The response observer then sets the result, tracks the recipient and finishes the activity.
 */
package com.miretra.android.flow.sendcard.ui

import app.common.hideKeyboard
import app.common.showKeyboard
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.cards.send.CTSendCardLocation
import com.miretra.android.analytics.events.cards.send.CTSendCardType
import com.miretra.android.analytics.events.cards.send.RecipientEventTracker
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.mycards.SendCardCommonModel
import com.miretra.android.data.model.home.WeeklyCard
import com.miretra.android.databinding.SendPathFragmentBinding
import app.binding.AppUtils
import com.miretra.android.viewmodel.sendcard.path.SendCardViewModel
import com.miretra.android.view.widgets.FillPathEditText
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener

class SendPathFragment : LWBaseFragment<SendCardViewModel, SendPathFragmentBinding>(),
    PathCompleteListener,
    NextClickListener {

    /**
     * Never inspects the BaseResponse, so any value emitted on the response LiveData finishes the
     * activity. Recipient tracking runs only when "ca_screen" holds an EntryPoint, a contact
     * exists and location is set.
     */
    val observer = Observer<BaseResponse> {
        setResult()
        val contactsArgs = arguments?.getSerializable("ca_screen")

        if (contactsArgs != null && contactsArgs is EntryPoint && contactModel != null) {
            var kind = RecipientEventTracker.RecipientKind.FRIEND
            // Only type "miretra" counts as LWUSER; every other type, "local" included, is tracked
            // as FRIEND.
            if (contactModel?.type == "miretra") {
                kind = RecipientEventTracker.RecipientKind.LWUSER
            }
            location?.let {
                RecipientEventTracker(
                    contactsArgs,
                    kind,
                    CTSendCardType.EventCategory.WEEKLY,
                    it
                ).track()
            }

        }

        context?.let { hideKeyboard(binding.root, it) }
        activity?.finish()
    }

    /**
     * Passes a null intent, so the caller gets RESULT_OK with no data; activity!! throws if the
     * fragment is detached.
     */
    private fun setResult() {
        val intent: Intent? = null
        activity!!.setResult(Activity.RESULT_OK, intent)
    }

    /**
     * A complete path shows the "send" label and enables the button; an incomplete one disables it
     * and shows "next".
     */
    private fun updateSendButton(enable: Boolean) {
        val title = if (enable) getString(R.string.send) else getString(R.string.next)
        enableToolbarButton(enable, title)
    }

    /**
     * Set on the first send and never cleared here, so any later tap returns before building a
     * second request.
     */
    private var opStarted = false

    private var contactModel: ContactModel? = null
    /**
     * Chooses in onToolbarButtonClicked between sending and jumping to the next blank.
     */
    private var pathCompleted = false

    var location: CTSendCardLocation? = null
    /**
     * The checks run in order, so later keys win: a bundle with both "weeklyCardContent" and
     * "SendCardCommonModel" ends with location CARD, not PATH, and the common model's weeklyCardId
     * replaces the one from "weeklyCardId".
     */
    override fun init() {
        arguments?.let { bundle ->
            contactModel = bundle.getParcelable("contact")

            if (bundle.containsKey("weeklyCardContent")) {
                location = CTSendCardLocation.PATH
                viewModel.setPath(bundle.getString("weeklyCardContent")!!)
            }

            if (bundle.containsKey("weeklyCardId")) {
                viewModel.setCardId(bundle.getString("weeklyCardId")!!)
                val weeklyCard: WeeklyCard? = bundle.getParcelable("weeklyCardContent")
            }

            if (bundle.containsKey("SendCardCommonModel")) {
                val model: SendCardCommonModel? = bundle.getParcelable("SendCardCommonModel")
                if (model != null) {
                    location = CTSendCardLocation.CARD
                    viewModel.setCommonModel(model)
                    // Only set when the card in the common model has a weekly card id.
                    model.card.weeklyCardId?.let { viewModel.setCardId(it) }
                }

            }

            // Falls back to DEFAULT when neither key set a location, which keeps location!! below
            // from throwing while arguments exist.
            if (location == null) {
                location = CTSendCardLocation.DEFAULT
            }

            val starterScreenArgs = bundle.getSerializable("ca_screen")

            // Tracks the start of the send flow with CTSendCardType; RecipientEventTracker in the
            // observer covers the finished send.
            if (starterScreenArgs != null && starterScreenArgs is EntryPoint) {
                contactModel?.let { cModel ->

                    var type = CTSendCardType.RecipientType.FRIEND

                    if (cModel.type == "miretra") {
                        type = CTSendCardType.RecipientType.LWUSER
                    }

                    CTSendCardType(
                        starterScreenArgs,
                        type , CTSendCardType.EventCategory.WEEKLY, location!!
                    ).track()
                }
            }


        }

        // Reads commonModel only after the arguments have been applied. requireView() means init
        // must run after the view exists.
        if (viewModel.commonModel.type == "privateMessageTemplate") {
            requireView().findViewById<EditText>(R.id.ev_private_msg).visibility = View.VISIBLE
            requireView().findViewById<FillPathEditText>(R.id.send_card_path).visibility =
                View.GONE
            requireView().findViewById<EditText>(R.id.ev_private_msg).requestFocus()
            showKeyboard(
                requireView().findViewById<EditText>(R.id.ev_private_msg),
                requireContext()
            )

        } else {
            requireView().findViewById<EditText>(R.id.ev_private_msg).visibility = View.GONE
            requireView().findViewById<FillPathEditText>(R.id.send_card_path).visibility =
                View.VISIBLE
        }

        // The title is the "send to" label plus the contact's first name, or just the label when
        // there is none; the button starts with the "next" label.
        setToolBar(
            requireView().findViewById(R.id.toolbar), getString(R.string.label_send_to)
                    + (contactModel?.firstName ?: ""), getString(R.string.next),
            R.drawable.ic_back,
            allowToolbarDisabledClick = true
        )
        setLoader()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: SendPathFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.send_path_fragment, container, false)
        // activity!! throws if the fragment is not yet attached when the view is created.
        setup(activity!!, SendCardViewModel::class.java, binding)
        return binding.root

    }

    companion object {
    }

    /**
     * forward and index are ignored; every call moves to the next blank.
     */
    override fun onNext(forward: Boolean, index: Int) {
        requireView().findViewById<FillPathEditText>(R.id.send_card_path).selectNextFill()
    }

    /**
     * Fired by FillPathEditText, so it only drives the button in fill-path mode.
     */
    override fun onPathComplete(pComplete: Boolean) {
        updateSendButton(pComplete)
        pathCompleted = pComplete
    }

    override fun setUpListeners() {
        requireView().findViewById<FillPathEditText>(R.id.send_card_path).setOnPathCompleteListener(this)
        requireView().findViewById<FillPathEditText>(R.id.send_card_path).setOnNextClickListener(this)


        // Added only in private-message mode, where a non-empty message counts as a complete path.
        if (viewModel.commonModel.type == "privateMessageTemplate") {
            requireView().findViewById<EditText>(R.id.ev_private_msg)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // A null editable falls to the else branch and enables sending. Typing "a"
                        // enables the button; deleting back to "" disables it.
                        if (editable != null && editable.isEmpty()) {
                            updateSendButton(false)
                            pathCompleted = false
                        } else {
                            updateSendButton(true)
                            pathCompleted = true
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                })
        }
    }

    /**
     * The guard depends on opStarted being set before the request is made, not after the response
     * arrives.
     */
    override fun onToolbarButtonClicked() {
        if (pathCompleted) {
            if (opStarted) {
                return
            }
            opStarted = true
            setLoader()
            // Disables the button and clears its title while the request is in flight.
            enableToolbarButton(false, "", false)
            val answers =
                requireView().findViewById<FillPathEditText>(R.id.send_card_path).answersList
            val arr = HashMap<String, String>()
            val common = viewModel.commonModel
            if (common.type == "privateMessageTemplate") {
                arr["answer_0"] = requireView().findViewById<EditText>(R.id.ev_private_msg).text.toString()

            } else {
                for (i in 0 until answers.size) {
                    var answer = requireView().findViewById<FillPathEditText>(R.id.send_card_path).text.toString().substring(
                        answers[i].start, answers[i].end
                    )
                    arr["answer_$i"] = answer
                }
            }

            // MireTra users are addressed by id, everyone else by phone number; a null value is
            // sent as "".
            var value: String? = {
                if (contactModel?.type == "miretra") {
                    contactModel?.id
                } else {
                    contactModel?.number
                }
            }()

            // Local contacts also get an invitation SMS, with "Your friend" when there is no first
            // name. The send below still runs for them.
            if (contactModel?.type == "local") {
                AppUtils.sendSms(
                    context,
                    getString(
                        R.string.send_path_string,
                        contactModel?.firstName
                            ?: "Your friend",
                        "https://play.google.com/store/apps/details?id=com.miretra.android"
                    ),
                    contactModel?.number
                )
            }
            // With a null weeklyCardId no observer is added and no request is made.
            if (common.type == "weeklyCardTemplate") {
                val id = common.card.weeklyCardId

                if (id != null) {
                    // The observer is attached before sendCard so that the response emitted for
                    // this send reaches it.
                    addObserver(viewModel.getResponseLiveData(), observer)
                    viewModel.sendCard(
                        id,
                        value ?: "",
                        contactModel?.type ?: "",
                        contactModel?.name ?: "",
                        arr,
                        common.type
                    )
                }
            } else if (common.type == "privateMessageTemplate") {
                addObserver(viewModel.getResponseLiveData(), observer)
                // Private messages carry an empty card id and a fixed template type; the only
                // answer is answer_0, the message text.
                viewModel.sendCard(
                    "",
                    value ?: "",
                    contactModel?.type ?: "",
                    contactModel?.name ?: "",
                    arr,
                    "privateMessageTemplate"
                )
            }
        } else {
            // While the path is incomplete, the button acts as "next" and moves the cursor to the
            // following blank.
            requireView().findViewById<FillPathEditText>(R.id.send_card_path).selectNextFill()
        }
    }
}
