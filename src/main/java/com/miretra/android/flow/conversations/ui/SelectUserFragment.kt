/*
 * Shows a full-screen contact picker dialog, built on the generic select-contact fragment and its
 * view model, whose main action hides the chosen contacts through the share prompt manager.
 * Callers build its arguments with newInstance and attach the Bundle themselves. On send, a
 * non-empty selection goes to the view model, and the fragment waits for the first readyToHit
 * value. It passes that value's id array to hideFromFriends, reports "hide_user_selection_req" to
 * the parent fragment manager, then dismisses. An empty selection reports the same result and
 * dismisses at once, so the parent hears back on both paths.
 */
package com.miretra.android.flow.conversations.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.binding.toJsonString
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.common.SharePromptManager
import com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel
import com.miretra.android.flow.conversations.vm.ConversationSelectContactVM
import com.miretra.android.reusables.model.LocalContactModel
import com.miretra.android.reusables.ui.GeneralSelectContactFragment

class SelectUserFragment : GeneralSelectContactFragment<ConversationSelectContactVM>() {

    companion object {
        const val IS_NEED_TO_SHOW_LOCAL_CONTACT = "showLocalContacts"
        const val DEFAULT_SELECTED_USER_LIST = "default_selected_user_list"
        /**
         * Returns an arguments Bundle, not a fragment; the user list is stored as a single JSON
         * string under DEFAULT_SELECTED_USER_LIST.
         */
        fun newInstance(showLocalContacts: Boolean, defaultSelectedUserList: List<String>): Bundle {
            return Bundle().apply {
                putBoolean(IS_NEED_TO_SHOW_LOCAL_CONTACT, showLocalContacts)
                putString(DEFAULT_SELECTED_USER_LIST, toJsonString(defaultSelectedUserList))
            }
        }
    }

    /**
     * Resolved from Koin on first access; LazyThreadSafetyMode.NONE skips locking, so it must only
     * be touched from one thread, here the main thread where the readyToHit observer runs.
     */
    val selectiveSharingManager: SharePromptManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<SharePromptManager>()
    }

    var showLocalContacts = false
    override fun getHeaderLayoutId(): Int = R.layout.select_user_fragment

    override fun contactSearched() {

    }

    override fun onUserRemoved(itemData: ContactModel) {

    }

    override fun onUserAdd(itemData: ContactModel) {

    }

    override fun getHeaderDataBindingModel(): Any = ConversationSelectContactHeaderModel("", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)

        arguments?.let {

        }
    }


    override fun onToolbarIconClicked() {
        dismiss()
    }


    override fun getCtaText(): String = getString(R.string.next)

    override fun send() {
        if (viewModel.selectedContactList.size > 0) {
            // Registered before initializeCreateData so a value that call produces is not missed;
            // the observer removes itself on its first call, so only one result is acted on even
            // if readyToHit emits again.
            addObserver(
                viewModel.readyToHit,
                object : Observer<Pair<Array<String>, Array<LocalContactModel>>> {
                    override fun onChanged(data: Pair<Array<String>, Array<LocalContactModel>>) {
                        viewModel.readyToHit.removeObserver(this)
                        selectiveSharingManager.hideFromFriends(
                            data?.first?.toList() ?: arrayListOf()
                        )
                        parentFragmentManager.setFragmentResult(
                            "hide_user_selection_req",
                            Bundle()
                        )
                        dismiss()

                    }
                })
            viewModel.initializeCreateData()
        } else {
            parentFragmentManager.setFragmentResult(
                "hide_user_selection_req",
                Bundle()
            )
            dismiss()
        }

    }

    override fun setUpViewModel() {
        setup(this, ConversationSelectContactVM::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<View>(ResourceIds.toolbar)
        setToolBar(
            toolbar,
            "Hide From"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
