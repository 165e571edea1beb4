/*
 * Creates a short invite link, then shares a screenshot with accompanying text through an app
 * chosen by a target name, and records analytics for each share. shareImage and
 * shareImageWithWebUrl both request the link through deepLinkHandlingUsecase and then hand the
 * bitmap to shareImageVia, which picks the app-specific AppUtils helper. shareImageWithWebUrl adds
 * a conversationRepo call that returns the share text and URL before sharing. The do-not-ask-again
 * checkbox state is kept in isDoNotAskAgainChecked and sent to the server through userRepo at most
 * once per instance. Loader state, the created link and screen-close events reach the UI through
 * setLoaderStatus and two LiveData streams.
 */
package com.miretra.android.flow.shareable.vm

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen

import android.content.Context
import android.graphics.Bitmap
import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.FriendInvited
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.ShareTarget
import app.binding.UtmMedium
import app.binding.addDisposable
import app.binding.singleIoTransformer
import app.binding.toSnakeCase
import app.welroto.DoNotShowShareExternallyEvent
import app.welroto.ShareExternallyDoneEvent
import app.welroto.SyncMethod
import app.remoteconfig2.RemoteConfigManager

import com.miretra.android.appdata.dto.request.conversation.ConversationEndShareQuoteRequest
import com.miretra.android.appdata.dto.request.userUpdate.UpdateSharePopupPreference
import com.miretra.android.appdata.dto.share.WelroToEventData
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.ConversationRepo
import com.miretra.android.repository.UserRepo

import kotlinx.coroutines.launch

class ShareableViewModel : LWBaseViewModel() {

  /**
   * Resolved from Koin on first access rather than at construction; NONE mode takes no lock.
   */
  private val conversationRepo: ConversationRepo by lazy(LazyThreadSafetyMode.NONE) {
    getKoin().get<ConversationRepo>()
  }

  private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) {
    getKoin().get<UserRepo>()
  }

  /**
   * Read by shareImage to decide whether to save the preference before sharing, and sent as the
   * preference value itself.
   */
  var isDoNotAskAgainChecked = false
  /**
   * Set only after the profile update returns a non-null result, so later calls skip the request;
   * a failed update leaves it false and allows a retry.
   */
  private var isDonotAskAgainSentToServer = false

  /**
   * Receives the created link on success, but the error message on a link failure, so observers
   * get either one.
   */
  private val shareableLinkCreate: MutableLiveData<String?> = MutableLiveData()
  val shareableLinkCreateLiveData: LiveData<String?>
    get() {
      return shareableLinkCreate
    }

  /**
   * One-shot event codes for the screen; CLOSE_CURRENT_SCREEN is the only value posted here.
   */
  private val _event = MutableLiveData<Int>()
  val event: LiveData<Int>
    get() {
      return _event
    }

  companion object {
    const val CLOSE_CURRENT_SCREEN = 1
  }

  /**
   * Disposing stops pending link and share subscriptions from calling back into this view model
   * after it is cleared.
   */
  override fun onCleared() {
    super.onCleared()
    compositeDisposable.dispose()
  }

  /**
   * Only stores the checkbox state; nothing reaches the server until
   * updateDoNotAskAgainDataOnServer runs.
   */
  fun onDoNotAskAgainCheckChange(buttonView: CompoundButton, isDoNotAskAgainChecked: Boolean) {
    this.isDoNotAskAgainChecked = isDoNotAskAgainChecked
  }

  fun shareImage(
    context: Context,
    screenShot: Bitmap,
    subject: String,
    utmMediumString: String,
    target: String?,
    screen: Screen? = null,
    data: WelroToEventData? = null,
      shareText: String? = null
  ) {
    // Loading is set before the link request; shareScreenShot later sets SUCCESS, and a link error
    // sets FAILURE.
    setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))

    // The UTM source is the snake-cased screen name, or built from an empty string when screen is
    // null, while cliqueId gets the raw name.
    addDisposable(compositeDisposable, deepLinkHandlingUsecase.createShortLink(
        utmParams = DynamicLinkParams(
            source = (screen?.screenName ?: "").toSnakeCase(),
            medium = UtmMedium.LINK,
            campaign = ReminderAction.INSTALL),
        isInvite = true,
        showCard = false,
        cliqueId = screen?.screenName,
        type = ClubFriendInvited.InviteType.link
    )
        .compose(singleIoTransformer())
        .subscribe { shareHash, error ->
          if (shareHash != null) {
            // With the box ticked and a network available, the preference is saved first and the
            // share runs in onComplete, which is invoked whether or not the update succeeded;
            // otherwise the share happens at once and the preference is not sent.
            if (isDoNotAskAgainChecked && AppUtils.isNetworkAvailable()) {
              updateDoNotAskAgainDataOnServer(closeScreen = false) {
                shareScreenShot(
                    shareHash,
                    context,
                    screenShot,
                    target,
                    screen,
                    data,
                    shareText = shareText
                )
              }
            } else {
              shareScreenShot(
                  shareHash,
                  context,
                  screenShot,
                  target,
                  screen,
                  data,
                  shareText = shareText
              )
            }
          }

          // Besides the loader and error dispatch, the error message is pushed into the link
          // stream.
          error?.let {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
            shareableLinkCreate.value = error.message
            dispatchOnError(error)
          }
        }
    )
  }

  /**
   * Saves the bitmap through AppUtils and picks a share helper by comparing target with
   * ShareTarget enum names.
   */
  fun shareImageVia(
    context: Context,
    screenShot: Bitmap,
    target: String?,
    message: String
  ) {
    val bitmap = AppUtils.saveBitmapForShare(screenShot, false)
    // For example target "WHATSAPP" goes to shareToWhatsApp; a null or unmatched target falls to
    // the generic shareImage.
    when {
      target == ShareTarget.WHATSAPP.name ->
        AppUtils.shareToWhatsApp(context, bitmap, message)
      target == ShareTarget.INSTAGRAM_STORY.name ->
        AppUtils.shareToInstagramStory(context, bitmap, message)
      target == ShareTarget.INSTAGRAM_FEED.name ->
        AppUtils.shareToInstagram(context, bitmap, message)
      target == ShareTarget.INSTAGRAM_FEED_STORY.name ->
        AppUtils.shareToInstagramWithStory(context, bitmap, message)
      target == ShareTarget.FACEBOOK.name ->
        AppUtils.shareToFacebook(context, bitmap, message)
      target == ShareTarget.TWITTER_SHARE.name ->
        AppUtils.shareToTwitter(context, bitmap, message)
      target == ShareTarget.MAIL.name ->
        AppUtils.shareByEmail(context, bitmap, message)
      else ->
        AppUtils.shareImage(context, bitmap, message)
    }
  }

  fun shareImageWithWebUrl(
    context: Context,
    screenShot: Bitmap,
    conversationEndShareQuoteRequest: ConversationEndShareQuoteRequest,
    utmMediumString: String,
    target: String?,
    screenName: String? = null,
    shareText: String? = null,
    onComplete: (() -> Unit)? = null
    ) {
    setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))

    addDisposable(compositeDisposable, deepLinkHandlingUsecase.createShortLink(
      utmParams = DynamicLinkParams(
        source = (screenName ?: "").toSnakeCase(),
        medium = UtmMedium.LINK,
        campaign = ReminderAction.INSTALL),
      isInvite = true,
      showCard = false,
      cliqueId = screenName,
      type = ClubFriendInvited.InviteType.link
    )
      .compose(singleIoTransformer())
      .subscribe { shareHash, error ->
        if (shareHash != null) {
          // The link is published before the quote request, so observers see it even if that
          // request then fails.
          this@ShareableViewModel.shareableLinkCreate.value = shareHash
          // The request object is mutated so the server receives the new link along with the
          // quote.
          conversationEndShareQuoteRequest.inviteLink = shareHash

          addDisposable(compositeDisposable, conversationRepo.conversationEndShareQuote(
            conversationEndShareQuoteRequest
          ).subscribe(
            {
              // Order on success: loader SUCCESS, onComplete, the share itself, then the analytics
              // event.
              setLoaderStatus(ProgressHost.StateHolder(
                  LoadState.SUCCESS
              ))
              onComplete?.invoke()
              // For other item types the text is the response's shareText plus its sharableUrl,
              // e.g. "Join me" and "u" give "Join me u", and a null shareText gives " u"; for
              // these two types the link hash is appended instead, with remote-config text as
              // fallback.
              if (conversationEndShareQuoteRequest.shareItem.type != "daily_journal" && conversationEndShareQuoteRequest.shareItem.type != "daily_info_card") {
                shareImageVia(
                  context, screenShot, target,
                  (it.shareText ?: "") +
                      " " + it.sharableUrl
                )
              }else {
                val textToShare = it.shareText ?: RemoteConfigManager.externalInviteTexts.daily_club_post_share_text.orEmpty()
                shareImageVia(
                  context, screenShot, target,
                  "$textToShare $shareHash"
                )
              }

              // Only navigated_from is supplied, and the event is dropped when screenName is null.
              fireFriendInvitedEvent(navigatedFrom = screenName)
            },
            {
              // onComplete runs on failure too, so the caller can reset its state either way.
              setLoaderStatus(ProgressHost.StateHolder(
                  LoadState.FAILURE
              ))
              onComplete?.invoke()
              dispatchOnError(it)
            }
          ))
        }

        if (error != null) {
          setLoaderStatus(ProgressHost.StateHolder(
              LoadState.FAILURE
          ))
          onComplete?.invoke()
          dispatchOnError(error)
        }
      })
  }

  /**
   * Sends FRIEND_INVITED with every field, null ones included; nothing is sent when navigatedFrom
   * is null, and when isSelf is false " Others" is appended, so "Feed" becomes "Feed Others".
   */
  private fun fireFriendInvitedEvent(
    navigatedFrom: String?,
    day: String? = null,
    journalShared: Boolean? = null,
    postUserId: String? = null,
    promptId: String? = null,
    sameDayFeed: Boolean? = null,
    imagePresent: Boolean? = null,
    clubId: String? = null,
    clubName: String?= null,
    isSelf: Boolean =  true
) {
    if (navigatedFrom == null) return
    AnalyticsTracker.trackEvent(
      AnalyticsEvent.FRIEND_INVITED.title, hashMapOf(
      "day" to day,
      "journal_shared" to journalShared,
      "method" to SyncMethod.MANUAL.method,
      "navigated_from" to if (isSelf) navigatedFrom else "$navigatedFrom Others",
      "post_user_id" to postUserId,
      "prompt_id" to promptId,
      "same_day_feed" to sameDayFeed,
      "self" to isSelf,
      "image_present" to imagePresent,
      "club_id" to clubId,
      "club_name" to clubName,
      "type" to FriendInvited.InviteType.link.value
    ))
  }

  /**
   * Final step of shareImage: marks loading done, publishes the link, shares, then fires analytics
   * when event data is present.
   */
  private fun shareScreenShot(
      link: String,
      context: Context,
      bitmap: Bitmap,
      target: String?,
      screen: Screen?,
      data: WelroToEventData?,
      shareText : String? = null
  ){
    setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
    this@ShareableViewModel.shareableLinkCreate.value = link

    // Caller text wins; otherwise the remote-config club post text is used, or empty, giving a
    // message such as "text link".
    val textToShare = shareText ?: RemoteConfigManager.externalInviteTexts.daily_club_post_share_text.orEmpty()

    this@ShareableViewModel.shareImageVia(
        context, bitmap, target,
        "$textToShare $link"
    )

    // Both events need data; the friend-invited event is still skipped when screen is null.
    data?.let {
      this@ShareableViewModel.fireFriendInvitedEvent(
          navigatedFrom = screen?.screenName,
          day = data.day.value,
          journalShared = data.eventData.journalShared,
          postUserId = data.eventData.postUserId,
          promptId = data.prompt_id,
          sameDayFeed = data.eventData.sameDayFeed,
          isSelf = data.eventData.self,
          imagePresent = data.eventData.isImagePresent,
          clubId = data.club_id,
          clubName = data.club_name
      )
    }

    data?.let {
      this@ShareableViewModel.fireShareExternallyDoneEvent(it)
    }
  }

  /**
   * Arguments are positional, so their order must match the event constructor.
   */
  private fun fireShareExternallyDoneEvent(data: WelroToEventData) {
    ShareExternallyDoneEvent(
        data.type,
        data.navigatedFrom,
        data.day,
        data.prompt_id,
        data.club_id,
        data.club_name,
        data.color_theme,
        data.eventData.method,
        data.eventData.self,
        data.eventData.postUserId,
        data.eventData.sameDayFeed,
        data.eventData.journalShared
    ).track()
  }

  /**
   * Saves the do-not-ask-again choice once, then optionally closes the screen and calls
   * onComplete.
   */
  fun updateDoNotAskAgainDataOnServer(
      closeScreen: Boolean,
      onComplete: (() -> Unit)?
  ) {
    // preference already sent to the server: just close (if asked) and call onComplete
    if (isDonotAskAgainSentToServer) {
      if (closeScreen) {
        _event.value = CLOSE_CURRENT_SCREEN
      }
      onComplete?.invoke()
      return
    }

    // The tracking event fires on every attempted update; closing and onComplete follow the update
    // whether it returned a result or dispatched an error.
    viewModelScope.launch {
      DoNotShowShareExternallyEvent().track()

      userRepo
          .updateUserProfile(
              UpdateSharePopupPreference(isDoNotAskAgainChecked)
          ){
            dispatchOnError(it)
          }?.let {
            this@ShareableViewModel.isDonotAskAgainSentToServer = true
          }

      if (closeScreen) {
        _event.value = CLOSE_CURRENT_SCREEN
      }
      onComplete?.invoke()
    }
  }
}
