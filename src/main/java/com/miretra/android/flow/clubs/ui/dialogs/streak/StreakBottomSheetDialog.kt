/*
 * Bottom sheet that shows a streak badge and a horizontal list of streak entries from a
 * UserStreakBadgeResponse, plus one action button whose behaviour depends on cta1.type.
 * createInstance puts the response into the arguments Bundle, and the setArguments override reads
 * it back into streakData, so streakData is ready before onCreateView binds it. An external share
 * first downloads the share image, then asks StreakViewModel for an invite link, shares the image
 * with a message and dismisses the sheet. Failures re-enable the button instead. Analytics events
 * are tracked for share taps, CTA actions and cancellation.
 */
package com.miretra.android.flow.clubs.ui.dialogs.streak

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.interfaces.ShareFileDownloadListener
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import app.databinding3.StreakBadgeBinding3
import app.analytics.events3.PopupDismissEvent2
import app.common.hide
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.screen2.ScreenName
import app.analytics5.PopupActionEvent
import app.remoteconfig2.RemoteConfigManager
import analytics.Screen
import analytics.streak.StreakShareEvent
import app.streaks.StreakAdapter
import app.binding.AppUtils
import app.binding.PopupType

class StreakBottomSheetDialog : LWBaseBottomSheetDialog() {

    private lateinit var binding: StreakBadgeBinding3
    private lateinit var streakViewModel: StreakViewModel
    private lateinit var streakData: UserStreakBadgeResponse
    /**
     * fromScreen and count are plain fields set by createInstance and are not stored in the
     * arguments Bundle.
     */
    var fromScreen: ScreenName? = null
    var count: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        // Scoped to this dialog fragment and created in onCreate, so it exists before setViews
        // observes loaderState.
        streakViewModel = ViewModelProvider(this).get(StreakViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only once the dialog is shown. Being expanded with
        // skipCollapsed set, it opens fully and goes straight to hidden when dragged down.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // Configure the sheet behaviour once the dialog is shown
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StreakBadgeBinding3.inflate(inflater)
        binding.setStreakBadge(streakData)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setStreakBatch()
        // Runs after onCreateView, so binding and streakData are already set when these three
        // steps use them.
        setAdapter()
    }

    override fun getScreenName(): Screen =
        Screen.STREAK_POPUP

    private fun setViews() {
        // A failed invite link only reaches the loader state: the button comes back for a retry.
        streakViewModel.loaderState.observe(viewLifecycleOwner) {
            if (it?.state == LoadState.FAILURE) binding.actionButton.isEnabled = true
        }
        binding.actionButton.setOnClickListener {
            // Any type other than the two listed strings just dismisses the sheet.
            when (streakData.cta1.type) {
                "EXTERNAL_SHARE" -> handleExternalShare()
                "ENABLE_REMINDER" -> enableReminder()
                else -> dismiss()
            }
        }
    }

    private fun sendShareClickedEvent() {
        val shareMedium = "streak"
        StreakShareEvent(
            shareMedium,
            fromScreen ?: ScreenName.HOME,
        ).track()
    }

    private fun enableReminder() {
        (activity as? LWBaseActivity)?.openSetReminderDialog()
        val cta1 = streakData.cta1
        PopupActionEvent(
            cta1.label,
            DIALOG_TYPE,
            element = "bottom drawer",
            count = count,
            ctaType = cta1.type,
        ).track()
    }

    private fun handleExternalShare() {
        showLoader()
        // Disabled so repeated taps don't start parallel downloads. It is re-enabled on error or
        // when the invite link fails, because success dismisses the dialog.
        binding.actionButton.isEnabled = false

        val imageUri = Uri.parse(streakData.shareImageURL)
        AppUtils.loadImageForShare(
            imageUri,
            object : ShareFileDownloadListener {
                override fun onDownloadComplete(localPath: Uri) {
                    // The download may finish after the sheet was dismissed or detached; this
                    // guard stops the callback before hideLoader, whose view!! would throw without
                    // a view.
                    if (dialog == null || !isAdded) return
                    val source = NavigationSource.STREAK_DIALOG
                    val type = FriendInvited.InviteType.link

                    FriendInvited(fromScreen = source, type = type).track()
                    hideLoader()
                    streakViewModel.shareAppFirebaseLinkNewInviteFlow(
                        source,
                        "",
                        "",
                        "",
                    )?.observe(viewLifecycleOwner) {
                        if (dialog == null || !isAdded) return@observe

                        // Builds the message as the default invite text, a space, the link and a
                        // trailing space; for example, text "Join" and link L give "Join L ".
                        val msg =
                            RemoteConfigManager.getInviteMessageDefault() +
                                " " + it + " "
                        AppUtils.shareImage(requireContext(), localPath, msg)
                        dialog?.dismiss()
                    }
                }

                override fun onError() {
                    // Runs only while the fragment still has a view; otherwise the button and
                    // loader are left as they are.
                    view?.apply {
                        binding.actionButton.isEnabled = true
                        hideLoader()
                    }
                }
            },
        )
        // Both events are tracked as soon as the tap starts the download, not when the share
        // completes.
        sendShareClickedEvent()
        val cta1 = streakData.cta1
        PopupActionEvent(
            cta1.label,
            DIALOG_TYPE,
            element = "bottom drawer",
            count = count,
            ctaType = cta1.type,
        ).track()
    }

    private fun setAdapter() {
        // streakList must be non-null; a null list throws here while the view is being set up.
        val streakList = streakData.streakList!!
        val adapter = StreakAdapter(streakList)
        val manager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.listView.layoutManager = manager
        binding.listView.adapter = adapter
    }

    private fun setStreakBatch() {
        binding.setStreakBadge(streakData)
    }

    private fun showLoader() {
        // view!! requires a created view. The loader is made fully opaque and its animation
        // started.
        view!!.findViewById<LottieAnimationView>(R.id.loader)?.apply {
            visibility = View.VISIBLE
            this.alpha = 1f
            this.playAnimation()
        }
    }

    private fun hideLoader() {
        view!!.findViewById<LottieAnimationView>(R.id.loader)?.clearAnimation()
        view!!.findViewById<LottieAnimationView>(R.id.loader)?.hide()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The cast together with !! makes a Bundle without STREAK_DATA throw at once. Because
        // streakData is lateinit, this must run before onCreateView reads it.
        streakData = (args?.getSerializable(STREAK_DATA) as UserStreakBadgeResponse?)!!
    }

    override fun onCancel(dialog: DialogInterface) {
        // Tracked only when the dialog is cancelled; the dismiss() calls in the button paths do
        // not reach onCancel.
        super.onCancel(dialog)
        PopupDismissEvent2(
            screen = Screen.STREAK_REMINDER,
            navigatedFrom = "bottom drawer",
            count = count,
        ).track()
    }

    companion object {

        private val TAG = StreakBottomSheetDialog::class.java.simpleName
        private val DIALOG_TYPE = PopupType.STREAKS.type
        const val STREAK_DATA = "streak_data"

        /**
         * Returns a fresh sheet with the response in its arguments and fromScreen and count set
         * directly on the instance.
         */
        fun createInstance(streakData: UserStreakBadgeResponse, fromScreen: ScreenName, count: Int? = null): BottomSheetDialogFragment {
            val bottomSheetDialogFragment = StreakBottomSheetDialog()
            val bundle = Bundle()
            bundle.putSerializable(STREAK_DATA, streakData)
            bottomSheetDialogFragment.fromScreen = fromScreen
            bottomSheetDialogFragment.count = count
            bottomSheetDialogFragment.arguments = bundle
            return bottomSheetDialogFragment
        }

        /**
         * Exposes the class's simple name, for example as a fragment tag.
         */
        val tag: String
            get() = TAG
    }
}
