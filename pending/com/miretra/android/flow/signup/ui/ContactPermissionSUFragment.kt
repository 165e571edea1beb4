/*
 * Asks for the contacts permission during signup, stores the result on the user, and then moves on
 * to AddFriendFragment or the home screen. Granting or denying READ_CONTACTS both send an
 * updateUserPermission request that carries the result. After that request, updateUserObserver
 * subscribes to mireTraContacts only when the permission was granted. On denial, or after "not
 * now", handleGroupLink subscribes to longwalkContactsWithoutSync when a stored preference is
 * present and goes home otherwise. Both contact sources feed the same observer, which sends a
 * ContactSyncResultEvent and opens AddFriendFragment when the response has any users or groups,
 * and home otherwise.
 */
package com.miretra.android.flow.signup.ui

import app.binding.getAnalyticsScreen
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.analytics.core.events.ContactPermissionResultEvent
import com.miretra.android.analytics.core.events.contacts.ContactSyncResultEvent
import com.miretra.android.analytics.core.events.contacts.ContactSyncSkippedEvent
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.permission.CategorisedPermissions
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.data.model.user.request.UpdateUserRequest
import com.miretra.android.databinding.ContactPermissionSUFragmentBinding
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.presentation.contacts.viewmodel.ContactsViewModel
import com.miretra.android.utils.AppUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class ContactPermissionSUFragment : LWBaseFragment<ContactsViewModel, ContactPermissionSUFragmentBinding>(),
    View.OnClickListener {
    /**
     * Set only in the granted callback and never reset; it is read by updateUserObserver and
     * written into the request's PermissionResult.
     */
    private var doHaveDeviceContactPermission = false
    /**
     * Either count alone is enough to continue: 0 users and 2 groups still open AddFriendFragment,
     * and the event reports 0.
     */
    val observer: Observer<ContactResponse?> = Observer {
        var longWalkUsers = 0
        var group = 0
        if (it?.result?.miretraUsers != null) {
            // A null count is treated as 0.
            longWalkUsers = it.result?.miretraUsers?.count ?: 0
        }
        if (it?.result?.groups != null) {
            group = it.result?.groups?.size ?: 0
        }
        if (longWalkUsers > 0 || group > 0) {
            ContactSyncResultEvent(true, longWalkUsers).send()
            openAddFriendView()
        } else {
            ContactSyncResultEvent(false, 0).send()
            openHomeView()
        }
    }

    /**
     * On the denied path the flag is false, so this does nothing and navigation comes from
     * handleGroupLink.
     */
    private val updateUserObserver = Observer<UpdateUserResponseNewModel> {
            if (doHaveDeviceContactPermission) {
                addObserver(getViewModel().mireTraContacts, observer)
            }
    }

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding =
            DataBindingUtil.inflate<ContactPermissionSUFragmentBinding>(inflater, R.layout.contact_permission_su_fragment,
                container, false)
        setup(activity!!, ContactsViewModel::class.java, binding)
        return binding.root
    }

    override fun setUpListeners() {
        requireView().findViewById<TextView>(R.id.button_sync_contact).setOnClickListener(this)
    }

    override fun init() {
        // The "not now" listener is set here, while the sync button gets its listener in
        // setUpListeners; both route to onClick.
        setLoader(requireView().findViewById<FrameLayout>(R.id.cl_root_frame))
        requireView().findViewById<TextView>(R.id.btn_not_now).setOnClickListener(this)
    }

    private fun openHomeView() {
        startActivity(Intent(activity, HomeNewActivity::class.java))
        activity?.finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_sync_contact -> {
                // c: permission granted, d: permission denied
                AndPermission.with(activity!!).permission(Manifest.permission.READ_CONTACTS).c(Action {
                    // Set before the request is built, so getUserUpdateRequestModel reports the
                    // contacts permission as granted.
                    doHaveDeviceContactPermission = true
                    ContactPermissionResultEvent(true,
                            getAnalyticsScreen(this),
                            ContactPermissionResultEvent.Source.POPUP)
                            .send()
                    setLoader(requireView().findViewById<FrameLayout>(R.id.cl_root_frame))
                    getViewModel().updateUserPermission(getUserUpdateRequestModel())
                    addObserver(getViewModel().updateUserResponse, updateUserObserver)
                }).d(Action {
                    ContactPermissionResultEvent(false,
                            getAnalyticsScreen(this),
                            ContactPermissionResultEvent.Source.POPUP)
                            .send()
                    // On denial the group-link check runs before the permission update is sent.
                    handleGroupLink()
                    setLoader(requireView().findViewById<FrameLayout>(R.id.cl_root_frame))
                    getViewModel().updateUserPermission(getUserUpdateRequestModel())
                    addObserver(getViewModel().updateUserResponse, updateUserObserver)
                }).start()
            }
            R.id.btn_not_now -> {
                handleGroupLink()
                ContactSyncSkippedEvent().send()
            }
        }
    }

    /**
     * Only the app version and the permission result carry values; every other field is null.
     * CategorisedPermissions and the middle PermissionResult argument are always true, and only
     * the contacts flag varies.
     */
    private fun getUserUpdateRequestModel(): UpdateUserRequest {
        val categorisedPermissions = CategorisedPermissions(true, true)
        val permissionResult = PermissionResult(categorisedPermissions,
                true,
                doHaveDeviceContactPermission)
        val fcmToken = null
        val inAppVersion = AppUtils.DimenUtils.getAppVersion()
        val instagramLink = null
        val username = null
        val name = null
        return UpdateUserRequest(fcmToken,
                instagramLink,
                inAppVersion,
                username,
                name,
                null,
                permissionResult)
    }

    private fun handleGroupLink() {
        // Only whether the preference exists matters; its value is never read.
        if (AppPrefs.getString("fgqgid") != null
        ) {
            setLoader(requireView().findViewById<FrameLayout>(R.id.cl_root_frame))
            addObserver(getViewModel().longwalkContactsWithoutSync, observer)
        } else {
            openHomeView()
        }
    }

    private fun openAddFriendView() {
        // Nothing happens when the fragment has no activity; the transaction replaces the
        // container without adding a back stack entry.
        activity?.supportFragmentManager?.let {
            it.beginTransaction()?.apply {
                // put AddFriendFragment into the container and commit
                s(R.id.container, AddFriendFragment())
                j()
            }
        }
    }
}
