/*
 * Builds Firebase Dynamic Links for sharing and invites and can shorten them. createShareLink
 * wraps the work in an RxJava Single. createInviteLink instead returns LiveData that is filled
 * once shortening succeeds, and it also notifies a ResultCallback. Both build an invite URI from
 * the stored user id and the user's first and last name, turn it into a long link with
 * buildDynamicLink2, and send it to shortenUrl. shortenUrl's asynchronous task reports back
 * through the private ready and error handlers.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ResultCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.data.configs.AppPrefs
import app.analytics.invite.ClubFriendInvited
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.remoteconfig2.RemoteConfigManager
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.getStringFromResource
import app.binding.replaceUserNameHash
import app.binding.toSnakeCase

class DeepLinkHelper {

    fun createShareLink(
        uri: Uri?,
        shortLink: Boolean,
        isOnlyQuery: Boolean,
        uriStatus: Boolean,
        metaImageUrl: String,
        utmParams: DynamicLinkParams,
        utmCampaign: String ?,
        utmContent: String ?,
        utmTerm: String ?,
        invintType: ClubFriendInvited.InviteType
    ): Single<String> {
        // The block runs once per subscriber, so each subscription rebuilds the link and, when
        // shortLink is set, makes its own shortening request.
        return Single.create {
            // The invite URI is built even when a uri is supplied, but it is used only when uri is
            // null. The name is first name, a space, then last name.
            val inviteUri = AppUtils.buildInviteUri(AppPrefs.getString("USER_ID"), (AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME")),
                    utmCampaign, utmContent, utmTerm, type = invintType)
            val uVal = uri ?: inviteUri
            val link = buildDynamicLink2(uVal, isOnlyQuery, uriStatus, metaImageUrl, utmParams)
            // With shortLink the Single completes later from the shortening task's callbacks,
            // which receive this emitter. Otherwise it completes right away with the long link.
            if (shortLink) {
                shortenUrl(link,
                    OnSuccessListener { link ->
                        onShortLinkReady(it, link) },
                    OnFailureListener { e -> onShortLinkError(it, e) })
            } else {
                // Emitting is skipped for a subscriber that has already disposed.
                if (!it.isDisposed) it.onSuccess(link.toString())
            }
        }
    }

    /**
     * The ready and error handlers both check isDisposed, so a result that arrives after the
     * subscriber cancelled is dropped.
     */
    private fun onShortLinkReady(singleEmitter: SingleEmitter<String>, link: ShortDynamicLink) {
        if (!singleEmitter.isDisposed)
            singleEmitter.onSuccess(link.shortLink.toString())
    }

    private fun onShortLinkError(singleEmitter: SingleEmitter<String>, it: Exception) {
        if (!singleEmitter.isDisposed)
            singleEmitter.onError(it)
    }

    fun buildDynamicLink2(
        myUri: Uri,
        isOnlyQuery: Boolean = true,
        uriStatus: Boolean = true,
        metaImageUrl: String = "https://firebasestorage.googleapis.com/v0/b/example-bucket/o/icons%2Flogo.png?alt=media&token=YOUR_STORAGE_TOKEN",
        utmParams: DynamicLinkParams,
        metaTitle: String = MireTraApplication.context
            .getString(R.string.dynamic_link_meta_title),
        metaDescription: String = MireTraApplication.context
            .getString(R.string.dynamic_link_meta_desc),
    ): Uri {
        // The iOS parameters take the bundle id from a string resource and require minimum app
        // version "2".
        val iosParameters =
            DynamicLink.IosParameters.Builder(getStringFromResource(R.string.ios_bundle_id))
                .setAppStoreId("YOUR_APP_STORE_ID")
                .setMinimumVersion("2")
                .build()
        // Forced redirect skips the Firebase preview page. The Android target is the fixed package
        // name, and the analytics parameters come from utmParams.
        val dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(myUri)
            .setDomainUriPrefix("https://links.example/")
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(true).build()
            )
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder("com.miretra.android").build()
            )
            .setIosParameters(iosParameters)
            .setGoogleAnalyticsParameters(
                utmParams.toGoogleAnalyticsParameters()
            )

        // Social meta tags are added only when isOnlyQuery is true, and the image only when
        // uriStatus is also true. For example, true/false gives a title and description with no
        // image, and a false isOnlyQuery adds no tags whatever uriStatus is.
        if (isOnlyQuery) {
            val socialMetaTagBuilder = DynamicLink.SocialMetaTagParameters.Builder()
            socialMetaTagBuilder.setTitle(metaTitle)
            socialMetaTagBuilder.setDescription(metaDescription)
            if (uriStatus) {
                socialMetaTagBuilder.setImageUrl(Uri.parse(metaImageUrl))
            }
            dynamicLinkBuilder.setSocialMetaTagParameters(socialMetaTagBuilder.build())
        }

        // buildDynamicLink assembles the long link locally, with no network request. Shortening
        // happens separately in shortenUrl.
        return dynamicLinkBuilder
            .buildDynamicLink()
            .uri
    }

    fun createInviteLink(
        navigatedFrom: String,
        emojiId: String?,
        clubId: String?,
        clubName: String?,
        inviteLinkListener: ResultCallback,
        utmSource: String?,
        extras: Map<String, String?>?,
        metaImageUrl: String?
    ): LiveData<String> {
        // The remote config metadata is read by position: component1 is the description,
        // component2 the image URL, component3 the title. A caller's metaImageUrl takes
        // precedence, and only null falls back to the remote value.
        val deeplinkMetaData = RemoteConfigManager.deeplinkMetaData
        val metaDescription = deeplinkMetaData.component1()
        val metaImageUrl = metaImageUrl ?: deeplinkMetaData.component2()
        val metaTitle = deeplinkMetaData.component3()
        deeplinkMetaData.component4()
        val appLink = MutableLiveData<String>()
        // A null utmSource becomes an empty string before snake-casing. Medium and campaign are
        // fixed to LINK and INSTALL.
        val utmParams = DynamicLinkParams(source = (utmSource ?: "").toSnakeCase(),
            medium = UtmMedium.LINK, campaign = ReminderAction.INSTALL)
        // Extras with null values are dropped before the URI is built, so {"a" to "x", "b" to
        // null} passes {"a" to "x"}, and null extras pass null.
        val uri = AppUtils.buildInviteUri(
            AppPrefs.getString("USER_ID"),
            (AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME")),
            null,
            null,
            navigatedFrom,
            clubId = clubId,
            clubName = clubName,
            type = ClubFriendInvited.InviteType.link,
            extraData = extras?.filterValues { it != null }?.mapValues { it.value!! }
        )

        // The title and description go through replaceUserNameHash before they are placed in the
        // link's social meta tags.
        shortenUrl(
            buildDynamicLink2(
                uri, metaImageUrl = metaImageUrl,
                utmParams = utmParams,
                metaTitle = replaceUserNameHash(metaTitle),
                metaDescription = replaceUserNameHash(metaDescription)
            ),
            OnSuccessListener { link -> onInviteLinkReady(inviteLinkListener, appLink, link)},
            OnFailureListener { onInviteLinkError(inviteLinkListener, it) }
        )

        // The LiveData is still empty when returned. It receives a value only if shortening
        // succeeds, and on failure only the callback's onFailure is called.
        return appLink
    }

    private fun onInviteLinkReady(
        inviteLinkListener: ResultCallback,
        appLink: MutableLiveData<String>,
        link: ShortDynamicLink
    ) {
        // The callback is notified before the LiveData value is set, on the task's callback
        // thread.
        inviteLinkListener.onSuccess()
        appLink.value = link.shortLink.toString()
    }

    private fun onInviteLinkError(inviteLinkListener: ResultCallback, it: Exception) {
        inviteLinkListener.onFailure()
    }

    /**
     * When failureListener is null, shortening errors are only logged and the success listener is
     * never called.
     */
    fun shortenUrl(
        linkUri: Uri,
        listener: OnSuccessListener<ShortDynamicLink>,
        failureListener: OnFailureListener?
    ) {
        val task = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLongLink(linkUri)
            .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)

        if (failureListener != null) {
            task.addOnSuccessListener(listener).addOnFailureListener(failureListener)
        } else {
            task.addOnSuccessListener(listener).addOnFailureListener { e ->
                logShortenError(e)
            }
        }
    }

    private fun logShortenError(e: Exception) {
        Log.e(this::class.java.simpleName, "shortenUrl error: ", e)
    }
}
