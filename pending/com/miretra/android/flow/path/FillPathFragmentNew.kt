/*
 * A fragment screen where the user answers a path prompt, picks who sees the answer, and reacts
 * once the post goes through. Observers on the injected SelectiveSharingManager's LiveData keep
 * the tv_multi_select audience label in step with the chosen option and tell the view model
 * whether the audience is public. checkNextOrShare turns the answers map into the pathCompleted
 * flag, and postObserver dismisses the screen and, in the onboarding flow, stores a short bio and
 * opens home. Most helpers reach views through view!!, so they must run only while the fragment's
 * view exists, and model must be assigned before any of them read it.
 */
package com.miretra.android.flow.path

import app.common.showKeyboard
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.FillPathGuideModel
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.core.model.EntryPoint
import com.miretra.android.core.model.EntryPoint2
import com.miretra.android.core.model.EventDay
import com.miretra.android.core.model.PhotoSource
import com.miretra.android.core.model.network.response.groups.GroupData
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.dialog.SelectiveSharingOption
import com.miretra.android.flow.common.SelectiveSharingManager
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.AppLogger
import com.miretra.android.utils.SharingOption
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.LwEditTextJournal
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import java.util.LinkedHashMap
import java.util.Timer

/**
 * A fragment that prompts the user to fill a path
 *
 */
open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(),
    PathInteractor, PathCompleteListener, NextClickListener, CharacterTypeListener,
    FillPathCompleteListener, FillPathCallbacks, View.OnClickListener {

    /* for prompts that are shared to groups */
    private lateinit var groupData: GroupData
    private var isGroupPrompt = false
    private var sharedGroupList: List<String>? = null
    lateinit var type: EntryPoint2
    private var from: EntryPoint? = null

    private var skipTimer: CountDownTimer? = null

    /**
     * Lazy, so it is computed on the first read only. It is false only when model.sample is
     * explicitly false, and null counts as visible. Later changes to model.sample are not picked
     * up, and a first read before model is assigned throws.
     */
    private val isSampleVisible: Boolean by lazy {
        model.sample == null || model.sample == true
    }
    /**
     * Read by isSampleVisible, checkNextOrShare, getImageButtonString, postObserver and every
     * audience observer. As a lateinit, any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var model: BlankGeneralModel

    private var timerTaskForViewSample: Timer? = null
    private var isSampleDialogOpened: Boolean = false


    /**
     * Keyed by guideType in the order the guides appear in the stored JSON. If two guides share a
     * type, the later one replaces the earlier one.
     */
    private var fillPathGuideMap: MutableMap<String, List<String>> = LinkedHashMap()

    private var isAnswerHadMedia = false

    private var hintManager: FillPathHintManager? = null


    private var isPublicPost = false

    private var localImageUri: Uri? = null
    private var imageUrl: String = ""
    private var selectPhoto = false
    private var isBackPressed = false
    private var allowBackNavigation = false
    private var isSomethingChanged: Boolean = false
    private var firstHintShown = false
    private var lastHintShown = false
    private var pathTypingStarted = false
    /**
     * Written only by checkNextOrShare, which recomputes it from scratch on each call instead of
     * latching it.
     */
    private var pathCompleted = false

    private var headerData: HeaderData? = null
    private var onScreenTime: Long = 0

    private var hideWithUserListFinal: List<String>? = null
    private var selectiveSharingOption = SelectiveSharingOption.ALL_FRIENDS

    private var eventData: EventDay? = null

    private var clubId: String? = null
    private var clubTitle: String? = null

    private var readyToShare: Boolean = false
    private var hideSelectiveShareButton: Boolean = false
    private var ctCaptionEventAdded = false
    private var isOnboardingFlow: Boolean = false
    private var hideFrom: Boolean = false
    private var customGroups: Boolean = false
    private var isEditJournal = false
    private var isConversationView = false
    private var isFromSearch = false
    private lateinit var fTag: String

    /**
     * Injected lazily through Koin. Its LiveData values (option, friends, groups) are the state
     * that the observers below read together.
     */
    private val selectiveSharingManager: SelectiveSharingManager by inject()

    val lwFriendRepo: LWFriendsRepo by inject()


    private var lwFriends: MutableList<LWFriends>? = null

    private var photoSource: PhotoSource = PhotoSource.TAKE_PHOTO
    private var tooltip: i.b.a.a.g_2? = null
    private var groupID: String? = null
    private var answers: Answers? = null
    private var canShare = false
    private var showPublicShareOption = false

    /**
     * Uses viewLifecycleOwner, so it must be called after the view is created, and the observers
     * stop with the view. The same tv_multi_select label is written by three of these observers,
     * so the text shown depends on which LiveData changed last.
     */
    private fun addSelectiveSharingObservers() {
        selectiveSharingManager.selectedFriends.observe(viewLifecycleOwner, Observer<List<String>> { userList ->
            if (userList != null && !userList.isEmpty() && selectiveSharingManager.selectedSharingOption.value == SharingOption.HIDE_FROM.title) {

                // Visible friends are all repo friends whose userId is not in the hidden list. For
                // example, with 5 friends and 2 hidden, the label uses the plural for 3. With all
                // 5 hidden, the list is empty and the label reads "Just me".
                val visibleFriends = lwFriendRepo.lWFriends.filter { !userList.contains(it.userId) }

                if (visibleFriends.isEmpty()) {
                    view!!.findViewById<TextView>(R.id.tv_multi_select).text = "Just me"
                } else {
                    // The plural is chosen by the number of visible friends, and that same
                    // number fills the text.
                    view!!.findViewById<TextView>(R.id.tv_multi_select).text =
                        context!!.resources.getQuantityString(R.plurals.shared_with_friend, visibleFriends.size, visibleFriends.size)
                }

            } else if (selectiveSharingManager.selectedSharingOption.value == SharingOption.FRIENDS.title) {
                // The FRIENDS option resets the label whatever the list holds. With HIDE_FROM and
                // a null or empty list, neither branch runs and the label keeps its old text.
                view!!.findViewById<TextView>(R.id.tv_multi_select).text = getString(R.string.all_friends)

            }
        })

        // Acts only while GROUPS is the current option. A non-empty selection of 3 gives "3
        // groups". An empty selection falls back to the size of the groups saved in AppPrefs, and
        // if both are empty the label is left unchanged.
        selectiveSharingManager.selectedGroups.observe(viewLifecycleOwner, Observer<List<String>> { groups ->
            if (SharingOption.GROUPS.title == selectiveSharingManager.selectedSharingOption.value) {
                if (groups != null && !groups.isEmpty()) {
                    view!!.findViewById<TextView>(R.id.tv_multi_select).text = groups.size.toString() + " groups"
                } else if (AppPrefs.getPromptSharedToGroups()?.isNotEmpty() == true) {
                    view!!.findViewById<TextView>(R.id.tv_multi_select).text = AppPrefs.getPromptSharedToGroups()?.size.toString() + " groups"
                }
            }

        })

        selectiveSharingManager.selectiveShareEnabled.observe(viewLifecycleOwner, Observer<Boolean> { })
        // Each of the four known options calls updateAudience with model.id, and only PUBLIC
        // passes true. GROUPS and HIDE_FROM leave the label to the friends and groups observers.
        // Any other option value does nothing.
        selectiveSharingManager.selectedSharingOption.observe(viewLifecycleOwner, Observer<String> { option ->
            if (option == SharingOption.GROUPS.title) {
                viewModel.updateAudience(
                    model.id,
                    false
                )
            } else if (option == SharingOption.HIDE_FROM.title) {
                viewModel.updateAudience(
                    model.id,
                    false
                )
            } else if (option == SharingOption.FRIENDS.title) {
                view!!.findViewById<TextView>(R.id.tv_multi_select).text = getString(R.string.all_friends)
                viewModel.updateAudience(
                    model.id,
                    false
                )
            } else if (option == SharingOption.PUBLIC.title) {
                view!!.findViewById<TextView>(R.id.tv_multi_select).text = resources.getString(R.string.public_label)
                viewModel.updateAudience(
                    model.id,
                    true
                )
            }
        })
    }

    /**
     * Runs for each post response the observer receives, and the response content itself is not
     * read. The screen is dismissed before the remaining steps run.
     */
    private val postObserver: Observer<PostJournalResponse> = object : Observer<PostJournalResponse> {
        override fun onChanged(postJournalResponse: PostJournalResponse) {

            AppLogger.debug("uploadSuccess", "uploadSuccess")
            dismiss()
            EventBus.getDefault().n(AnalyticsTracker.JournalPostedEvent())
            // Outside onboarding, nothing more happens after dismissing. Inside it, home opens for
            // every category, and the short bio is saved first only when the category text
            // contains "shortBio".
            if (isOnboardingFlow) {
                if (model.category.contains("shortBio")) {
                    AppPrefs.saveShortBio(
                        ShortBio(
                            model.content,
                            ShortBio.ShortBioAnswer(answersMap)
                        )
                    )
                }
                openHomeView()
            }

        }
    }

    // The path counts as completed once enough non-blank answers are given
    private fun checkNextOrShare(map: HashMap<String, String>?) {
        // Counts only non-blank answer values, and a null map counts as 0. For example, {a="x",
        // b=" ", c=""} gives 1.
        val count = map?.entries?.map { it.value }?.filter { !it.isNullOrBlank() }?.count() ?: 0
        val optional = model.optional


        // With optional set, completion needs at least optional.toInt() answers: with optional 2,
        // a count of 1 is incomplete and 2 is complete. Without it, every answer slot in the
        // widget must be filled, so 3 slots need a count of exactly 3.
        pathCompleted = if (optional != null) {
            count >= optional.toInt()
        } else {
            view!!.findViewById<LwEditTextJournal>(R.id.new_fill_path).answers.size == count
        }
    }

    /**
     * Turns the view-sample label inside tv_view_samples into a ClickableHintSpan(1), keeping the
     * rest of the TextView's text as it is.
     */
    private fun createClickableSpannable() {
        val toBeClicked = getString(R.string.label_view_sample)

        val tv = view!!.findViewById<TextView>(R.id.tv_view_samples)
        val fullText = tv.text
        val spannableString = SpannableString(fullText)
        // Expects the label to be present in the TextView's current text. Only its first
        // occurrence gets the span.
        val start = spannableString.indexOf(toBeClicked)
        val end = start + toBeClicked.length
        val clickableSpan = ClickableHintSpan(1)

        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on a ClickableSpan in a TextView are not delivered to
        // the span.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = spannableString
    }

    /**
     * Sets the same drawable on both send_button and toolbar_action_button, so the two buttons
     * always show share together or next together.
     */
    private fun enableToolbarButtonFillPath(isShare: Boolean, time: String = "", enableSharingOption: Boolean = false) {
        if (isShare) {
            view!!.findViewById<ImageView>(R.id.send_button).setImageResource(R.drawable.share_button)
            view!!.findViewById<ImageView>(R.id.toolbar_action_button).setImageResource(R.drawable.share_button)
        } else {
            view!!.findViewById<ImageView>(R.id.send_button).setImageResource(R.drawable.next_button)
            view!!.findViewById<ImageView>(R.id.toolbar_action_button).setImageResource(R.drawable.next_button)
        }
    }

    /**
     * Reads guide JSON stored under "fpguides". An empty string leaves the map untouched, and
     * existing keys are overwritten by new ones.
     */
    private fun fetchFillPathGuides() {
        val guideString = AppPrefs.getString("fpguides")

        if (guideString.isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the List<FillPathGuideModel> element type,
            // which generic erasure would otherwise hide from Gson.
            val token = object : TypeToken<List<FillPathGuideModel>>() {}.type
            val guideList = Gson().fromJson<List<FillPathGuideModel>>(guideString, token)

            guideList.map {
                fillPathGuideMap[it.guideType] = it.guides
            }
        }
    }

    private fun focusCaption() {
        // Runs only when a photo is being selected and the caption field is already visible.
        if (selectPhoto && view!!.findViewById<EditText>(R.id.et_caption).visibility == View.VISIBLE) {
            Handler().postDelayed({
                // The view may be gone after the 100 ms delay, so this uses a safe lookup and
                // returns early instead of using view!!.
                val caption = view?.findViewById<EditText>(R.id.et_caption) ?: return@postDelayed
                caption.requestFocus()
                showKeyboard(caption, caption.context!!)
            }, 100)
        }
    }

    /**
     * The photo button label depends only on model.mediaOptional, so model must be assigned before
     * this is called.
     */
    private fun getImageButtonString() = if (model.mediaOptional) {
        getString(R.string.add_photo_optional)
    } else {
        getString(R.string.add_photo)
    }

    companion object {
        const val RC_SELECT_HIDE_USER_SELECTION = 102
        const val HIDE_PROMPT_FROM = "hide_prompt_from"
        const val SHARED_WITH_GROUPS = "shared_with_groups"
    }
}
