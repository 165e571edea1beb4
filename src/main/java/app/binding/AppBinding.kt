package app.binding

import analytics4.UserProfileClickedEvent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AnsweredByAdapter
import app.adapters.HeaderTabAdapter
import app.club.ui.AnsweredByPreviewAdapter
import app.dispatch.EventBus
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.profile.items.FollowersAdapter
import com.airbnb.lottie.LottieAnimationView
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO
import com.miretra.android.appdata.dto.response.ShortBio
import com.miretra.android.appdata.dto.response.daily.AnsweredByFriends
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.ProfileShared
import com.miretra.android.appdata.dto.response.group.GroupItem
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.conversations.adapters.MembersPhotoListAdapter
import com.miretra.android.flow.conversations.model.Members
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.Header
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import app.adapters.WeeklySummaryRow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.response.daily.FilledContentWeeklyModel
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcore.model.FeedData

/*
 * Binding adapters the generated binding classes call (the file class AppBindingKt). Each takes
 * the bound view first and the values of the layout expressions after it.
 */

/** Event code of a tap on a user: the screen that owns the event tag opens that user's profile. */
private const val PROFILE_CLICK = 1153

private fun View.dpPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * A template's blanks ("____", any run of four or more underscores) filled in order with the
 * answers "answer_0", "answer_1", ...; without a template the answers are joined in key order.
 */
fun fillTemplate(template: String?, answers: Map<String, String>?): String {
    if (template == null) return answers?.toSortedMap()?.values?.joinToString(" ") ?: ""
    var index = 0
    return Regex("_{4,}").replace(template) { blank ->
        answers?.get("answer_" + index++) ?: blank.value
    }
}

/** The filled template as text (the share cards flatten it); the tag arguments are unused when null. */
fun buildAnswerSpans(answers: Map<String, String>, template: String?, taggedUsers: Map<String, String>?, viewMore: Boolean, tag: String): CharSequence =
    fillTemplate(template, answers)

fun setVisibleOrGone(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setTextOrHide(view: TextView, text: String?) {
    view.text = text
    setVisibleOrGone(view, !text.isNullOrEmpty())
}

private fun View.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

fun setAllMargins(view: View, margin: Float) =
    view.updateMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())

fun setTopMargin(view: View, margin: Float) = view.updateMargins(top = margin.toInt())

fun setStartMargin(view: View, margin: Float) = view.updateMargins(start = margin.toInt())

fun setEndMargin(view: View, margin: Float) = view.updateMargins(end = margin.toInt())

fun setUniformPadding(view: View, paddingDp: Int) {
    val padding = view.dpPx(paddingDp)
    view.setPadding(padding, padding, padding, padding)
}

/** Widens the tappable area of a small icon by padding it, in dp. */
fun setTouchPadding(view: View, startDp: Int, topDp: Int, endDp: Int, bottomDp: Int) {
    view.setPaddingRelative(view.dpPx(startDp), view.dpPx(topDp), view.dpPx(endDp), view.dpPx(bottomDp))
}

fun setBgColor(view: View, color: String?) {
    if (color.isNullOrEmpty()) return
    runCatching { Color.parseColor(color) }.onSuccess { view.setBackgroundColor(it) }
}

fun applyBackground(view: View, color: String?) = setBgColor(view, color)

private fun initialsOf(name: String?): String =
    name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.substring(0, 1).uppercase() }

fun setUserInitials(view: TextView, profile: UserProfileModel?) {
    view.text = profile?.initials
}

fun setUserInitials2(view: TextView, profile: UserProfileModel?) = setUserInitials(view, profile)

fun setInitials(view: TextView, profile: UserProfileModel?) = setUserInitials(view, profile)

fun setInitials(view: TextView, name: String?) {
    view.text = initialsOf(name)
}

fun setSharedProfileInitials(view: TextView, profile: ProfileShared?) {
    view.text = profile?.initials
}

fun setUserFullName(view: TextView, profile: UserProfileModel?) {
    view.text = profile?.fullName
}

fun setProfileFullName(view: TextView, profile: UserProfileModel?) = setUserFullName(view, profile)

fun setFriendshipFullName(view: TextView, profile: UserProfileModel?) = setUserFullName(view, profile)

fun bindUserProfile(view: TextView, profile: UserProfileModel?) = setUserFullName(view, profile)

fun bindProfileLabel(view: TextView, profile: UserProfileModel?) = setTextOrHide(view, profile?.title)

fun bindProfileSubtitle(view: TextView, profile: UserProfileModel?) = setTextOrHide(view, profile?.description)

/** "Name +3": the user's name and how many more followers there are. */
fun setExtraFollowerCount(view: TextView, profile: UserProfileModel?, extraCount: Int?) {
    val name = profile?.fullName.orEmpty()
    view.text = if (extraCount != null && extraCount > 0) "$name +$extraCount" else name
}

/** Shows the profile photo; without one the photo view hides so the initials beneath it show. */
fun loadProfileImageWithOptions(view: ImageView, profile: UserProfileModel?) =
    ImageBinding.setImageOrHide(view, profile?.profileImageURL)

fun loadProfileImageWithOptions2(view: ImageView, profile: UserProfileModel?) =
    loadProfileImageWithOptions(view, profile)

fun loadProfileImage(view: ImageView, profile: UserProfileModel?) = loadProfileImageWithOptions(view, profile)

fun loadProfileImage(view: ImageView, url: String?) = ImageBinding.setImageOrHide(view, url)

fun loadImageUrl(view: ImageView, url: String?) = ImageBinding.setImage(view, url)

/** Loads the url; without one the image the layout gives stays. */
fun setImageUrlOrDefault(view: ImageView, url: String?) {
    if (!url.isNullOrEmpty()) ImageBinding.setImage(view, url)
}

fun setSharedProfileImage(view: ImageView, profile: ProfileShared?) =
    ImageBinding.setImageOrHide(view, profile?.profileImageURL)

/**
 * A tap on the view posts the profile-click event under the screen's event tag, carrying what the
 * screens open a profile with (UserProfileOpenedEventDto): the user, with the analytics context of
 * the layout's click event when it gives one.
 */
fun setProfileClickTracking(view: View, userId: String?, eventTag: String?, event: UserProfileClickedEvent?) {
    if (userId.isNullOrEmpty()) {
        view.setOnClickListener(null)
        return
    }
    view.setOnClickListener {
        val opened = UserProfileOpenedEventDto(
            userId, event?.screen?.screenName, event?.relation, event?.day, event?.sameDayFeed, event?.theme,
            event?.userLocationCity, event?.userLocationCountry, emojiCount = event?.emojiCount,
            topSupporter = event?.topSupporter, rank = event?.position
        )
        EventBus.postStickyTagged(PROFILE_CLICK, opened, eventTag ?: "")
    }
}

fun setProfileGroupClickTracking(view: View, userId: String?, eventTag: String?, event: UserProfileClickedEvent?) =
    setProfileClickTracking(view, userId, eventTag, event)

fun setShareClickTracking(view: View, userId: String?, eventTag: String?, event: UserProfileClickedEvent?) =
    setProfileClickTracking(view, userId, eventTag, event)

fun onSearchHeaderUserId(view: View, userId: String?, eventTag: String?, event: UserProfileClickedEvent?) =
    setProfileClickTracking(view, userId, eventTag, event)

/** Tapping a "create with" card opens the profile of the first friend who answered it. */
fun setAnsweredClickListener(view: View, userId: String?, eventTag: String?, title: String?, createWith: Any?) =
    setProfileClickTracking(view, userId, eventTag, null)

/**
 * The filled template (blanks replaced by the answers) as the view's text. The remaining
 * arguments are the layout's options for tags, styling and "view more"; a text longer than the
 * view's line limit ends in an ellipsis.
 */
fun setTextWithViewMore(
    view: TextView, answers: Map<String, String>?, model: Any?, template: String?, viewMore: Boolean,
    fallback: String?, taggedUsers: Map<String, String>?, tag: String?, a: Any?, b: Any?, c: Any?,
    listener: Any?, textColor: Int?, font: Int?, maxLines: Int?, d: Any?, e: Any?, f: Any?
) {
    val text = fillTemplate(template, answers)
    view.text = if (text.isEmpty()) fallback else text
    textColor?.let { view.setTextColor(ContextCompat.getColor(view.context, it)) }
    if (viewMore) {
        view.maxLines = maxLines ?: 5
        view.ellipsize = TextUtils.TruncateAt.END
    } else {
        view.maxLines = Integer.MAX_VALUE
        view.ellipsize = null
    }
}

fun setAnswerText(
    view: TextView, answers: Map<String, String>?, model: Any?, template: String?, viewMore: Boolean,
    fallback: String?, taggedUsers: Map<String, String>?, tag: String?, a: Any?, b: Any?, c: Any?,
    listener: Any?, textColor: Int?, font: Int?, maxLines: Int?, d: Any?, e: Any?, f: Any?
) = setTextWithViewMore(view, answers, model, template, viewMore, fallback, taggedUsers, tag, a, b, c, listener, textColor, font, maxLines, d, e, f)

fun setContentText(
    view: TextView, answers: Map<String, String>?, model: Any?, template: String?, viewMore: Boolean,
    fallback: String?, taggedUsers: Map<String, String>?, tag: String?, a: Any?, b: Any?, c: Any?,
    listener: Any?, textColor: Int?, font: Int?, maxLines: Int?, d: Any?, e: Any?, f: Any?
) = setTextWithViewMore(view, answers, model, template, viewMore, fallback, taggedUsers, tag, a, b, c, listener, textColor, font, maxLines, d, e, f)

fun bindBlankAnswer(
    view: TextView, answers: Map<String, String>?, model: Any?, template: String?, viewMore: Boolean,
    fallback: String?, taggedUsers: Map<String, String>?, tag: String?, a: Any?, b: Any?, c: Any?,
    listener: Any?, textColor: Int?, font: Int?, maxLines: Int?, d: Any?, e: Any?, f: Any?
) = setTextWithViewMore(view, answers, model, template, viewMore, fallback, taggedUsers, tag, a, b, c, listener, textColor, font, maxLines, d, e, f)

fun setTaggedText(view: TextView, answers: Map<String, String>?, model: Any?, template: String?, taggedUsers: Any?, tag: Any?) {
    view.text = fillTemplate(template, answers)
}

/** The filled template cut to maxLines lines, ending in the given "more" text when cut. */
fun setTruncatedAnswerText(view: TextView, template: String?, answers: Map<String, String>?, more: String?, maxLines: Int) {
    view.text = fillTemplate(template, answers)
    view.maxLines = maxLines
    view.ellipsize = TextUtils.TruncateAt.END
    if (!more.isNullOrEmpty()) view.contentDescription = more
}

fun setAnswersText(view: TextView, answers: Answers?, template: String?, tag: Any?, viewMore: Boolean, time: String?) {
    view.text = fillTemplate(template, answers?.text)
}

fun setAnswersPlainText(view: TextView, answers: Answers?, template: String?, viewMore: Boolean) {
    view.text = fillTemplate(template, answers?.text)
}

fun setShortBio(view: TextView, answers: ShortBio.ShortBioAnswer?, template: String?, hideEmpty: Boolean) {
    val text = fillTemplate(template, answers?.text)
    view.text = text
    if (hideEmpty) setVisibleOrGone(view, text.isNotEmpty())
}

/** The message, or the subtitle when there is none, as a text that links its web addresses. */
fun setHintsLink(view: TextView, message: String?, subtitle: String?, model: Any?) =
    setLinkText(view, if (message.isNullOrEmpty()) subtitle else message)

/** HTML details (the intro's and educative screens' htmlDetails): shown as formatted text, their links tappable. */
fun setLinkText(view: TextView, text: String?) {
    val html = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    view.text = html.trim()
    if (html.getSpans(0, html.length, URLSpan::class.java).isEmpty()) Linkify.addLinks(view, Linkify.WEB_URLS)
    else view.movementMethod = LinkMovementMethod.getInstance()
}

fun setRelativeTime(view: TextView, timeMillis: Long) {
    view.text = if (timeMillis <= 0) "" else DateUtils.getRelativeTimeSpanString(timeMillis)
}

fun setGroupUpdatedAt(view: TextView, group: GroupItem?) = setRelativeTime(view, group?.updatedAt ?: 0)

/** The name-time row's time line: when the post was answered (epoch ms), relative to now. */
fun bindLongValue(view: TextView, value: Long) = setRelativeTime(view, value)

fun setMemberCount(view: TextView, count: Int) {
    view.text = view.resources.getQuantityString(R.plurals.member_count, count, count)
}

fun setMatchText(view: TextView, match: Int?) = setTextOrHide(view, match?.let { "$it%" })

fun setMatchPercent(view: TextView, match: Int?) = setMatchText(view, match)

fun setLocationText(view: TextView, location: UserLocationModel?) =
    setTextOrHide(view, location?.let { listOf(it.cityName, it.countryFullName).filter(String::isNotEmpty).joinToString(", ") })

/** The name-time row's name: a tap opens the author's profile (user id, event tag), as setProfileClickTracking. */
fun setLocationText(view: TextView, userId: String?, eventTag: String?, event: UserProfileClickedEvent?) =
    setProfileClickTracking(view, userId, eventTag, event)

fun setBoldTypeface(view: TextView, bold: Boolean?) {
    view.setTypeface(Typeface.create(view.typeface, if (bold == true) Typeface.BOLD else Typeface.NORMAL))
}

/** A selected template category shows bold and selected. */
fun setCategoryStyle(view: TextView, selected: Boolean) {
    view.isSelected = selected
    setBoldTypeface(view, selected)
}

fun setTextColorByCount(view: TextView, count: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, if (count > 0) R.color.colorPrimary else R.color.warm_grey))
}

fun setJoinedState(view: View, joined: Boolean) {
    view.isSelected = joined
}

/** A follow button is selected (outlined) once the user is followed or requested. */
fun setFollowButtonStyle(view: View, ctaType: String?) {
    view.isSelected = !ctaType.isNullOrEmpty() && !ctaType.equals("follow", ignoreCase = true)
}

fun setFollowButtonState(view: View, ctaType: String?) = setFollowButtonStyle(view, ctaType)

fun setFollowBadge(view: View, profile: UserProfileModel?, userId: String?, followed: Boolean) =
    setVisibleOrGone(view, !followed && profile?.userId != null && profile.userId != userId)

fun setClubAlpha(view: View, header: JoinedClubsHeader?) {
    view.alpha = if (header?.isJoined == false) 0.5f else 1f
}

fun setClubHeaderBackground(view: View, header: JoinedClubsHeader?) {
    view.isSelected = header?.isSelected == true
}

fun setLockedState(view: View, locked: Boolean) {
    view.alpha = if (locked) 0.5f else 1f
    view.isEnabled = !locked
}

fun setListenIcon(view: View, item: Any?) {
    view.isSelected = (item as? com.miretra.android.appdata.dto.response.listen.ListenItem)?.let { it.member.listeningToUser > 0 } == true
}

fun setLeafAnimation(view: LottieAnimationView, type: Int) {
    setVisibleOrGone(view, type > 0)
    if (type > 0) view.playAnimation() else view.cancelAnimation()
}

fun setStreakVisibility(view: View, streak: ProfileStreak?) = setVisibleOrGone(view, (streak?.currentStreak ?: 0) > 0)

/** A contact that joined the app can be removed when the list allows it. */
fun setRemoveState(view: View, removeAllowed: Boolean, category: ContactCategory?) =
    setVisibleOrGone(view, removeAllowed && category == ContactCategory.LONGNWALKS_JOINED_USER)

fun setVisibilityByState(view: View, reminded: Boolean, category: ContactCategory?, removeAllowed: Boolean, shown: Boolean) =
    setVisibleOrGone(view, shown && !reminded && !(removeAllowed && category == ContactCategory.LONGNWALKS_JOINED_USER))

fun setSubmitButtonState(view: View, showBanner: Boolean, showHeader: Boolean, showEmpty: Boolean) =
    setVisibleOrGone(view, !showBanner && !showEmpty && showHeader)

fun setConversationActionText(view: View, showFooter: Boolean, showBanner: Boolean?) =
    setVisibleOrGone(view, showFooter && showBanner != true)

private fun emojiCount(emoji: List<*>?, emojiId: String): Int =
    emoji?.filterIsInstance<EmojiData>()?.firstOrNull { it.id == emojiId }?.count ?: 0

/**
 * One reaction (emoji id "EJ-1" ...): an image shows its filled icon once given and its empty icon
 * before; a text shows the count, and only when there is one.
 */
fun setEmojiDetailData(view: View, emoji: List<*>?, emojiId: String) {
    val count = emojiCount(emoji, emojiId)
    if (view is ImageView) {
        view.setImageResource(if (count > 0) AppUtils.getEmojiDrawableRes(emojiId) else AppUtils.getEmojiEmptyIconRes(emojiId))
        view.visibility = View.VISIBLE
    } else {
        if (view is TextView) view.text = count.toString()
        setVisibleOrGone(view, count > 0)
    }
}

fun setEmojiCount(view: View, emoji: List<*>?) {
    val total = emoji?.filterIsInstance<EmojiData>()?.sumOf { it.count } ?: 0
    if (view is TextView) view.text = total.toString()
    setVisibleOrGone(view, total > 0)
}

fun showEmojiDelayed(view: View, content: FilledContentModel<*>?, emojiId: String) =
    view.post { setEmojiDetailData(view, content?.emoji, emojiId) }

/** A card's reaction button (its bindings hand in the screen's [eventTag]): its emoji's icon, and a tap gives the post that emoji. */
fun hideIfOwnEmoji(view: View, content: FilledContentModel<*>?, emojiId: String, eventTag: String?) {
    setEmojiDetailData(view, content?.emoji, emojiId)
    setContentClick(view, content, emojiId, eventTag)
}

/** A tap on a reaction gives the post that emoji once: the screen of [eventTag] sends it (197). */
fun setContentClick(view: View, content: FilledContentModel<*>?, emojiId: String, eventTag: String?) {
    view.tag = content
    @Suppress("UNCHECKED_CAST")
    val model = content as? FilledContentModel<BlankGeneralModel> ?: return
    view.setOnClickListener {
        val type = if (model.template.category == "jalnoRa") "jalnoRa" else if (model.feed?.type == "conversation") "conversation" else "journal"
        val menu = JournalMenuDataModel(model.answeredBy.userId, model.template.id, model.id, model.template.type, model)
        EventBus.postStickyTagged(197, Pair(EmojiClickRequest(listOf(EmojiData(emojiId, 1)), model.id, type), menu), eventTag ?: "")
    }
}

fun showGroupEmojiCount(view: View, detail: GroupDetailModel?, emojiId: String) = setEmojiDetailData(view, detail?.emoji, emojiId)

fun hideIfOwnGroupEmoji(view: View, detail: GroupDetailModel?, emojiId: String, userId: String?) {
    if (detail?.answeredBy?.userId == userId) view.visibility = View.GONE else setEmojiDetailData(view, detail?.emoji, emojiId)
}

private fun RecyclerView.show(adapter: RecyclerView.Adapter<*>, itemCount: Int) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    this.adapter = adapter
    setVisibleOrGone(this, itemCount > 0)
}

fun bindHeaderList(view: RecyclerView, headers: List<Header>?) = view.show(HeaderTabAdapter("", headers), headers?.size ?: 0)

fun setMembersPhotos(view: RecyclerView, members: List<Members>?) = view.show(MembersPhotoListAdapter(members), members?.size ?: 0)

fun setAnsweredUsersList(view: RecyclerView, answeredBy: List<AnsweredBy>?) =
    view.show(AnsweredByAdapter("", answeredBy), answeredBy?.size ?: 0)

fun setAnsweredByList(view: RecyclerView, answeredBy: List<AnsweredBy>?, totalCount: Int?) =
    view.show(AnsweredByPreviewAdapter("", answeredBy, totalCount), answeredBy?.size ?: 0)

fun setFriendsList(view: RecyclerView, friends: AnsweredByFriends?, eventTag: String?) {
    val profiles = friends?.friends?.fewProfiles
    view.show(AnsweredByPreviewAdapter(eventTag ?: "", profiles, profiles?.size), profiles?.size ?: 0)
}

fun setFollowersList(view: RecyclerView, followers: FollowersReponseDTO?) {
    val profiles = followers?.followersProfiles.orEmpty()
    view.show(FollowersAdapter("", profiles), profiles.size)
}

fun setGroupAnsweredUsers(view: RecyclerView, answeredBy: List<*>?, eventTag: String?) {
    val users = answeredBy?.filterIsInstance<AnsweredBy>()
    view.show(AnsweredByPreviewAdapter(eventTag ?: "", users, users?.size), users?.size ?: 0)
}

fun setQuestionFeedModelUsers(view: RecyclerView, users: List<*>?, eventTag: String?) = setGroupAnsweredUsers(view, users, eventTag)

/** A week's posts as the weekly summary draws them (WeeklySummaryRow), one under another. */
fun setFeedList(view: RecyclerView, feed: List<*>?) {
    val posts = feed?.filterIsInstance<FeedData>()?.filter { it.type in listOf("image_general", "blanks_quote", "blanks_general", "blanks_list") }.orEmpty()
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    view.show(CompositeAdapter().apply {
        posts.forEach { addItem(WeeklySummaryRow(Gson().fromJson(it.data, object : TypeToken<FilledContentWeeklyModel<BlankGeneralModel>>() {}.type), "")) }
    }, posts.size)
}

/** Partial (hidden) post content: the view takes every touch itself, so the blurred content does not react. */
fun View.setupTouchConsumer() = setOnTouchListener { _, _ -> true }
