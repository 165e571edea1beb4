/*
 * Shows the user's synced contacts, read from stored JSON, in a searchable list and hands back the
 * number of the picked contact. init builds the adapter from the data saved in UserConfig, sets up
 * the RecyclerView, and hooks up the SearchView so that each text change runs the adapter's
 * filter. Choosing a row posts the number to the shared AddFriendsViewModel field and then goes
 * back, so the earlier screen reads the choice from there. onCreateView inflates the layout and
 * passes the binding and the view model class to the base setup.
 */
package com.miretra.android.flow.friendship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto
import com.miretra.android.data.configs.UserConfig
import app.databinding3.ContactListBinding as FragmentShowContactsBinding

import java.lang.reflect.Type

class ShowContactListFragment : LWBaseFragment<AddFriendsViewModel, FragmentShowContactsBinding>(), View.OnClickListener, SelectContactAdapterWithFilter.ContactsAdapterListener {

    private lateinit var mRecyclerViewAdapter: SelectContactAdapterWithFilter

    /**
     * method initializes data for ShowContactListFragment.
     */
    override fun init() {
        //Set Adapter for contact Recyclerview
        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val userConfig = UserConfig(MireTraApplication.appContext())
        val json = userConfig.syncContactDetails
        // The TypeToken keeps the generic list type, so Gson builds SyncContactDetailDto items
        // rather than plain maps.
        val type: Type = object : TypeToken<List<SyncContactDetailDto?>?>() {}.type
        // Gson returns null when the stored JSON is null or empty, which is why the null check
        // below is needed.
        val contactList: ArrayList<SyncContactDetailDto>? = Gson().fromJson(json, type)
        // When the stored JSON holds no contacts, the adapter starts with an empty list.
        if (contactList != null && contactList.isNotEmpty())
        mRecyclerViewAdapter = SelectContactAdapterWithFilter(context!!, contactList , this)
        else
        mRecyclerViewAdapter = SelectContactAdapterWithFilter(context!!, ArrayList(), this)

        binding.rvShowContact.layoutManager = manager
        binding.rvShowContact.adapter = mRecyclerViewAdapter

        binding.contactListsearch.isActivated = true
        // Opens the search field at once, so typing can start without first tapping the search
        // icon.
        binding.contactListsearch.onActionViewExpanded()
        binding.contactListsearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Submit adds nothing, because the list is already filtered on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The filter runs in the background, and the list updates once its results are
                // published.
                mRecyclerViewAdapter.filter.filter(newText)
                return false
            }
        })


        setToolBar(binding.toolbar, "Add Friend", "")

    }

    override fun setUpListeners() {
    }

    /**
     * method handles clicks for ShowContactListFragment.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }

    override fun onContactSelected(contact: SyncContactDetailDto) {
        // The call is null-safe, so if the LiveData field is not set no number is posted, but the
        // screen still closes.
        viewModel.picContactFromContactList?.postValue(contact.number)
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_show_contacts,
            container,
            false
        ) as FragmentShowContactsBinding
        // The base setup receives the activity, the view model class and this freshly inflated
        // binding.
        setup(activity!!, AddFriendsViewModel::class.java, binding)

        return binding.root
    }

}
