/*
 * Prepares a shareable invite. It loads an image URL as a bitmap with Glide, builds a dynamic link
 * around an invite URI for the current user, shortens that link, and publishes the short link
 * together with the bitmap through LiveData. Progress is reported through setLoaderStatus, which
 * moves from LOADING to SUCCESS or FAILURE.
 */
package com.miretra.android.flow.home.vm

import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.UtmSource as DynamicLinkSource
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.toSnakeCase
import com.bumptech.glide.Glide
import com.miretra.android.MireTraApplication
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SpotlightHIWDetailScreenViewModel : LWBaseViewModel() {

    /**
     * Returns the LiveData at once. It gets its single value only after both the image load and
     * the short-link request succeed, and stays empty if either one fails; a failure shows only in
     * the loader status.
     */
    fun shareHIWFirebaseLink(url: String): LiveData<Pair<String, Bitmap?>> {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        val liveData: MutableLiveData<Pair<String, Bitmap?>> = MutableLiveData()
        val data = AppPrefs
        // The display name joins the first and last name with one space, so Ann and Lee give "Ann
        // Lee"; the navigation source is fixed to DAILY_FEED and the invite type to link.
        val inviteUri = AppUtils.buildInviteUri(
            data.getString("USER_ID"),
            data.getString("USER_FNAME") + " " + data.getString(
                "USER_LNAME"
            ),
            null,
            null,
            NavigationSource.DAILY_FEED.value,
            type = ClubFriendInvited.InviteType.link
        )
        Glide
            .with(MireTraApplication.getAppContext())
            .asBitmap()
            .load(url)
            .into(
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        // The link is built only after the bitmap is ready, so an image failure
                        // skips the link request entirely.
                        val dataLink = deepLinkHandlingUsecase.buildDynamicLink(
                            inviteUri,
                            utmParams = DynamicLinkParams(
                                source = DynamicLinkSource.PUBLIC_INVITE.value.toSnakeCase(),
                                UtmMedium.INVITE,
                                ReminderAction.INSTALL
                            )
                        )
                        deepLinkHandlingUsecase.requestShortLink(
                            dataLink,
                            { shortDynamicLink ->
                                setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                                // setValue must run on the main thread, so this callback has to
                                // arrive there; the pair carries the short link text and the
                                // loaded bitmap.
                                liveData.setValue(Pair(shortDynamicLink.shortLink.toString(), resource))
                            },
                            { _ ->
                                setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                            }
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                    }
                }
            )

        return liveData

    }
}
