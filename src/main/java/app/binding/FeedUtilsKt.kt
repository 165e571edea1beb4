/*
 * Gathers top-level helpers that feed, profile, club and onboarding screens call: they style views
 * and text spans, show toasts, snackbars and bottom-sheet dialogs, route screens through
 * openContainer, and build and track analytics events. Dates come in as content ids that
 * extractDatePart strips to a "yyyy-MM-dd" part, which getWeekdayFromDate turns into a WeekDay.
 * isSameDayAsToday and the event senders read that WeekDay. Feature checks combine
 * RemoteConfigManager or RemoteConfigAccessor values with the user creation timestamp read from
 * AppPrefs. The super-ambassador helpers change the passed model in place, using the id set stored
 * in AppPrefs. CompositeAdapter rows are found by id and redrawn with notifyItemChanged.
 */
package app.binding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommonNpsDialogModel
import com.miretra.android.appdata.dto.DorbeDorModel
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.comments.Tags
import com.miretra.android.appdata.dto.discover_people.DorbeDorItemResponseDTO
import com.miretra.android.appdata.dto.profile.follower.FollowerItemDTO
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO
import com.miretra.android.appdata.dto.remoteConfigModel.ABExperimentDataModel
import com.miretra.android.appdata.dto.response.DailyRecommendationsResponse
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.data.model.comment.CommentTagHandlingDto
import com.miretra.android.dialog.AccountDeleteQuestionBottomDialog
import com.miretra.android.dialog.BottomEmojiDetailDialog
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.dialog.ambassador.AmbassadorGreetingDialog
import com.miretra.android.dialog.ambassador.AmbassadorInvitationDialog
import com.miretra.android.dialog.model.AccountDeleteBottomDialog
import com.miretra.android.dialog.model.BottomListDialogModel
import com.miretra.android.dialog.model.SharePromptBottomSheetDialog
import com.miretra.android.flow.ambassador.settings.AmbassadorSettingsFragment
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.LockedClubInfo
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.ClubInfoFragment
import com.miretra.android.flow.clubs.ui.ClubsContainerFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.dialogs.category.CategoryClubsListBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.AmbassadorOnlyClubBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.share_more.ClubsMomentListBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.common.ContainerToolbarActivity
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.conversations.letter.LetterContainerFragment
import com.miretra.android.flow.conversations.ui.ConversationFeedFragment
import com.miretra.android.flow.conversations.viewPagerHolder.GroupListFragment
import com.miretra.android.flow.discover.DorbeDorFragment
import com.miretra.android.flow.explore.ExploreContainerFragment
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.friendship.FollowRequestFragment
import com.miretra.android.flow.friendship.NewUpdateFragment
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.group.ui.GroupDetailBS
import com.miretra.android.flow.group.ui.GroupFeedFragment
import com.miretra.android.flow.home.ui.CommentPhotoDetailFragment
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.flow.inviteFriends.dialog.InviteFriendsFragmentNew
import com.miretra.android.flow.login.loginViaMobile.OtpVerifyFragment
import com.miretra.android.flow.login.ui.LoginFragment
import com.miretra.android.flow.onboarding.ui.EnterNameFragment
import com.miretra.android.flow.onboarding.ui.GetStartedFragment
import com.miretra.android.flow.onboarding.ui.newFlow.TryFirstPromptFragment
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.flow.previousPath.ui.PreviousPathJourneyFragment
import com.miretra.android.flow.setting.ui.AccountFragment
import com.miretra.android.flow.setting.ui.InfoFragment
import com.miretra.android.flow.setting.ui.PrivacyFragment
import com.miretra.android.flow.setting.ui.SettingFragment
import com.miretra.android.flow.unblockfriends.ui.UnblockFriendsFragment
import com.miretra.android.flow.user.ui.MeFragment
import com.miretra.android.flow.user.me.tabposts.ui.ProfileClubPostsFragment
import com.miretra.android.flow.user.me.tabposts.ui.ProfileDailyPostsFragment
import com.miretra.android.flow.user.ui.UserFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryFeedFragment
import com.miretra.android.flow.userProfile.ui.EditProfilePictureFragment
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.FragmentFactory
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ProfileStreak

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import analytics.ContentType
import analytics.Screen
import analytics.WeekDay
import audience.AudienceTypes
import app.adapters.FilledJournalRow as JournalFilledAdapter
import club.analytics.EmojiUnclickedEvent
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.analytics.invite.NavigationSource as InviteScreenType
import app.dispatch.DebugLog
import app.analytics.events3.PostDetailClickedEvent
import app.analytics.profile.UserProfileProperties as ProfileProperties
import app.remoteconfig2.RemoteConfigManager
import app.config2.RemoteConfigAccessor
import text.SpanRange
import unnamed.EmojiUnclickedIntentShownAE
import unnamed.QuestionPublicShareDialog
import unnamed.ShareQuestionClickedAE
import app.image.isSignedUpAfter
import app.image.isSignedUpAfterDashFormat
import app.image.DateUtils
import app.binding.UnderlineSpan2 as QuestionUnderlineSpan
import app.common.hide

import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * Picks the remote-config dialog for a star rating. The first matching range wins, so 1.0 gives
 * the one-star dialog and 2.0 the two-star one. A value between ranges, such as 2.05 or 3.05, or a
 * negative value, falls to else and also gets the one-star dialog. The !! throws a
 * NullPointerException when npsDialog or the chosen field is null.
 */
fun getNpsDialogModel(rating: Float): CommonNpsDialogModel {
    return when {
        rating in 0.0f..1.0f -> RemoteConfigManager.npsDialog?.oneStarDialog!!
        rating in 1.0f..2.0f -> RemoteConfigManager.npsDialog?.twoStarDialog!!
        rating in 2.1f..3.0f -> RemoteConfigManager.npsDialog?.threeStarDialog!!
        rating in 3.1f..4.0f -> RemoteConfigManager.npsDialog?.fourStarDialog!!
        rating > 4.0f -> RemoteConfigManager.npsDialog?.fiveStarDialog!!
        else -> RemoteConfigManager.npsDialog?.oneStarDialog!!
    }
}

/**
 * Applies one of four looks to a week-day tab's custom view. An opened journal takes precedence
 * over the week status. Otherwise a done day beats a released one, and a day that is neither gets
 * the not-released look. A tab without a custom view is left untouched, and any exception is only
 * logged.
 */
fun styleWeekTab(tab: TabLayout.Tab, weekStatus: WeekStatus, hasOpenedJournal: Boolean) {
    try {
        val isReleased = weekStatus.released
        val isUpdated = weekStatus.done
        tab.customView?.apply {
            when (hasOpenedJournal) {
                true -> {
                    findViewById<TextView>(R.id.tv_day_name).typeface =
                        ResourcesCompat.getFont(context, R.font.nunito_semi_bold)
                    findViewById<TextView>(R.id.tv_day_name).setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )

                    // mutate() gives this tab its own drawable state, so the stroke set below does
                    // not change the shared resource drawable that other views use.
                    val drawable = (AppCompatResources.getDrawable(
                        context,
                        R.drawable.rounded_corner_orange_boundary_20dp
                    ) as GradientDrawable).mutate()
                    (drawable as GradientDrawable).setStroke(
                        AppUtils.dpToPx(1),
                        ContextCompat.getColor(context, R.color.black)
                    )
                    findViewById<ConstraintLayout>(R.id.cl_day_container).background = drawable
                }

                // Done days use regular black text, released days regular grey text, and the rest
                // semi-bold grey text with the not-released background.
                false -> if (isUpdated) {
                    findViewById<TextView>(R.id.tv_day_name).typeface =
                        ResourcesCompat.getFont(context, R.font.nunito_regular)
                    findViewById<TextView>(R.id.tv_day_name).setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )

                    findViewById<ConstraintLayout>(R.id.cl_day_container).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corner_released_day_20dp
                        )
                } else if (isReleased) {
                    findViewById<TextView>(R.id.tv_day_name).typeface =
                        ResourcesCompat.getFont(context, R.font.nunito_regular)
                    findViewById<TextView>(R.id.tv_day_name).setTextColor(
                        ContextCompat.getColor(context, R.color.color_757575)
                    )

                    findViewById<ConstraintLayout>(R.id.cl_day_container).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corner_released_day_20dp
                        )
                } else {
                    findViewById<TextView>(R.id.tv_day_name).typeface =
                        ResourcesCompat.getFont(context, R.font.nunito_semi_bold)
                    findViewById<TextView>(R.id.tv_day_name).setTextColor(
                        ContextCompat.getColor(context, R.color.color_757575)
                    )

                    findViewById<ConstraintLayout>(R.id.cl_day_container).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corner_not_released_day_20dp
                        )
                }
            }
            // The tick follows only the done flag, so an opened journal whose day is not done
            // still hides it.
            if (!isUpdated) {
                findViewById<ImageView>(R.id.iv_tick).hide()
            } else {
                findViewById<ImageView>(R.id.iv_tick).setVisible()
            }
        }
    } catch (ex: Exception) {
        Log.e(
            "tag",
            ": ",
            ex
        )
    }
}

/**
 * Copies the list into a new ArrayList, so later changes to either list do not reach the other.
 */
fun <E> List<E>.toArrayList(): ArrayList<E> {
    return ArrayList(this)
}

/**
 * Shows the custom snackbar over the activity's content view for the long duration. The optional
 * action runs before the bar dismisses itself, and failures are logged instead of thrown.
 */
fun showCustomSnackBarWithDefaults(
    customSnackBarDto: CustomSnackBarDto,
    activity: Activity,
    onAction: (() -> Unit)? = null
) {
    try {
        // Declared before the listener so the listener's closure can dismiss the bar that is
        // created after it.
        var snackbar: CustomSnackBar? = null
        val customSnackBarListener =
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    onAction?.invoke()
                    snackbar?.dismiss()
                }
            }

        snackbar =
            CustomSnackBar.create(
                activity.findViewById<View>(android.R.id.content) as ViewGroup,
                customSnackBarDto,
                customSnackBarListener
            ).setDuration(BaseTransientBottomBar.LENGTH_LONG)

        snackbar?.show()
    } catch (ex: Exception) {
        Log.e(
            "tag",
            "exception while showing custom snackbar: ",
            ex
        )
    }
}

/**
 * Gives the post author the super-ambassador badge when their id is in the stored set and remote
 * config has an image path. The badge replaces any existing ambassador model. The same instance is
 * returned, changed in place, and the check result is logged with the author's name and id.
 */
fun applySuperAmbassadorToContent(item: FilledContentModel<BlankGeneralModel>): FilledContentModel<BlankGeneralModel> {
    val setting = getSuperAmbassadorIds().contains(item.answeredBy.userId)
    if (setting) {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        superAmbassadorConstants?.superAmbassadorImagePath?.let { superAmbassadorImagePath ->
            item.answeredBy.profile.ambassador =
                AmbassadorModel(superAmbassadorImagePath)
        }
    }
    Log.i(
        "superAmbassador",
        "is user SuperAmbassador " + item.answeredBy.profile.fullName + ":" + item.answeredBy.userId + ": " + setting
    )
    return item
}

fun applySuperAmbassadorToHeader(item: HeaderModel<SearchedUserData, SearchHeaderModel>): HeaderModel<SearchedUserData, SearchHeaderModel> {
    // Headers without group data are returned unchanged before any lookup.
    if (item.groupData == null) return item
    val setting = getSuperAmbassadorIds().contains(item.groupData?.id.orEmpty())
    if (setting) {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants

        superAmbassadorConstants?.superAmbassadorImagePath?.let { superAmbassadorImagePath ->
            item.groupData.profile.ambassador =
                AmbassadorModel(superAmbassadorImagePath)
        }
    }
    return item
}

/**
 * Adds the dialog fragment with the given tag and commits. A plain commit() throws
 * IllegalStateException if the manager has already saved its state.
 */
fun DialogFragment.showFragmentInTransaction(
    manager: FragmentManager,
    fragmentTag: String?
) {
    val ft: FragmentTransaction = manager.beginTransaction()
    ft.add(this, fragmentTag)
    ft.commit()
}

/**
 * Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
 * GradientDrawable expects corner to hold eight values, one x and y radius pair for each corner.
 */
fun setRoundedBackground(v: View, backgroundColor: String, corner: FloatArray) {
    val shape: GradientDrawable = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.cornerRadii = corner
    shape.setColor(Color.parseColor(backgroundColor))
    v.background = shape
}

/**
 * Marks each tagged user range as a clickable span carrying the user id and fTag, then hands the
 * text to the expandable-text helper.
 */
fun applyTagSpans(
    textview: TextView,
    text: String?,
    tags: ArrayList<Tags>?,
    fTag: String,
    showMaxLine: Int = 5
) {
    if (text == null) return
    val spannableTextString = SpannableStringBuilder(text)
    if (tags != null) {
        for (tag in tags) {
            // Tags with a missing range or user id are skipped, and so is any range ending past
            // the text. For example, location 10 and length 5 on a 12-character text is dropped.
            if (tag != null && tag.range != null && tag.userId != null &&
                tag.range.location + tag.range.length <= text.length
            ) {
                spannableTextString.setSpan(
                    TaggedClickableSpan(tag.userId, fTag),
                    tag.range.location,
                    tag.range.location + tag.range.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    textview.text = spannableTextString
    // showMaxLine is the collapsed line count and both line limits.
    AppUtils.setExpandableText(
        textview,
        spannableTextString,
        showMaxLine,
        "View More",
        true,
        true,
        null,
        showMaxLine,
        showMaxLine
    )
}

/**
 * Same badge rule as for post authors, keyed on the discover item's userId. A null profile leaves
 * the item unchanged.
 */
fun applySuperAmbassadorToDiscoverPerson(item: DorbeDorItemResponseDTO): DorbeDorItemResponseDTO {
    val setting = getSuperAmbassadorIds().contains(item.userId)
    if (setting) {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        superAmbassadorConstants?.superAmbassadorImagePath?.let { superAmbassadorImagePath ->
            item.profile?.ambassador = AmbassadorModel(superAmbassadorImagePath)
        }
    }
    return item
}

/**
 * Sends one daily emoji event for every emoji whose count is above zero. Each event carries the
 * whole emoji list, uses the method "menu" and the theme "na", so two reacted emojis give two
 * events with the same data.
 */
fun sendEmojiEvents(
    model: FilledContentModel<BlankGeneralModel>,
    clubId: String?,
    elementName: String?,
    screen: String
) {
    val selectedEmojis: ArrayList<String> = ArrayList()
    model.emoji?.forEach {
        if (it.count > 0) {
            selectedEmojis.add(it.id)
        }
    }
    selectedEmojis.forEach {
        sendDailyEmojiEvent(
            model,
            model.emoji ?: ArrayList(),
            "menu",
            getWeekdayFromDate(extractDatePart(model.template.id)),
            "na",
            clubId,
            elementName,
            screen
        )
    }
}

/**
 * Checks the receiver as a permission name with checkCallingOrSelfPermission. A null context
 * counts as not granted.
 */
fun String.hasPermission(context: Context?): Boolean {
    if (context == null) return false
    return context.checkCallingOrSelfPermission(this) == PackageManager.PERMISSION_GRANTED
}

@JvmName("hasPermissionFor")
fun hasPermission(permission: String, context: Context?): Boolean = permission.hasPermission(context)

fun hasReadContactsPermission(): Boolean =
    Manifest.permission.READ_CONTACTS.hasPermission(MireTraApplication.getAppContext())

/**
 * Subscribes upstream on the io scheduler and delivers results on the Android main thread.
 */
fun <T> flowableIoTransformer(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
    upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Single version of the transformer above: subscribes on io and observes on the main thread.
 */
fun <T> singleIoTransformer(): SingleTransformer<T, T> = SingleTransformer { upstream ->
    upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Shows a bottom list dialog with one entry per string, tagged "dialog". Only arrays of one to
 * four strings are handled. Any other size, including an empty array, gives null and nothing is
 * shown.
 */
fun showListDialog(
    arrStr: Array<String>,
    fragmentManger: FragmentManager,
    itemSelectionListener: BottomListDialog.ItemSelectionListener,
) {
    val list = when (arrStr.size) {
        1 -> arrayListOf(BottomListDialogModel(arrStr[0]))
        2 -> arrayListOf(BottomListDialogModel(arrStr[0]), BottomListDialogModel(arrStr[1]))
        3 -> arrayListOf(
            BottomListDialogModel(arrStr[0]),
            BottomListDialogModel(arrStr[1]),
            BottomListDialogModel(arrStr[2])
        )
        4 -> arrayListOf(
            BottomListDialogModel(arrStr[0]),
            BottomListDialogModel(arrStr[1]),
            BottomListDialogModel(arrStr[2]),
            BottomListDialogModel(arrStr[3])
        )
        else -> null
    }

    list?.let {
        val fragment = BottomListDialog.newInstance(it)
        fragment.setItemSelectionListener(itemSelectionListener)
        fragment.show(fragmentManger, "dialog")
    }
}

/**
 * Looks the string up through the application context, so the app's default configuration applies
 * rather than any activity's.
 */
fun getStringFromResource(resourceId: Int): String {
    return MireTraApplication.getAppContext().resources.getString(resourceId)
}

/**
 * The country code and the national number are joined with no separator.
 */
fun PhoneNumber.formatKey(): String {
    // nationalNumber is a Long, so any leading zero of the national number is not part of the key.
    return "$countryCode$nationalNumber"
}

/**
 * Uses the application context, so it needs no activity but shows only a short default toast.
 */
fun showGlobalToast(msg: String) {
    Toast.makeText(MireTraApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing when the context is null; otherwise shows the receiver text as a short toast.
 */
fun String.showToastIfContextAvailable(context: Context?) {
    context?.run {
        Toast.makeText(context, this@showToastIfContextAvailable, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Does nothing for a null view; otherwise shows the receiver text as a long Snackbar anchored on
 * that view.
 */
fun String.showSnackbar(view: View?) {
    view?.run {
        Snackbar.make(view, this@showSnackbar, Snackbar.LENGTH_LONG)
            .show()
    }
}

// The same call with the message passed first, as the screens write it.
@JvmName("showSnackbarOn")
fun showSnackbar(message: String, view: View?) = message.showSnackbar(view)

/**
 * Reports the app-level notification switch from NotificationManagerCompat, not the settings of
 * any single channel.
 */
fun areNotificationsEnabled(): Boolean =
    NotificationManagerCompat.from(MireTraApplication.getAppContext()).areNotificationsEnabled()

/**
 * Maps a fragment to its analytics screen. The first matching is-branch wins, and several
 * fragments share a screen: all three profile post and me fragments give MY_PROFILE, and both
 * HomePostDetailFragment and QuestionPublicShareDialog give ALL_COMMENTS. A null or unlisted
 * fragment gives Screen.NA.
 */
fun getAnalyticsScreen(fragment: Fragment?): Screen {
    when (fragment) {
        is OtherUserDetailsFragment -> {
            return Screen.PROFILE
        }
        is UserFragment -> {
            return Screen.USER
        }
        is ClubsContainerFragment -> {
            return Screen.CLUBS
        }
        is WebViewFragment -> {
            return Screen.WEBVIEW
        }
        is PhotoDetailFragment -> {
            return Screen.PHOTO_DETAIL
        }
        is CommentPhotoDetailFragment -> {
            return Screen.COMMENT_PHOTO_DETAIL
        }
        is ConversationFeedFragment -> {
            return Screen.CONVERSATION
        }
        is ClubInfoFragment -> {
            return Screen.CLUB_INFO
        }
        is GroupListFragment -> {
            return Screen.GROUP_LIST
        }
        is GroupFeedFragment, is GroupDetailBS -> {
            return Screen.GROUP
        }
        is EditProfilePictureFragment -> {
            return Screen.PHOTO_CROPPED_EXPERIMENT
        }
        is GetStartedFragment -> {
            return Screen.ONBOARDING_START
        }
        is LoginFragment -> {
            return Screen.ONBOARDING_LOGIN
        }
        is OtpVerifyFragment -> {
            return Screen.ONBOARDING_OTP
        }
        is EnterNameFragment -> {
            return Screen.ONBOARDING_USER_DETAIL
        }
        is TryFirstPromptFragment -> {
            return Screen.ONBOARDING_JOURNAL_SAMPLE
        }
        is SamplePathFragment -> {
            return Screen.JOURNAL_SAMPLES
        }
        is HomeFeedFragment, is HomeContainerFragmentNew -> {
            return Screen.DAILY_FEED
        }
        is InfoFragment -> {
            return Screen.ABOUT_MIRETRA
        }
        is InviteFriendsFragmentNew -> {
            return Screen.INVITE
        }
        is PreviousPathJourneyFragment -> {
            return Screen.PREVIOUS_WEEKS
        }
        is StreakBottomSheetDialog -> {
            return Screen.STREAK_POPUP
        }
        is ExploreFeedFragment, is ExploreContainerFragment -> {
            return Screen.EXPLORE_FEED
        }
        is DorbeDorFragment -> {
            return Screen.DISCOVER_LISTING
        }
        is JoinedClubDetailsFragment -> {
            return Screen.CLUBS
        }
        is ClubsMomentListBottomDialog -> {
            return Screen.CLUBS_SHARE_MORE_DRAWER
        }
        is SettingFragment -> {
            return Screen.SETTINGS
        }
        is UserProfileFragment -> {
            return Screen.EDIT_PROFILE
        }
        is AccountFragment -> {
            return Screen.ACCOUNT_INFO
        }
        is PrivacyFragment -> {
            return Screen.PRIVACY_SETTING
        }
        is UnblockFriendsFragment -> {
            return Screen.BLOCKED_ACCOUNTS
        }
        is AccountDeleteQuestionBottomDialog -> {
            return Screen.DELETE_ACCOUNT_REASON_DRAWER
        }
        is AccountDeleteBottomDialog -> {
            return Screen.DELETE_ACCOUNT_WARNING_POPUP
        }
        is NewUpdateFragment -> {
            return Screen.ACTIVITY
        }
        is FollowRequestFragment -> {
            return Screen.FOLLOW_REQUEST_CARD
        }
        is MeFragment -> {
            return Screen.MY_PROFILE
        }
        is OtherUserDetailsFragment -> {
            return Screen.PROFILE
        }
        is WeeklySummaryFeedFragment -> {
            return Screen.WEEKLY_SUMMARY
        }
        is WeeklySummaryDetailFragment -> {
            return Screen.WEEKLY_PROGRESS
        }
        is BottomEmojiDetailDialog -> {
            return Screen.REACTIONS_DRAWER
        }
        is HomePostDetailFragment -> {
            return Screen.ALL_COMMENTS
        }
        is QuestionPublicShareDialog -> {
            return Screen.ALL_COMMENTS
        }
        is AmbassadorGreetingDialog -> {
            return Screen.AMBASSADOR_GREETING
        }
        is AmbassadorInvitationDialog -> {
            return Screen.AMBASSADOR_INVITATION
        }
        is AmbassadorSettingsFragment -> {
            return Screen.AMBASSADOR_SETTINGS
        }
        is ProfileDailyPostsFragment -> {
            return Screen.MY_PROFILE
        }
        is ProfileClubPostsFragment -> {
            return Screen.MY_PROFILE
        }
        else -> {
            return Screen.NA
        }
    }
}

@JvmName("analyticsScreenOf")
fun Fragment?.getAnalyticsScreen(): Screen = getAnalyticsScreen(this)

/**
 * Badge rule for followers, keyed on member.userId. A null member or profile leaves the item
 * unchanged.
 */
fun applySuperAmbassadorToFollower(item: FollowerItemDTO): FollowerItemDTO {
    val setting = getSuperAmbassadorIds().contains(item.member?.userId.orEmpty())
    if (setting) {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        superAmbassadorConstants?.superAmbassadorImagePath?.let { superAmbassadorImagePath ->
            item.member?.profile?.ambassador = AmbassadorModel(superAmbassadorImagePath)
        }
    }
    return item
}

/**
 * True only when both labels are non-empty. A null streak gives false, because both null-safe
 * reads yield null.
 */
fun hasStreakLabels(streak: ProfileStreak?): Boolean {
    return !streak?.currentStreakLabel.isNullOrEmpty() && !streak?.nextGoalLabel.isNullOrEmpty()
}

/**
 * Serialises with a new Gson each call. Only a null value gives null.
 */
fun toJsonString(value: Any?): String? {
    return value?.let { Gson().toJson(it) }
}

@JvmName("toJsonStringOf")
fun Any?.toJsonString(): String? = toJsonString(this)

/**
 * A lazy value for main-thread use: no locking.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Writes at debug level under the fixed "MireTra" tag.
 */
fun printLog(message: String) {
    android.util.Log.d("MireTra", message)
}

/**
 * Runs the block on the main dispatcher and suspends the caller until it returns its result.
 */
suspend fun <T> withMainContext(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, block)

/**
 * Badge rule for followed users, same as for followers.
 */
fun applySuperAmbassadorToFollowing(item: FollowingItemDTO): FollowingItemDTO {
    val setting = getSuperAmbassadorIds().contains(item.member?.userId.orEmpty())
    if (setting) {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        superAmbassadorConstants?.superAmbassadorImagePath?.let { superAmbassadorImagePath ->
            item.member?.profile?.ambassador = AmbassadorModel(superAmbassadorImagePath)
        }
    }
    return item
}

/**
 * Starts the home activity as a fresh task, which clears all existing activities, and then
 * finishes this one. The current intent's data string is passed on as the new intent's data, so a
 * link that opened this activity reaches home. A null or blank data string is skipped.
 */
fun navigateToHome(activity: Activity?) {
    activity ?: return
    val intent = Intent(activity, HomeNewActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    intent.putExtra(
        "showFirstTimeExplorePopUP",
        true
    )
    val appLinkData = activity.intent?.dataString
    if (!appLinkData.isNullOrBlank()) {
        intent.data = Uri.parse(appLinkData)
    }
    activity.startActivity(intent)
    activity.finish()
}

/**
 * Returns the last fragment in the support manager's list, or null when the list is empty. That
 * list can include dialog fragments.
 */
fun getTopFragment(activity: AppCompatActivity): Fragment? {
    val fragments = activity.supportFragmentManager.fragments
    return if (fragments.isEmpty()) null else fragments.last()
}

/**
 * Finds the adapter row whose id matches the updated content. Only a JournalFilledAdapter row
 * takes the new content and is redrawn. A missing id (-1) or another row type changes nothing, and
 * only the content half of the pair is read.
 */
fun refreshJournalContent(
    containerAdapter: CompositeAdapter,
    it: Pair<ContentActionManager.ContentAction, FilledContentModel<BlankGeneralModel>>
) {
    val position = containerAdapter.findPositionById(it.second.id)
    if (position != -1) {
        val currentItem = containerAdapter.getItemByIndex(position)
        if (currentItem is JournalFilledAdapter) {
            currentItem.contentData = it.second as FilledContentModel<BlankGeneralModel?>
            containerAdapter.notifyItemChanged(position)
        }
    }
}

/**
 * Decides whether the share-question prompt applies. Both remote-config values must exist. An
 * exposed share-post flow returns false, and so does a user matched by the share-post sign-up
 * check. Otherwise the share-question sign-up check decides. Any exception, including the
 * NullPointerException from a null share-question exposure, is logged and gives false.
 */
fun shouldShowShareQuestion(): Boolean {
    val payload = RemoteConfigAccessor.INSTANCE.sharePostJsFlow
    val contentModel = RemoteConfigAccessor.INSTANCE.shareQuestion

    if (payload != null && contentModel != null) {
        try {
            val currentShareJsFlow = payload.exposure

            if (currentShareJsFlow) return false

            // By this point payload.exposure is false, so the check receives false as its first
            // argument. The fixed default timestamp is used when no creation time is stored.
            val setting = isSignedUpAfterDashFormat(
                payload.exposure,
                payload.signed_up_post,
                AppPrefs.getLong("user_creation_timestamp", 1457527137000L)
            )

            if (setting) return false

            if (isSignedUpAfterDashFormat(
                    contentModel.exposure!!,
                    contentModel.signed_up_post,
                    AppPrefs.getLong("user_creation_timestamp", 1457527137000L)
                )
            ) {
                return true
            }
        } catch (ex: Exception) {
            DebugLog.logException(ex)
        }
    }

    return false
}

/**
 * Returns without showing anything when there is no journal response.
 */
fun showSharePrompt(fragmentManger: FragmentManager, response: PostJournalResponse?) {
    val sharePromptBottomSheet = SharePromptBottomSheetDialog.newInstance(response ?: return)
    sharePromptBottomSheet.show(
        fragmentManger,
        "SharePromptBottomSheetDialog"
    )
}

/**
 * Badge rule for discover items, keyed on the item's userId. A null profile leaves the item
 * unchanged.
 */
fun applySuperAmbassadorToDiscoverItem(it: DorbeDorModel.DiscoverItem): DorbeDorModel.DiscoverItem {
    val setting = getSuperAmbassadorIds().contains(it.userId)
    if (setting) {
        val superAmbassadorConstants = RemoteConfigManager.superAmbassadorConstants
        superAmbassadorConstants?.superAmbassadorImagePath?.let { superAmbassadorImagePath ->
            it.profile?.ambassador = AmbassadorModel(superAmbassadorImagePath)
        }
    }
    return it
}

/**
 * Builds and tracks the long-press emoji event. A null clubId becomes "na", which makes the
 * template title "na" and the type "Daily". Any other club id gives the template title (or "na")
 * and the type "Clubs". The ids of emojis with a count above zero are sent as a JSON array.
 */
fun sendLongPressEvent(
    contentModel: FilledContentModel<BlankGeneralModel>,
    emojis: List<EmojiData>,
    currentDayTheme: String,
    screen: Screen
) {
    val clubId = contentModel.clubId ?: "na"
    val templateTitle =
        when (clubId) {
            "na" -> "na"
            else -> contentModel.template.title ?: "na"
        }
    val clubIdOrDaily = when (clubId) {
        "na" -> "Daily"
        else -> "Clubs"
    }
    val weekDay = getWeekdayFromDate(
        extractDatePart(contentModel.template.id)
    )
    val datePart = extractDatePart(
        contentModel.template.id
    )
    val selectedEmojis = emojis.filter { it.count > 0 }.map { it.id }
    val creatorId = contentModel.answeredBy.userId

    val emojiUnclickedEvent =
        EmojiUnclickedIntentShownAE(
            toJsonString(selectedEmojis) ?: "na",
            screen.screenName,
            templateTitle,
            clubId,
            creatorId,
            clubIdOrDaily,
            weekDay.value.replaceFirstChar { it.uppercase(Locale.ROOT) },
            currentDayTheme,
            isSameDayAsToday(datePart),
            contentModel.id,
            contentModel.answeredBy.relationship?.label ?: "na",
            "long press"
        )

    emojiUnclickedEvent.track()
}

/**
 * Tracks a share-question click. Its date part, weekday and same-day flag all come from the item's
 * id, and the type is always "Daily".
 */
fun sendDailyThemeEvent(
    item: BlankGeneralModel,
    userShared: Boolean,
    theme: String
) {
    val datePart = extractDatePart(item.id)
    val weekDay = getWeekdayFromDate(datePart)
    val questionClickedEvent = ShareQuestionClickedAE(
        isSameDayAsToday(datePart),
        userShared,
        theme,
        weekDay.value,
        "Daily"
    )
    questionClickedEvent.track()
}

fun Context.getDrawableCompat(drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableId)
}

fun Context.getFontCompat(fontId: Int): Typeface? {
    return ResourcesCompat.getFont(this, fontId)
}

/**
 * Tracks an emoji event for one post. Only the literal "na" gives "Daily"; any other clubId,
 * including null, is reported as "Clubs". Selected emojis are those with a count above zero, sent
 * as a JSON array. The viewer id comes from AppUtils and the creator id from the post author.
 */
fun sendDailyEmojiEvent(
    model: FilledContentModel<BlankGeneralModel>,
    emojis: List<EmojiData>,
    method: String,
    weekDay: WeekDay,
    currentDayTheme: String,
    clubId: String?,
    elementName: String?,
    screen: String
) {
    val clubIdOrDaily = if (clubId == "na") "Daily" else "Clubs"
    val datePart = extractDatePart(model.template.id)
    val selectedEmojis = emojis.filter { it.count > 0 }.map { it.id }
    val userId = AppUtils.getUserId()
    val creatorId = model.answeredBy.userId

    val emojiUnclickedEvent =
        EmojiUnclickedEvent(
            userId,
            creatorId,
            toJsonString(selectedEmojis) ?: "na",
            screen,
            elementName,
            clubId,
            creatorId,
            clubIdOrDaily,
            weekDay.value.replaceFirstChar { it.uppercase(Locale.ROOT) },
            currentDayTheme,
            isSameDayAsToday(datePart),
            model.id,
            model.answeredBy.relationship?.label ?: "na",
            method
        )

    emojiUnclickedEvent.track()
}

/**
 * Tracks a post-detail event for feed content. The weekday and same-day flag come from the
 * template id's date part. A null comment count is sent as 0. City and country each use the passed
 * location first and fall back to the author's profile location, field by field.
 */
fun sendFilledContentAnalytics(
    screen: String,
    contentModel: FilledContentModel<BlankGeneralModel>,
    location: UserLocationModel? = null
) {
    val id = contentModel.id
    val weekDay = getWeekdayFromDate(extractDatePart(contentModel.template.id))
    val isCurrentDay = isSameDayAsToday(extractDatePart(contentModel.template.id))
    val postEndTimeDaily = PostDetailClickedEvent(
        id,
        weekDay,
        isCurrentDay,
        screen,
        contentModel.commentsCount ?: 0,
        contentModel.answeredBy.profile.profileImageURL.isNotEmpty(),
        contentModel.isViewMoreShown,
        location?.cityName
            ?: contentModel.answeredBy.profile.location?.cityName,
        location?.countryFullName
            ?: contentModel.answeredBy.profile.location?.countryFullName
    )
    postEndTimeDaily.track()
}

/**
 * Sunday is 0 and Monday to Saturday are 1 to 6. Any other string, including upper-case names,
 * also gives 0.
 */
fun getDayOfWeekIndex(dayString: String): Int {
    return when (dayString) {
        "mon" -> 1
        "tue" -> 2
        "wed" -> 3
        "thu" -> 4
        "fri" -> 5
        "sat" -> 6
        "sun" -> 0
        else -> 0
    }
}

/**
 * Parses the id as "yyyy-MM-dd" and maps its day to a WeekDay. A null parse result or any thrown
 * exception, which is logged, gives WeekDay.NA.
 */
fun getWeekdayFromDate(id: String): WeekDay {
    try {
        val date = DateUtils.parseDate(id, "yyyy-MM-dd")
        if (date != null) {
            // The day name is formatted in English to match the abbreviations mapped below. Any
            // other name gives WeekDay.NA.
            val dayName = SimpleDateFormat("EEE", Locale.ENGLISH).format(date).lowercase(Locale.ROOT)
            return when (dayName) {
                "fri" -> WeekDay.FRI
                "mon" -> WeekDay.MON
                "sat" -> WeekDay.SAT
                "sun" -> WeekDay.SUN
                "thu" -> WeekDay.THU
                "tue" -> WeekDay.TUE
                "wed" -> WeekDay.WED
                else -> WeekDay.NA
            }
        }
    } catch (ex: Exception) {
        DebugLog.logException(ex)
    }
    return WeekDay.NA
}

/**
 * Tracks a post-detail event right after a journal entry is added. The answer id and the journal
 * id's date part are used, comment count, profile-image and view-more values are fixed at 0, false
 * and false, and the location falls back to the comment event data.
 */
fun sendJournalAnalytics(
    screen: String,
    contentModel: JournalAddResponseModel,
    location: UserLocationModel? = null
) {
    val id = contentModel.answerId
    val weekDay = getWeekdayFromDate(extractDatePart(contentModel.journalId))
    val isCurrentDay = isSameDayAsToday(extractDatePart(contentModel.journalId))
    val postEndTimeDaily = PostDetailClickedEvent(
        id,
        weekDay,
        isCurrentDay,
        screen,
        0,
        false,
        false,
        location?.cityName ?: contentModel.commentEventData?.postAuthorLocationDetail?.cityName,
        location?.countryFullName
            ?: contentModel.commentEventData?.postAuthorLocationDetail?.countryFullName
    )
    postEndTimeDaily.track()
}

/**
 * Like sendFilledContentAnalytics, but city and country come only from the passed location, so a
 * null location sends nulls with no fallback to the author.
 */
fun sendContentAnalyticsWithLocation(
    screen: String,
    contentModel: FilledContentModel<BlankGeneralModel>,
    location: UserLocationModel?
) {
    val postEndTimeDaily = PostDetailClickedEvent(
        contentModel.id,
        getWeekdayFromDate(extractDatePart(contentModel.template.id)),
        isSameDayAsToday(extractDatePart(contentModel.template.id)),
        screen,
        contentModel.commentsCount ?: 0,
        contentModel.answeredBy.profile.profileImageURL.isNotEmpty(),
        contentModel.isViewMoreShown,
        location?.cityName,
        location?.countryFullName
    )
    postEndTimeDaily.track()
}

/**
 * Returns the stored id set that every badge helper checks membership against.
 */
fun getSuperAmbassadorIds(): HashSet<String> {
    return AppPrefs.superAmbassadorsMap
}

/**
 * The !! throws when the system returns no input method service. SHOW_FORCED asks for the keyboard
 * even without an explicit user request.
 */
fun showKeyboard(
    view: View,
    context: Context
) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm!!.showSoftInput(
        view,
        InputMethodManager.SHOW_FORCED
    )
}

// Widens every "____" blank to blanksCount underscores, underlines each full-length blank
// and then swaps the underscores for non-breaking spaces.
fun String.underlineBlanks(blanksCount: Int = 8): SpannableString {
    val blanksReserved = "_".repeat(blanksCount)
    val temp = this.replace("____", blanksReserved)
    val spanList: ArrayList<SpanRange> = ArrayList()
    val replacedBy = "\u00a0".repeat(blanksCount)
    var i = 0
    while (i < temp.length) {
        val char = temp[i]
        if (char == '_') {
            val item = SpanRange()
            item.start = i
            var end = -1
            var j = i
            // end is set only at the moment the run reaches exactly blanksCount, so a shorter run
            // gets no span and a longer run is underlined only over its first blanksCount
            // characters.
            while (j < temp.length && temp[j] == '_') {
                j++
                if (j - i == blanksCount) {
                    end = j
                }
            }
            if (end > 0) {
                item.end = end
                item.setStyle(UnderlineSpan())
                spanList.add(item)
            }
            // Jumps past the run; the i++ below then skips the character that ended it, which is
            // not an underscore.
            i = j
        }
        i++
    }
    // Each blanksCount-long group is swapped for the same number of non-breaking spaces, so the
    // span offsets found above still match the final text.
    val finalText = temp.replace(blanksReserved, replacedBy)
    val spannableString = SpannableString(finalText)
    if (spanList.size > 0) {
        spanList.forEach {
            spannableString.setSpan(QuestionUnderlineSpan(), it.start, it.end, 0)
        }
    }
    return spannableString
}

/**
 * Needs both the activity and the manager, or nothing is shown. The selection callback always
 * dismisses the sheet, and opens club details for the chosen id unless the user closed the sheet.
 */
fun showCategoryClubsDialog(
    clubs: List<DiscoveryItemData>?,
    discoveredClubModel: DiscoveryItemData,
    totalNumberOfClubs: Int?,
    fragmentActivity: Activity?,
    fragmentManger: FragmentManager?
) {
    fragmentActivity?.let { activity ->
        fragmentManger?.let { manager ->
            CategoryClubsListBottomSheetDialog.newInstance(
                clubs,
                discoveredClubModel,
                totalNumberOfClubs
            ) { clubId, categoryClubsListBottomSheetDialog, isClose ->
                categoryClubsListBottomSheetDialog.dismiss()
                if (!isClose)
                    openContainer(
                        activity,
                        "clubDetails",
                        ClubDetailsFragment.createArguments(
                            clubId
                        )
                    )
            }.show(manager, CategoryClubsListBottomSheetDialog.getTag())
        }
    }
}

/**
 * Builds the letter container arguments and opens them through openContainer on this fragment's
 * activity. A fragment that is no longer attached has a null activity, so nothing opens.
 */
fun Fragment.sendLetterContainer(
    postId: String?,
    screen: String?,
    isFromNotification: Boolean,
    templateId: String?,
    sectionID: String,
    sectionTitle: String,
    subSectionID: String,
    trigger: String?
) {
    val args =
        LetterContainerFragment.newInstance(
            postId,
            templateId,
            sectionID,
            sectionTitle,
            screen,
            isFromNotification,
            isFromNotification,
            subSectionID,
            trigger
        )
    openContainer(
        activity,
        "letterContainerView",
        args
    )
}

/**
 * Fixed experiment data used when no remote experiment data is available.
 */
fun getOfflineAbExperimentData() = ABExperimentDataModel(
    "Json",
    "OfflineJson",
    "default"
)

/**
 * Compares only weekdays, so two dates seven days apart count as the same day, and two unparsable
 * ids both give NA and also compare equal.
 */
fun isSameDayAsToday(id: String): Boolean {
    val day = getWeekdayFromDate(
        id
    )
    val todayWeekDay = getWeekdayFromDate(
        DateUtils.today()
    )
    return day == todayWeekDay
}

/**
 * True only when the remote flag daily_club_post_new_render is set and the user passes the sign-up
 * check against signed_up_post. A missing creation time falls back to the fixed default timestamp.
 */
fun isDailyJalnoRaNewRenderEnabled(): Boolean {
    val externalInviteShareTextsV2Data = RemoteConfigManager.externalInviteTexts

    val userCreatedAt =
        AppPrefs.getLong(
            "user_creation_timestamp",
            1457527137000L
        )
    val enableNew = isSignedUpAfter(
        true,
        externalInviteShareTextsV2Data.signed_up_post ?: "",
        userCreatedAt
    )
    return externalInviteShareTextsV2Data.daily_club_post_new_render && enableNew
}

/**
 * Shows the ambassador-only club sheet when all three arguments are present. Its button first
 * dismisses the sheet. A FIND_FRIENDS action opens the invite screen, and the cast throws
 * ClassCastException unless the activity is an LWBaseActivity. Any other action opens the action's
 * url in a web view dialog, or an empty url when none is set.
 */
fun showLockedClubDialog(
    clubInfo: LockedClubInfo?,
    fragmentActivity: Activity?,
    fragmentManger: FragmentManager?
) {
    if (clubInfo != null && fragmentActivity != null && fragmentManger != null) {
        AmbassadorOnlyClubBottomDialog.newInstance(clubInfo) {
            it.dismiss()
            if (clubInfo.cta1?.type == "FIND_FRIENDS") {
                (fragmentActivity as LWBaseActivity).openInviteScreen(
                    fragmentManger,
                    InviteScreenType.INVITE_FRIENDS
                )
            } else {
                val url = clubInfo.cta1?.url ?: ""
                LWMasterDialogFragment.showFragmentAsDialog(fragmentManger, WebViewFragment.newInstance(url, false, true))
            }
        }.show(fragmentManger, AmbassadorOnlyClubBottomDialog.getTag())
    }
}

/**
 * Parses the status id as "yyyy-MM-dd" in the default locale and time zone, giving local midnight
 * in milliseconds. The !! throws when the id is null, and parse throws ParseException for text it
 * cannot read.
 */
fun WeekStatus.getWeekStartMillis(): Long =
    id?.let { SimpleDateFormat("yyyy-MM-dd").parse(it)?.time }!!

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Returns the name of the newest back-stack entry. That name can be null when the entry was added
 * without one, and an empty back stack gives an empty string.
 */
fun getTopFragmentTag(activity: AppCompatActivity): String? {
    val fragmentManager: FragmentManager = activity.supportFragmentManager
    return if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
    } else ""
}

/**
 * Only changes a non-null streak when the new streak UI applies. Design "render_1" selects
 * animation type 0 and every other design type 1. The text is built from the count: 0 gives "0", 1
 * gives "1 Day Streak", and 3 gives "3 Days Streak".
 */
fun updateStreakModelForNewDesign(streak: ProfileStreak?) {
    Log.d("tag", "updateModelForNewStreakDesignAB() called")
    if (streak != null && isNewStreakUiEnabled()) {
        Log.d("tag", "updateModelForNewStreakDesignAB: enableNewStreakUI = true")
        streak.enableNewStreakUI = true
        streak.lottieType =
            if (RemoteConfigManager.getStreakDesign()?.design == "render_1")
                0
            else
                1

        streak.currentStreakText = when (streak.currentStreak) {
            0 -> streak.currentStreak.toString()
            1 -> "${streak.currentStreak} Day Streak"
            else -> "${streak.currentStreak} Days Streak"
        }
    }
}

/**
 * A missing streak design gives false. Otherwise the sign-up check runs with true for every design
 * except "existing". Any exception is logged and gives false.
 */
fun isNewStreakUiEnabled(): Boolean {
    val sameDayStreakDesignModel = RemoteConfigManager.getStreakDesign() ?: return false
    return try {
        val userCreatedAt =
            AppPrefs.getLong(
                "user_creation_timestamp",
                1457527137000L
            )

        isSignedUpAfter(
            RemoteConfigManager.getStreakDesign()?.design != "existing",
            sameDayStreakDesignModel.signedUpSince,
            userCreatedAt
        )
    } catch (ex: Exception) {
        DebugLog.logException(ex)
        false
    }
}

/**
 * Hides the coachmark once the wait has passed: with daysToWait 3, an account created two days ago
 * passes to the daily check, while one created five days ago gets false. The daily check shows it
 * unless the stored shown-date equals today.
 */
fun shouldShowFollowCoachmark(): Boolean {
    val userCreatedAt =
        AppPrefs.getLong(
            "user_creation_timestamp",
            1457527137000L
        )
    val daysToWait = RemoteConfigManager.followNudgeDaysCount
    val calendar = Calendar.getInstance()
    calendar.time = Date(userCreatedAt)
    calendar.add(Calendar.DATE, daysToWait)
    if (calendar.time.before(Date())) {
        return false
    }
    return AppPrefs.getString("is_follow_coachmark_shown_for_today", "") != DateUtils.today()
}

/**
 * Saves the preference first and then tracks the DM toggle property with the new value.
 */
fun setDmEnabled(enable: Boolean) {
    AppPrefs.isDmEnabled = enable
    ProfileProperties.DmToggleProperties(enable).track()
}

/**
 * Copies new emoji data into the row with the same id and redraws it. The row must be a
 * JournalFilledAdapter, or the cast throws ClassCastException. A missing id changes nothing.
 */
fun updateJournalEmojis(
    it: Pair<String, FilledContentModel<BlankGeneralModel>>,
    containerAdapter: CompositeAdapter
) {
    val newEmojiType = it.first
    val position = containerAdapter.findPositionById(it.second.id)
    if (position != -1) {
        val currentEmojiType = containerAdapter.getItemByIndex(position) as JournalFilledAdapter
        // The key is the update-prevention tag of the screen that changed the emojis: content is
        // redrawn only when it differs from this row's event tag. The new emoji list is copied in.
        if (newEmojiType != currentEmojiType.eventTag) {
            currentEmojiType.contentData?.emoji = it.second.emoji?.toMutableList()
            containerAdapter.notifyItemChanged(position)
        }
    }
}

/**
 * Empties the emoji list of the matching row, redraws it and returns the row, or null when no row
 * has that id. The row must be a JournalFilledAdapter with non-null content, or the cast or the !!
 * throws.
 */
fun clearJournalEmojis(
    updatePreventionTag: String,
    feedId: String,
    containerAdapter: CompositeAdapter
): JournalFilledAdapter? {
    val position = containerAdapter.findPositionById(feedId)
    if (position != -1) {
        val currentEmojiType = containerAdapter.getItemByIndex(position) as JournalFilledAdapter
        val contentData = currentEmojiType.contentData!!
        contentData.emoji = ArrayList()
        currentEmojiType.contentData = contentData
        containerAdapter.notifyItemChanged(position)
        return currentEmojiType
    }
    return null
}

/**
 * Subscribes to the source as soon as this is called and turns its first item into a Single. A
 * ReplaySubject keeps that item for subscribers who come later.
 */
@SuppressLint("CheckResult")
fun <M : Any> Observable<M>.toObservableSingle(): Single<M> {
    val subject = ReplaySubject.create<M>()
    this.subscribeWith(object : DisposableObserver<M>() {
        // The error is passed on as a new RuntimeException built only from the message, so the
        // original exception's type and stack are not kept. The onComplete that follows has no
        // effect once the subject has failed.
        override fun onError(e: Throwable) {
            subject.onError(RuntimeException(e.message))
            subject.onComplete()
        }

        override fun onNext(t: M) {
            // Completing right after the first item makes the Single emit that item. Items that
            // arrive later reach a finished subject and are dropped.
            subject.onNext(t)
            subject.onComplete()
        }

        override fun onComplete() {
            DebugLog.logDebug("asObservableSingle", "Complete")
            // A source that completes without items leaves the subject empty, and
            // Single.fromObservable then signals NoSuchElementException.
            subject.onComplete()
        }
    })
    return Single.fromObservable(subject)
}

/**
 * Opens another user's profile in a container screen, passing the user id, the event data as JSON
 * and the source screen. Tapping one's own id logs a message and opens nothing. sendFromClubs is
 * true, so inside a container activity a new ContainerActivity starts instead of a fragment being
 * added.
 */
fun openOtherUserProfile(
    userId: String,
    activity: FragmentActivity,
    eventData: EventDto
) {
    val otherUserArgs = Bundle().apply {
        putString(
            "OTHERUSERID",
            userId
        )
        putString(
            "argEventData",
            toJsonString(eventData)
        )
    }
    if (userId == AppUtils.getUserId()) {
        "Clicked own profile".logMessage()
        return
    }
    otherUserArgs.putSerializable("argNavigatedFromScreen", eventData.screen)
    OtherUserDetailsFragment.createArguments(eventData)
    openContainer(
        activity,
        "show_other_user_profile",
        otherUserArgs,
        true
    )
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Lower-cases with the device locale and replaces only spaces, so "Daily Feed" becomes
 * "daily_feed" while tabs and hyphens stay as they are.
 */
fun toSnakeCase(s: String): String {
    return s.lowercase(Locale.getDefault()).replace(" ", "_")
}

@JvmName("snakeCased")
fun String.toSnakeCase(): String = toSnakeCase(this)

/**
 * Opens the screen named by fragmentTag, passing args to it. A null activity does nothing.
 * replaceOld starts a ContainerToolbarActivity before any other check. In a ContainerActivity or
 * ContainerToolbarActivity, sendFromClubs starts a new ContainerActivity; otherwise the fragment
 * from FragmentFactory is added into R.id.homeViewPager of the current activity. From any other
 * activity a new ContainerActivity starts, and only the HomeNewActivity path carries the
 * animation.
 */
fun openContainer(
    activity: Activity?,
    fragmentTag: String,
    args: Bundle? = null,
    sendFromClubs: Boolean? = false,
    replaceOld: Boolean? = false,
    startFromClubs: Boolean = true,
    animation: SlideDirection? = null,
) {
    if (activity == null) return
    if (replaceOld == true) {
        val intent = Intent(activity, ContainerToolbarActivity::class.java)
        intent.putExtra("tag", fragmentTag)
        intent.putExtra("args", args)
        activity.startActivity(intent)
        return
    }

    if ((activity is ContainerActivity) || (activity is ContainerToolbarActivity)) {
        if (sendFromClubs == true) {
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra("tag", fragmentTag)
            intent.putExtra("args", args)
            animation?.let {
                intent.putExtra("animation", animation)
                // Assigning flags replaces any flags set earlier, and suppresses the system
                // transition so the passed slide animation can be used instead.
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            activity.startActivity(intent)
        } else {
            // The cast needs a FragmentActivity, and the current layout must contain
            // R.id.homeViewPager for the fragment to be added.
            LWBaseActivity.addFragment(
                activity as FragmentActivity,
                R.id.homeViewPager,
                FragmentFactory.createFragment(fragmentTag, args),
                fragmentTag,
                true,
                animation
            )
        }
    } else {
        if (activity is HomeNewActivity) {
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra("tag", fragmentTag)
            intent.putExtra("args", args)
            animation?.let {
                intent.putExtra("animation", animation)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra("tag", fragmentTag)
            intent.putExtra("args", args)
            activity.startActivity(intent)
        }
    }
}

/**
 * openContainer with its defaults, called on the activity that opens the screen.
 */
fun Activity?.openContainerWithDefaults(
    fragmentTag: String,
    args: Bundle? = null,
    sendFromClubs: Boolean? = false,
    replaceOld: Boolean? = false,
    slideDirection: SlideDirection? = null,
) = openContainer(this, fragmentTag, args, sendFromClubs, replaceOld, animation = slideDirection)

// The same call on the activity that opens the screen, as most screens write it.
fun Activity?.openContainer(fragmentTag: String, args: Bundle? = null, sendFromClubs: Boolean? = false) =
    openContainer(this, fragmentTag, args, sendFromClubs)

// The same call with the activity passed first, as some screens write it.
@JvmName("openContainerWithDefaultsFor")
fun openContainerWithDefaults(activity: Activity?, fragType: String, payload: Bundle? = null, sendFromClubs: Boolean? = false) =
    openContainer(activity, fragType, payload, sendFromClubs)

/**
 * Replaces every "#username" with the stored first name. A missing name uses the default passed to
 * getString.
 */
fun replaceUserNameHash(inputString: String): String {
    val fName = AppPrefs.getString("USER_FNAME", "")
    return inputString.replace("#username", fName)
}

@JvmName("userNameHashReplaced")
fun String.replaceUserNameHash(): String = replaceUserNameHash(this)

/**
 * A null disposable is ignored; otherwise it is added so disposing the container also disposes it.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable?) {
    disposable ?: return
    this.add(disposable)
}

// The same call with the container passed first, as the view models write it.
@JvmName("addDisposableTo")
fun addDisposable(compositeDisposable: CompositeDisposable, disposable: Disposable?) = compositeDisposable.addDisposable(disposable)

/**
 * getDimension returns a float in pixels, and toInt truncates it, so 10.7 px becomes 10.
 */
fun getDimensionPixels(context: Context, dimenId: Int): Int {
    return context.resources.getDimension(dimenId).toInt()
}

@JvmName("dimensionPixelsOf")
fun Context.getDimensionPixels(dimenId: Int): Int = getDimensionPixels(this, dimenId)

/**
 * Returning true marks every touch as handled.
 */
private fun consumeTouch(view: View, event: MotionEvent): Boolean = true

/**
 * Makes the view enabled and clickable and sets a listener that consumes every touch. The view's
 * own touch and click handling then never run, and the touch is not passed on to the views behind
 * it. A null view is ignored.
 */
fun setupConsumingClicks(view: View?) {
    view ?: return
    view.isClickable = true
    view.isEnabled = true
    //consume touch event
    view.setOnTouchListener { touchedView, event ->
        consumeTouch(touchedView, event)
    }
}

/**
 * Picks the audience from the stored share preferences in priority order: birthday, then group,
 * then private recipient, then public question. When none of those four values is set, DEFAULT is
 * returned.
 */
fun getAudienceType(): AudienceTypes.Audience {
    val questionId = AppPrefs.getString("fbqsid")
    val groupId = AppPrefs.getString("fgqgid")
    val targetRecipientId = AppPrefs.getString("fbqrecid")
    return when {
        AppPrefs.getString("fbqbuserid").isNotEmpty() -> {
            AudienceTypes.Audience.BIRTHDAY
        }
        groupId.isNotEmpty() -> {
            AudienceTypes.Audience.GROUP
        }
        targetRecipientId.isNotEmpty() -> {
            AudienceTypes.Audience.PRIVATE
        }
        questionId.isNotEmpty() -> {
            AudienceTypes.Audience.PUBLIC
        }
        else -> {
            AudienceTypes.Audience.DEFAULT
        }
    }
}

/**
 * Sizes the dialog to a percentage of the whole display width, taken from system resources rather
 * than the window. For example, 1080 pixels at 90 gives 972. The height wraps its content. Before
 * the dialog exists, dialog is null and nothing changes.
 */
fun DialogFragment.setDialogWidthPercent(widthPercent: Int) {
    //get the full display width
    val displayMetrics = Resources.getSystem().displayMetrics
    //calculate the percent on full width.
    val dialogWidth =
        Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * (widthPercent.toFloat() / 100)
    dialog?.window?.setLayout(dialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * Takes the first character of every space-separated word without changing its case, so "foo bar"
 * gives "fb".
 */
fun getInitials(userName: String): String {
    val firstLetters = StringBuilder()

    for (initial in userName.split(" ").toTypedArray()) {
        // Leading, trailing or repeated spaces leave empty parts
        if (initial.isNotEmpty()) {
            firstLetters.append(initial[0])
        }
    }

    return firstLetters.toString()
}

/**
 * Maps a content type string to its ContentType; an unknown string falls back to BLANKS_GENERAL.
 */
fun parseQuestionType(type: String): ContentType {
    return when (type) {
        "question_general" -> ContentType.QUESTION_GENERAL
        "question_word" -> ContentType.QUESTION_WORD
        "blanks_list" -> ContentType.BLANKS_LIST
        "image_general" -> ContentType.IMAGE_GENERAL
        "blanks_quote" -> ContentType.BLANKS_QUOTE
        "blanks_general" -> ContentType.BLANKS_GENERAL
        else -> {
            ContentType.BLANKS_GENERAL
        }
    }
}

/**
 * Returns the part after the first colon, so "abc:def:ghi" gives "def". An id with no colon is
 * returned whole.
 */
fun extractDatePart(strDate: String): String {
    return if (strDate.contains(":")) {
        strDate.split(":")[1]
    } else {
        strDate
    }
}

/**
 * Like applyTagSpans, but also rejects ranges with a negative location or length. The expandable
 * trim, which uses the DTO's minimum line count as all three line limits, is skipped when trimming
 * is disabled.
 */
fun applyCommentTags(
    commentTagHandlingDto: CommentTagHandlingDto
) {
    val text = commentTagHandlingDto.text ?: return
    val ssb = SpannableStringBuilder(text)
    val tagList = commentTagHandlingDto.tags
    if (tagList != null) {
        for (tags in tagList) {
            if (tags.range != null && tags.userId != null && tags.range.location >= 0 && tags.range.length >= 0 && tags.range.location + tags.range.length <= text.length) {
                ssb.setSpan(
                    TaggedClickableSpan(
                        tags.userId,
                        commentTagHandlingDto.fTag
                    ), tags.range.location, tags.range.location + tags.range.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    commentTagHandlingDto.textview.text = ssb
    if (!commentTagHandlingDto.isCommentContentTrimDisabled) {
        AppUtils.setExpandableText(
            commentTagHandlingDto.textview,
            ssb,
            commentTagHandlingDto.minLineCountBeforeTrim,
            "View More",
            true,
            true,
            null,
            commentTagHandlingDto.minLineCountBeforeTrim,
            commentTagHandlingDto.minLineCountBeforeTrim
        )
    }
}

// Logging is turned off; the call sites are kept.
fun String.logMessage() {
}

@JvmName("logMessageOf")
fun logMessage(message: String) = message.logMessage()

/**
 * Flattens every category's interests into a map keyed by interest id. When two entries share an
 * id, the later one wins.
 */
fun buildUserInterestMap(): HashMap<Int, UserInterestModel> {
    val result = HashMap<Int, UserInterestModel>()
    DevicePref.getUserInterestWithCategoryModel()
        .map { it.interest }
        .flatten()
        .forEach { model -> result[model.id] = model }
    return result
}

/**
 * Looks each id up in a freshly built map, keeping the input order and any repeated ids. Ids with
 * no stored interest are dropped.
 */
fun getUserInterests(
    interestList: List<Int>
): List<UserInterestModel> {
    if (interestList.isEmpty()) return emptyList()
    val interestMap = buildUserInterestMap()
    return interestList.map { interestMap[it] }.filterNotNull()
}

/**
 * Returns the first stored recommendation for the user, or null when none exists or it is marked
 * locked.
 */
fun getRecommendationForUser(userId: String): RecommendationsModel? {
    val recommendation = AppPrefs.dailyRecommendationsList.firstOrNull { it.userId == userId }
    // Locked recommendations are not handed out
    return if (recommendation?.lockedStatus?.isLocked == true) null else recommendation
}

/**
 * Parses every "recommendation" entry into a RecommendationsModel and stores the list and the lock
 * status. Other entry types are skipped. A null result or data leaves the stored values unchanged.
 */
suspend fun saveDailyRecommendations(response: DailyRecommendationsResponse?) {
    val result = response?.result
    if (result?.data != null) {
        val recommendations: MutableList<RecommendationsModel> = ArrayList()
        for (data in result.data) {
            if (data.type == "recommendation") {
                val model = try {
                    val type = object : TypeToken<RecommendationsModel>() {}.type
                    Gson().fromJson<RecommendationsModel>(data.data, type)
                } catch (e: Exception) {
                    repeat(5) {
                        "Parsing failed".logMessage()
                    }
                    // One bad entry throws and aborts the whole save, so the stored list and lock
                    // status keep their old values.
                    throw RuntimeException("Parsing failed!! Type of data = " + data.type, e)
                }
                recommendations.add(model)
            }
        }
        // The new list fully replaces the stored one, so recommendations missing from this
        // response are dropped.
        AppPrefs.dailyRecommendationsList = recommendations
        AppPrefs.dailyRecommendationsLockStatus = result.lockedStatus
    }
}

/**
 * Shows a short toast with this context.
 */
fun Context.showToastShort(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
