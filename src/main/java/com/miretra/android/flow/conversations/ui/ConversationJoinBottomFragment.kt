/*
 * Bottom sheet that asks the user to join a group and shows their profile, the group's join
 * message and an avatar. onCreate reads the arguments and throws if the group id is missing, and
 * onCreateView pushes them into the binding. Tapping Join subscribes to the repository's join
 * request. Success and failure each post a sticky event with the outcome and the group id, then
 * dismiss. Cancel, and any dismiss before a success, post a failed outcome, so listeners get a
 * result however the sheet closes. The subscription is disposed in onDestroy.
 */
package com.miretra.android.flow.conversations.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.repository.ConversationRepo
import app.common.setSafeClickListener
import app.databinding3.UserProfileBinding7
import app.dispatch.EventBus
import app.binding.AppUtils

class ConversationJoinBottomFragment : LWBaseBottomSheetDialog() {

    /**
     * Resolved from Koin on first use with no locking, which is only sound while it is used from a
     * single thread.
     */
    val repo: ConversationRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ConversationRepo>()
    }
    private lateinit var binding: UserProfileBinding7
    private var disposableGroupJoinObserver: io.reactivex.disposables.Disposable? = null
    private lateinit var groupID: String
    private lateinit var groupMessage: String
    private lateinit var userID: String
    private var userProfile: UserProfileModel? = null
    /**
     * Set only by the success callback, and onDismiss reads it to decide whether to post a failed
     * outcome.
     */
    private var joinSucceeded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Opening the sheet without a group id fails at once in onCreate rather than later when
        // Join is tapped.
        groupID = arguments?.getString("group_id")
            ?: throw RuntimeException("ConversationJoinBottomFragment : Group Id is required to open this view")
        userID = arguments?.getString("userID") ?: ""
        groupMessage = arguments?.getString("group_join_message") ?: ""
        userProfile = arguments?.getParcelable("userProfile")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.conversation_join_bottom_fragment,
            container,
            false
        )
        // A fixed label string, unlike the other bound values, which come from the arguments or
        // AppUtils.
        binding.setName("ConversationJoinBottomFragment")
        binding.setProfile(userProfile)
        binding.setBio(groupMessage)
        binding.setAvatarUrl(AppUtils.getAvatarUrl())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val button = binding.btnJoin
        button.setSafeClickListener {
            onJoinClick()
        }
    }

    private fun onJoinClick() {
        repo.groupActionJoinOrDecline(groupID, "join")
        // Event 162 carries whether the join succeeded together with the group id
        disposableGroupJoinObserver =
            repo.groupActionJoinOrDecline(groupID, "join").subscribe(
                {
                    // Must be set before dismiss() so that onDismiss sees the success and does not
                    // post a failed outcome after this success event.
                    joinSucceeded = true
                    EventBus.postSticky(162, Pair(true, groupID))
                    dismiss()
                },
                {
                    EventBus.postSticky(162, Pair(false, groupID))
                    dismiss()
                })
    }

    override fun onDestroy() {
        // Keeps the callbacks from calling dismiss() or posting events after the fragment is
        // destroyed.
        disposableGroupJoinObserver?.dispose()
        super.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Covers closing the sheet by back press or an outside tap, where no join request has
        // produced a result.
        EventBus.postSticky(162, Pair(false, groupID))
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!joinSucceeded) {
            EventBus.postSticky(162, Pair(false, groupID))
        }
        super.onDismiss(dialog)
    }
}
