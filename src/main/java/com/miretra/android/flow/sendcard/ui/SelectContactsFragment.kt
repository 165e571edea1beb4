/*
 * Lists contacts so the user can pick a card recipient, filters them as the user types, and opens
 * SendPathFragment for the tapped contact. init reads either a weekly card (its content and id go
 * into the view model) or a SendCardCommonModel from the arguments, then sets the toolbar and
 * builds the list. setUpListeners asks for READ_CONTACTS. Once it is granted, each contacts
 * response rebuilds the adapter from viewModel.mergedContactsList. Whatever init picked up is
 * forwarded, with the entry point, to the next screen.
 */
package com.miretra.android.flow.sendcard.ui

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.mycards.SendCardCommonModel
import com.miretra.android.data.model.home.WeeklyCard
import com.miretra.android.databinding.SelectContactFragmentBinding
import com.miretra.android.utils.AppLogger
import com.miretra.android.view.widgets.EndlessRecyclerView
import com.miretra.android.viewmodel.sendcard.contacts.ContactsViewModel
import com.yanzhenjie.permission.AndPermission
import app.dispatch.EventBus

class SelectContactsFragment : LWBaseFragment<ContactsViewModel, SelectContactFragmentBinding>(),
    View.OnClickListener {

    private lateinit var mRailAdapter: RailAdapter
    private var sendCardCommonModel: SendCardCommonModel? = null

    /**
     * The contact is always packed. The card content and id are packed only when set, the common
     * model only when present, and the entry point only when it is an EntryPoint. Note that
     * "weeklyCardContent" here holds the content string, while in this fragment's own arguments
     * the same key holds a WeeklyCard.
     */
    private fun onRecyclerItemClicked(v: View, position: Int, contactModel: ContactModel) {

        val bundle = Bundle()
        bundle.putParcelable("contact", contactModel)
        if (viewModel.path != null) {
            bundle.putString("weeklyCardContent", viewModel.path)
        }
        if (viewModel.cardId != null) {
            bundle.putString("weeklyCardId", viewModel.cardId)
        }
        sendCardCommonModel?.let {
            bundle.putParcelable("SendCardCommonModel", it)
        }

        // The activity copies "ca_screen" even when it is null, so the type check below also drops
        // a missing value.
        val ctScreen = arguments?.getSerializable("ca_screen")

        if (ctScreen is EntryPoint) {
            bundle.putSerializable("ca_screen", ctScreen)
        }

        val sendPathFragment = SendPathFragment()
        sendPathFragment.arguments = bundle
        replaceFragment(
            requireActivity(),
            R.id.container,
            sendPathFragment
        )
    }

    override fun init() {

        // The weekly card is checked first, so if both keys are present the common model is
        // ignored. The card's content and weeklyCardId must both be non-null, or the !! operators
        // throw.
        if (arguments?.containsKey("weeklyCardContent") == true) {
            val weeklyCard = requireArguments().getParcelable<WeeklyCard>("weeklyCardContent")
            viewModel.path = weeklyCard!!.content!!
            viewModel.cardId = weeklyCard.weeklyCardId!!
        } else if (arguments?.containsKey("SendCardCommonModel") == true) {
            sendCardCommonModel = arguments!!.getParcelable("SendCardCommonModel")
        }

        setToolBar(requireView().findViewById(ViewIds.toolbar),
            getString(R.string.label_select_friend),
            "",
            R.drawable.ic_back,
            false,
            false, null
        )

        setLoader()
        showList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil
            .inflate<SelectContactFragmentBinding>(
                inflater,
                R.layout.select_contact_fragment,
                container,
                false
            )

        setup(this, ContactsViewModel::class.java, binding)

        return binding.getRoot()
    }

    override fun setUpListeners() {
        // If permission is denied, nothing is observed, and the list stays as showList first built
        // it.
        requestContactReadPermission()
        setQuerySearchListener()
    }

    private fun requestContactReadPermission() {

        AndPermission.with(requireActivity()).runtime()
            .permission(Manifest.permission.READ_CONTACTS)
            .onGranted(object : com.yanzhenjie.permission.Action<List<String>> {
                override fun onAction(permissions: List<String>) {
                    // observer is a field that is created with the fragment, so it already exists
                    // when this callback runs.
                    addObserver(viewModel.mireTraContacts, observer)
                }
            })
            .onDenied(NoOpPermissionListener.INSTANCE)
            .start()
    }

    override fun onClick(v: View) {

    }

    private fun setQuerySearchListener() {

        val editText: EditText = requireView().findViewById(ViewIds.search_view)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A sticky event is posted on every text change, before the filter runs.
                EventBus.postSticky(90, null)
                // The full current text is passed, not only the changed range. The filter goes to
                // whichever adapter mRailAdapter holds at that moment.
                mRailAdapter.getFilter().filter(s)

            }
        })
    }

    /**
     * Each call creates a new adapter and reassigns mRailAdapter. A filter applied earlier is
     * therefore dropped whenever contacts arrive, until the next keystroke.
     */
    private fun showList() {

        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val view: EndlessRecyclerView = requireView().findViewById(ViewIds.rv_friends)
        view.layoutManager = mLayoutManager

        mRailAdapter = RailAdapter(viewModel.mergedContactsList) { itemView, position, item ->
            onRecyclerItemClicked(itemView, position, item)
        }

        val rvFriend: EndlessRecyclerView = requireView().findViewById(ViewIds.rv_friends)
        rvFriend.adapter = mRailAdapter
    }

    /**
     * Rebuilds the list from viewModel.mergedContactsList rather than from the response value.
     * This relies on the view model having merged the contacts before emitting.
     */
    val observer = object : Observer<ContactResponse> {
        override fun onChanged(response: ContactResponse) {
            AppLogger.d("======merged====" + viewModel.mergedContactsList)
            showList()
        }
    }
}
