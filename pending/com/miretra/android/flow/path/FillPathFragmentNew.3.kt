/*
 * Runs the path entry screen for a BlankGeneralModel. It opens a share-options sheet that carries
 * the post's sharing lists and public-share flags, and it shows a sample-answer dialog for a blank
 * position. It launches ImageSearchActivity for search, gallery or camera photos. When a photo
 * file comes back, showCapturedImage displays it with a caption field, hides the add-photo button
 * and saves the file URI through the view model. Leaving an unfinished path goes through
 * showAlertToCompletePath, which picks a letter, journal or common dialog and reports the choice
 * through onBackClickedEvent. Nearly every method reads the lateinit model, so it must be assigned
 * before they run.
 */
package com.miretra.android.flow.path

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.event.EventDay
import com.miretra.android.analytics.event.PhotoSource
import com.miretra.android.analytics.event.screen.conversation.ConversationCancelEvent
import com.miretra.android.analytics.event.screen.conversation.ConversationCaptionEvent
import com.miretra.android.analytics.event.screen.conversation.ConversationPhotoSelectEvent
import com.miretra.android.analytics.event.screen.path.PathDismissEvent
import com.miretra.android.appdata.dto.response.SampleAnswerModel
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.dialog.FillPathAlertDialog
import com.miretra.android.dialog.SampleAnswerDialog
import com.miretra.android.dialog.ShareOptionSelectionBottomDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.gatherCard.ui.ImageSearchActivity
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.utils.AppUtils
import app.binding.FeedTab as PostCategory
import analytics.ContentSource as TemplateType
import com.miretra.android.utils.gone
import com.miretra.android.utils.hide
import com.miretra.android.utils.toSerializedString
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import i.b.a.a.g_2
import java.io.File

/**
 * The class is open so subclasses can extend it. It is its own listener for path completion, next
 * clicks, character typing and view clicks, and it passes itself to the share sheet through
 * setPathListener.
 */
open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(),
    PathCompleteListener, NextClickListener, CharacterTypeListener, FillPathCompleteListener, View.OnClickListener,
    PathInteractor, FillPathCallbacks {

    /**
     * Set to true once a photo is shown; no code here sets it back to false.
     */
    private var selectPhoto: Boolean = false
    private var isBackPressed: Boolean = false
    protected lateinit var model: BlankGeneralModel
    /**
     * Stays null until the first photo is shown. showCapturedImage reads it before overwriting it,
     * which is how a first photo is told apart from a replacement.
     */
    private var localImageUri: Uri? = null
    private var skipTimer: CountDownTimer? = null
    private var answers: Answers? = null
    /**
     * Protected so subclasses can use it. The dismiss dialogs report only when its a, b and c
     * values are all non-null.
     */
    protected var eventData: EventDay? = null
    /**
     * True while a sample-answer dialog is open; the dialog's dismiss listener sets it back to
     * false.
     */
    private var isSampleDialogOpened: Boolean = false
    private var headerData: HeaderData? = null
    private var isConversationView: Boolean = false
    private var isPublicPost: Boolean = false
    private var showPublicShareOption: Boolean = false
    /**
     * Refreshed from selectiveSharingManager each time the share sheet opens, so it holds the most
     * recently read value.
     */
    private var hideWithUserListFinal: List<String>? = null
    private var sharedGroupList: List<String>? = null

    /**
     * Defaults to TAKE_PHOTO and is passed as the source of the conversation caption event.
     */
    private var photoSource: PhotoSource = PhotoSource.TAKE_PHOTO
    private var isOnboardingFlow: Boolean = false

    /**
     * The public-share keys are always added for JOURNAL posts. For other posts they are added
     * only when showPublicShareOption is true and the category is not MOMENTS. For example, a
     * MOMENTS post with the flag set gets neither key.
     */
    private fun openMutliSelectBottomDialog() {
        val dialog = ShareOptionSelectionBottomDialog()
        val bundle = Bundle().apply {
            putString("arg_post_id", model.id)

            // A null list leaves the hide-from key out of the bundle, so the sheet sees no key
            // rather than an empty list.
            hideWithUserListFinal = selectiveSharingManager.hideWithUserList().value
            if (hideWithUserListFinal != null) {
                putString("arg_hide_from_list", hideWithUserListFinal!!.toSerializedString())
            }

            if (sharedGroupList != null) {
                putString("arg_shared_group_list", sharedGroupList!!.toSerializedString())
            }

            if (model.category == PostCategory.JOURNAL.title) {
                putBoolean("arg_show_public_share", true)
                putBoolean("arg_is_public", isPublicPost)
            } else if (showPublicShareOption && model.category != PostCategory.MOMENTS.title){
                putBoolean("arg_show_public_share", true)
                putBoolean("arg_is_public", isPublicPost)
            }
        }
        dialog.arguments = bundle
        dialog.setPathListener(this)
        // If the fragment has no activity, the sheet is not shown and no error is raised.
        activity?.supportFragmentManager?.let { dialog.show(it, ShareOptionSelectionBottomDialog.javaClass.name) }
    }

    /**
     * Position 2 builds the key "answer_2", and the first sample whose positions contain that key
     * is shown. If no sample matches, nothing opens and the flag stays false.
     */
    private fun openSampleAnswersDialog(samples: List<SampleAnswerModel.Samples>, position: Int) {
        val positon = "answer_$position"
        val sample = samples.firstOrNull { it.positions.contains(positon) }

        if (sample != null) {
            isSampleDialogOpened = true
            val sampleAnswersDialog = SampleAnswerDialog.newInstance(sample!!)

            sampleAnswersDialog.setDismissListener(object :
                SampleAnswerDialog.DismissListener {
                override fun onDismiss() {
                    isSampleDialogOpened = false
                    Handler(activity!!.mainLooper)
                        .postDelayed(
                            {

                            }, 10)
                }
            })
            sampleAnswersDialog.show(childFragmentManager, "dialog")
        }
    }

    /**
     * For the id "abc" this removes the preference stored under "PATH_abc".
     */
    private fun removeAnswerMap(notificationId: String) {
        val key = "PATH_".plus(notificationId)
        AppPrefs.removePrefkey(key)
    }

    /**
     * Each photo launcher uses its own request code, so the result can be told apart by code:
     * gallery 1, camera 2, search 3.
     */
    private fun searchPhotoFromAPI() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("tag", "search_photo")
        intent.putExtra("args", "")
        startActivityForResult(intent, 3)
    }

    private fun selectPhotoFromMobile() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "gallery")
        startActivityForResult(intent, 1)
    }

    /**
     * Letters are handed to their own alert before any conversation event is built.
     */
    private fun showAlertToCompletePath() {
        if (model.isLetter == true) {
            showAlertToCompleteLetter()
            return
        }
        if (isConversationView && headerData != null) {
            // The member count adds joined and invited, so 3 joined and 2 invited gives 5.
            ConversationCancelEvent(groupName = headerData!!.subSectionTitle,
                sectionName = headerData!!.subSectionTitle,
                membersCount = headerData!!.joined + headerData!!.invited,
                sectionId = model.id,
                isBuddyTurn = model.reminded,
                showEditStatus = model.friendsFilled).d()
        }
        // A journal with no answers and no clubId gets FillPathAlertDialog, which has three
        // outcomes. The handler and cancel paths close both the alert and this fragment; the
        // dismiss path closes only the alert.
        if (model.templateType == TemplateType.JOURNAL && answers == null && clubId == null) {
            var dialog = FillPathAlertDialog()
            dialog.show(
                childFragmentManager, "dialog"
            )
            dialog.setHandlerListener {
                onBackClickedEvent(PathDismissEvent.Action.MOMENTS)
                // In the onboarding flow the skip is handed to onSkipFillPathWithOnBoardingFLow
                // instead of the call below.
                if (isOnboardingFlow
                ) {
                    onSkipFillPathWithOnBoardingFLow()
                } else {
                    g.f.a.a.a.b(344,
                        model,
                        FTag)
                }
                dialog.dismiss()
                this@FillPathFragmentNew.dismiss()
            }
            dialog.setCancelListener {
                onBackClickedEvent(PathDismissEvent.Action.LEFT)
                dialog.dismiss()
                this@FillPathFragmentNew.dismiss()
            }
            dialog.setDismissListener {
                onBackClickedEvent(PathDismissEvent.Action.STAYEDBACK)
                dialog.dismiss()
            }
        } else {
            // For every other case a CommonDialog is built. Journal and non-journal versions
            // differ only in the message and the confirm label.
            var dialogModel: CommonDialogModel? = null
            if (model.templateType == TemplateType.JOURNAL) {
                dialogModel = CommonDialogModel(R.drawable.ic_dont_stop,
                    getString(R.string.label_dont_stop_now),
                    getString(R.string.msg_one_step_away),
                    getString(R.string.label_lets_do_this),
                    getString(R.string.label_no_thanks))
            } else {
                dialogModel = CommonDialogModel(R.drawable.ic_dont_stop,
                    getString(R.string.label_dont_stop_now),
                    getString(R.string.msg_one_step_away_conversation),
                    getString(R.string.label_lets_do_this_conversation),
                    getString(R.string.label_no_thanks))
            }
            val dialog = CommonDialog.newInstance(dialogModel)
            dialog.show(childFragmentManager, "dialog")
            // Cancel sets allowBackNavigation to true before dismiss() and sets isBackPressed to
            // true. It reports STAYEDBACK only when all three eventData values are non-null.
            dialog.setCancelListener {
                dialog.dismiss()
                allowBackNavigation = true
                if (eventData?.b() != null && eventData?.a() != null && eventData?.c() != null) {
                    onBackClickedEvent(PathDismissEvent.Action.STAYEDBACK)
                }
                isBackPressed = true
                dismiss()
            }
            // The handler closes only the dialog, so the fragment stays open. It reports LEFT
            // under the same non-null check and clears isBackPressed.
            dialog.setHandlerListener {
                if (eventData?.b() != null && eventData?.a() != null && eventData?.c() != null) {
                    onBackClickedEvent(PathDismissEvent.Action.LEFT)
                }
                isBackPressed = false
                dialog.dismiss()
            }
        }
    }

    /**
     * The analytics branch runs before localImageUri is updated. A null value means this is the
     * first photo, which gives the caption event or onPhotoAdded; otherwise it is a replacement,
     * which gives the photo-select event or onPhotoChanged.
     */
    private fun showCapturedImage(file: File, caption: String?) {
        if (localImageUri == null) {
            if (isConversationView) {
                if (headerData != null) {
                    ConversationCaptionEvent(groupName = headerData!!.subSectionTitle,
                        sectionName = headerData!!.subSectionTitle,
                        membersCount = headerData!!.joined + headerData!!.invited,
                        sectionId = model.id,
                        isBuddyTurn = model.reminded,
                        showEditStatus = model.friendsFilled,
                        source = photoSource).d()
                }
            } else if (eventData != null) {
                onPhotoAdded()
            }
        } else {
            if (isConversationView) {
                if (headerData != null) {
                    ConversationPhotoSelectEvent(groupName = headerData!!.subSectionTitle,
                        sectionName = headerData!!.subSectionTitle,
                        membersCount = headerData!!.joined + headerData!!.invited,
                        sectionId = model.id,
                        isBuddyTurn = model.reminded,
                        showEditStatus = model.friendsFilled).d()
                }
            } else if (eventData != null) {
                onPhotoChanged()
            }
        }
        // The whole file is decoded into a bitmap with no sampling, so image size directly affects
        // memory use.
        requireView().findViewById<ImageView>(ViewIds.picture).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.picture).setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        selectPhoto = true
        // Setting the URI after the branch above means any later call is treated as a replacement.
        localImageUri = Uri.fromFile(file)
        requireView().findViewById<EditText>(ViewIds.et_caption).visibility = View.VISIBLE
        // The caption is restored with the cursor at its end: "Hi" gives selection 2, and null
        // gives empty text and selection 0.
        requireView().findViewById<EditText>(ViewIds.et_caption).setText(caption ?: "")
        requireView().findViewById<EditText>(ViewIds.et_caption).setSelection(caption?.length ?: 0)
        val addPhoto = requireView().findViewById<Button>(ViewIds.btn_add_photo)
        addPhoto.hide()

        // The send button is refreshed after selectPhoto and the URI are set, so it sees the new
        // photo state.
        updateSendButton()
        focusCaption()
        val imagePath = Uri.fromFile(file).toString()
        // The photo's file URI string is saved under model.id.
        viewModel.savePhotoUri(model.id, imagePath)
    }

    /**
     * Returns early unless isSampleVisible is true. The coach mark is built from the inflated
     * coach-mark layout and the tv_view_samples view.
     */
    private fun showViewSampleCoachMark() {
        if (!isSampleVisible) return
        val view = View.inflate(context, R.layout.view_sample_coachmark_layout, null)
        val coachMark = g_2.j_2(context)
        coachMark.O(true)
        coachMark.F(requireView().findViewById<TextView>(ViewIds.tv_view_samples))
        coachMark.T(false)
        coachMark.J(view, R.id.tv_msg)
        coachMark.M(AppUtils.DimenUtils.dpToPx(16))
        coachMark.N(AppUtils.DimenUtils.dpToPx(320))
        coachMark.R(R.string.view_sample_coachmark_msg)
        coachMark.K(false)
        coachMark.G(ResourcesCompat.getColor(resources, R.color.app_background, null))
        coachMark.Q(Color.BLACK)
        coachMark.P({
        })
        val current_coach_mark = coachMark.I()
        current_coach_mark?.P()
        // The got-it listener is on the inflated coach-mark layout, not on the fragment's own
        // view.
        view.findViewById<TextView>(ViewIds.tv_got_it).setOnClickListener {
            current_coach_mark?.n()
                ?.r()
        }
    }

    /**
     * Twenty seconds with a one-second tick; only onFinish does anything, and it hides the toolbar
     * skip text.
     */
    private fun startCountDownTimer() {
        skipTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // requireView throws if the fragment has no view when the timer finishes.
                requireView().findViewById<TextView>(ViewIds.toolbar_skip_text)?.run {
                    this.gone()
                }
            }
        }
        skipTimer?.start()
    }

    /**
     * Uses camera request code 2, and the "camera" args value tells ImageSearchActivity which mode
     * to open in.
     */
    private fun takePhotoFromCamera() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "camera")
        startActivityForResult(intent, 2)
    }

    /**
     * The add-photo button is visible only when model.media is true; otherwise it is GONE and
     * takes no layout space.
     */
    private fun updateAddPhotoButton() {
        requireView().findViewById<Button>(ViewIds.btn_add_photo)?.run {
            this.visibility = if (model.media) View.VISIBLE else View.GONE
        }
    }
}
